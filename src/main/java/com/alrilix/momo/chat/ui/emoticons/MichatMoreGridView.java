package com.alrilix.momo.chat.ui.emoticons;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.alrilix.momo.R;
import com.alrilix.momo.chat.event.DemandPhoEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import org.greenrobot.eventbus.EventBus;

/** The chat's "more" panel: send photos (result 188), ask the peer for a photo. */
public class MichatMoreGridView extends GridView {

    public MichatMoreGridView(final Context context, String peer) {
        super(context);
        setNumColumns(4);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{
                context.getString(R.string.chat_more_photo), context.getString(R.string.chat_more_ask_photo)}));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).compress(true).forResult(188);
                } else {
                    EventBus.getDefault().post(new DemandPhoEvent());
                }
            }
        });
    }
}
