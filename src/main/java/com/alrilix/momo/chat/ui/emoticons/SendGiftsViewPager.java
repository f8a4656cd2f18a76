/*
 * Builds a vertical layout with a balance line over a four-column grid. show fills the grid from a
 * list and records the peer and immode on the inner dialog. A grid tap opens the count dialog, and
 * its choice is stored and sent through sendGift. On server success the new balance is shown, a
 * gift message goes to the peer and two events are posted on the default EventBus. On failure the
 * server's message is shown in a toast. show has to run before any tap, since sendGift reads peer
 * and immode that show sets.
 */
package com.alrilix.momo.chat.ui.emoticons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.chat.entity.GiftsListsInfo;
import com.alrilix.momo.chat.event.SendGiftMessageEvent;
import com.alrilix.momo.chat.model.CustomGiftInfo;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.home.entity.SendGiftBean;
import com.alrilix.momo.home.event.RefreshOtherUserInfoEvent;
import com.alrilix.momo.message.SendMessage;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The chat's gift panel: the gifts with their prices and the balance; a tapped gift is sent in a count chosen. */
public class SendGiftsViewPager extends LinearLayout {
    /**
     * The counts offered in the dialog; the dialog's which index picks from here, so the items and
     * this array stay in step.
     */
    private static final int[] COUNTS = {1, 10, 99};
    protected final Activity activity;
    private final TextView money;
    private final GridView grid;
    /**
     * Copy of the list last shown; grid positions index into it, so it must change only together
     * with the adapter in show.
     */
    private final List<GiftsListsInfo.Gift> gifts = new ArrayList<>();
    /** The gift chosen last; sendGift() sends it (again after paying). */
    public final ChooseGiftCountDialog mChooseGiftCountDialog = new ChooseGiftCountDialog();

    public SendGiftsViewPager(Context context, FragmentManager manager, Activity activity) {
        super(context);
        this.activity = activity;
        setOrientation(VERTICAL);
        money = new TextView(context);
        grid = new GridView(context);
        grid.setNumColumns(4);
        addView(money);
        addView(grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches gifts because the adapter is built from this same list in the
                // same order.
                mChooseGiftCountDialog.show(gifts.get(position));
            }
        });
    }

    /** Shows the gifts that can be sent to peer from immode. */
    public void addData(GiftsListsInfo info, String peer, String immode) {
        show(info.gifts, info, peer, immode);
    }

    protected void show(List<GiftsListsInfo.Gift> list, GiftsListsInfo info, String peer, String immode) {
        mChooseGiftCountDialog.peer = peer;
        mChooseGiftCountDialog.immode = immode;
        // Clearing first means a red-packet list replaces the gift list instead of being appended
        // to it.
        gifts.clear();
        gifts.addAll(list);
        List<String> names = new ArrayList<>();
        // Each cell shows the name over the price. For example, a gift named Rose priced 10 shows
        // as two lines, Rose and 10.
        for (GiftsListsInfo.Gift gift : gifts) names.add(gift.name + "\n" + gift.price);
        grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // A missing balance leaves the previous text as it was.
        if (info.money != null) setMoneyData(info.money);
    }

    public void setMoneyData(String balance) {
        money.setText(getContext().getString(R.string.gift_money, balance));
    }

    /** Chooses how many of a gift to send, and sends them through the server and the chat. */
    public class ChooseGiftCountDialog {
        /**
         * Package-private and set by show; sendGift posts whatever values they hold at that
         * moment.
         */
        String peer;
        String immode;
        private GiftsListsInfo.Gift gift;
        private int count;

        void show(final GiftsListsInfo.Gift chosen) {
            String[] items = new String[COUNTS.length];
            for (int i = 0; i < COUNTS.length; i++) items[i] = "× " + COUNTS[i];
            new AlertDialog.Builder(activity).setTitle(chosen.name).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gift = chosen;
                    // which is 0, 1 or 2, giving a count of 1, 10 or 99.
                    count = COUNTS[which];
                    sendGift();
                }
            }).show();
        }

        public void sendGift() {
            // Nothing has been chosen yet, so there is nothing to send.
            if (gift == null) return;
            Map<String, Object> params = new HashMap<>();
            params.put("userid", peer);
            params.put("giftid", gift.id);
            params.put("count", count);
            params.put("immode", immode);
            HttpApi.post(HttpApi.Gift.SEND_GIFT, params, new ReqCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    // The data object of the answer is read as a SendGiftBean; its money is shown
                    // as the new balance.
                    SendGiftBean sent = new Gson().fromJson(new JsonParser().parse(body).getAsJsonObject().get("data"), SendGiftBean.class);
                    setMoneyData(sent.money);
                    // The chat message is sent only after the server has accepted the gift, and
                    // the local event follows.
                    SendMessage.getInstance().send(peer, new CustomMessage(new CustomGiftInfo(gift.url, peer, count, gift.id, gift.name, gift.anim_type)));
                    SendGiftMessageEvent event = new SendGiftMessageEvent();
                    event.userId = peer;
                    event.gifturl = gift.url;
                    event.giftid = gift.id;
                    event.name = gift.name;
                    event.animal_type = gift.anim_type;
                    event.count = count;
                    EventBus.getDefault().post(event);
                    // The whole parsed server answer travels with this event.
                    EventBus.getDefault().post(new RefreshOtherUserInfoEvent(sent));
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtil.showShortToastCenter(msg);
                }
            });
        }
    }
}
