/*
 * Lists conversations read as JSON from shared preferences and opens the chat screen for a tapped
 * one. main attaches an empty adapter, registers for EventBus messages, loads the stored list and
 * sets the click handler. A "refresh_message_list" message reads one stored item and puts it at
 * the top of the list. A tapped item is turned back into JSON and passed to DebugImActivity under
 * the extra "conversion_bean".
 */
package com.quatetia.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.DebugBaseFragment;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.MessageListBean;
import com.quatetia.ui.activity.DebugImActivity;
import com.quatetia.utils.SharedPreferencesUtil;
import com.quatetia.utils.TimeUtils;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends DebugBaseFragment {


    /**
     * Filled by the fragment's view binding before main runs.
     */
    RecyclerView mRecycler;

    private MessageListAdapter mAdapter;

    @Override
    public int layoutRes() {
        return R.layout.debug_fragment_messagelist_layout;
    }

    @Override
    public void main() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list, so the recycler has an adapter before any data arrives.
        mAdapter = new MessageListAdapter(new ArrayList<>());
        mRecycler.setAdapter(mAdapter);
        // The adapter already exists by this point, which the message handler needs because it
        // inserts into it.
        EventBus.getDefault().register(this);
        initMessageList();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String json = new Gson().toJson(adapter.getItem(position));
                Intent intent = new Intent(mContext, DebugImActivity.class);
                // The item always reaches the chat screen as text; an empty JSON result is sent as
                // the text "null".
                if (json.isEmpty()) {
                    intent.putExtra("conversion_bean", "null");
                } else {
                    intent.putExtra("conversion_bean", json);
                }
                startActivity(intent);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case "refresh_message_list":
                refreshMessageList();
                break;
            default:
                break;
        }
    }

    class MessageListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

        MessageListAdapter(List<MessageListBean> data) {
            super(R.layout.debug_item_seach_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageListBean item) {
            RoundImage picImage = helper.getView(R.id.item_pic);
            // For the user id "00000", a built-in icon is set first and the Glide load is made
            // over it. Other rows set no placeholder before loading.
            if (item.getUserId().equals("00000")) {
                picImage.setImageResource(R.mipmap.debug_gfmsg_icon);
                onLoadImageGlide(item.getPicImage(), picImage);
                // The time pattern "a h:mm" gives the AM/PM marker and then a 12-hour time; for
                // example 14:05 shows as "PM 2:05", in the device's language.
                helper.setText(R.id.item_name, item.getNickName())
                        .setText(R.id.item_msg, item.getMsg())
                        .setText(R.id.item_time, TimeUtils.millis2String(item.getDateLine(), "a h:mm"));
            } else {
                onLoadImageGlide(item.getPicImage(), picImage);
                helper.setText(R.id.item_name, item.getNickName())
                        .setText(R.id.item_msg, item.getMsg())
                        .setText(R.id.item_time, TimeUtils.millis2String(item.getDateLine(), "a h:mm"));
            }
        }
    }

    private void initMessageList() {
        // If nothing is stored, Gson parses the empty text to null, so the adapter is handed a
        // null list.
        String messageList = (String) SharedPreferencesUtil.getData("message_list", "");
        List<MessageListBean> data = new Gson().fromJson(messageList, new TypeToken<List<MessageListBean>>() {
        }.getType());
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();
    }

    private void refreshMessageList() {
        String messageItem = (String) SharedPreferencesUtil.getData("message_item", "");
        MessageListBean data = new Gson().fromJson(messageItem, new TypeToken<MessageListBean>() {
        }.getType());
        // The new item goes to the top of the adapter's list only; the stored list under
        // "message_list" is not changed here.
        mAdapter.getData().add(0, data);
        mAdapter.notifyDataSetChanged();

    }

}
