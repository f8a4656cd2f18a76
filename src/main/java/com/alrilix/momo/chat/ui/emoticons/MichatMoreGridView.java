/*
 * Builds a four-column grid of five labelled actions and maps each tapped position to a picture
 * picker, a recorder, a location screen or an event. Results of the started screens come back to
 * the hosting Activity's onActivityResult under the request codes 188, 911, 910 and 1111, which
 * that Activity has to tell apart. The ask-photo tap starts no screen; it only posts a
 * DemandPhoEvent on the default EventBus.
 */
package com.alrilix.momo.chat.ui.emoticons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.alrilix.location.LocationPickActivity;
import com.alrilix.momo.R;
import com.alrilix.momo.chat.event.DemandPhoEvent;
import com.alrilix.recorder.VideoRecordActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat's "more" panel: send photos (result 188), a video recorded now (911) or one from the
 * device (910), one's place (1111), or ask the peer for a photo.
 */
public class MichatMoreGridView extends GridView {

    public MichatMoreGridView(final Context context, String peer) {
        super(context);
        setNumColumns(4);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{
                context.getString(R.string.chat_more_photo), context.getString(R.string.chat_more_record_video),
                context.getString(R.string.chat_more_video), context.getString(R.string.chat_more_location),
                context.getString(R.string.chat_more_ask_photo)}));
        // The cast needs the given context to be an Activity; any other context throws
        // ClassCastException while the view is being built.
        final Activity activity = (Activity) context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of the labels in the adapter array: 0 photo, 1
                // record, 2 device video, 3 location, anything else ask-photo. Reordering the
                // labels means reordering these branches too.
                if (position == 0) {
                    // Up to nine images, compressed before they come back.
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).compress(true).forResult(188);
                } else if (position == 1) {
                    activity.startActivityForResult(new Intent(activity, VideoRecordActivity.class), 911);
                } else if (position == 2) {
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()).maxSelectNum(1).forResult(910);
                } else if (position == 3) {
                    activity.startActivityForResult(new Intent(activity, LocationPickActivity.class), 1111);
                } else {
                    EventBus.getDefault().post(new DemandPhoEvent());
                }
            }
        });
    }
}
