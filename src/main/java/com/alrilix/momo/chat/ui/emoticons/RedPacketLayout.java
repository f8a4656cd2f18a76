/*
 * Reuses the gift panel to list red packets instead of gifts. Picking a count and sending go
 * through the same dialog and SEND_GIFT request.
 */
package com.alrilix.momo.chat.ui.emoticons;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alrilix.momo.chat.entity.GiftsListsInfo;

/** The chat's red-packet panel: red packets are sent as gifts are. */
public class RedPacketLayout extends SendGiftsViewPager {

    public RedPacketLayout(Context context, FragmentManager manager, Activity activity) {
        super(context, manager, activity);
    }

    /**
     * info must not be null; its redpackets list replaces whatever the grid showed before.
     */
    public void addRedPacket(GiftsListsInfo info, String peer, String immode) {
        show(info.redpackets, info, peer, immode);
    }
}
