/*
 * Shows a system-message conversation in a list and sends new messages to it. main() sets up the
 * RecyclerView, loads the rows from the SYS_MSG_LIST endpoint and wires the send button. On
 * success, send() appends the returned row to the adapter, prepends a conversation entry to the
 * "message_list" JSON in shared preferences and posts a "refresh_message_list" event. The three
 * view fields are assigned by DebugImActivity_ViewBinding and must be set before main() uses them.
 */
package com.quatetia.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.DebugBaseActivity;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.MessageListBean;
import com.quatetia.utils.SharedPreferencesUtil;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.new_message_db.ConversionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DebugImActivity extends DebugBaseActivity {


    /**
     * Package-private so DebugImActivity_ViewBinding can assign them; they stay null until binding
     * runs.
     */
    RecyclerView mRecycler;
    TextView editMsg;
    TextView sendBtn;


    private DebugImAdapter mAdapter;
    private String mePic;//me 图片
    private ConversionBean mUserMsg;

    @Override
    public int layoutRes() {
        return R.layout.debug_activity_im_layout;
    }


    /**
     * Shows the system conversation (the platform's notices and what the user wrote to it) and
     * sends what is typed.
     */
    @Override
    public void main() {
        initTitle("系统消息");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation pinned to the bottom, as a chat view
        // does.
        manager.setStackFromEnd(true);
        mRecycler.setLayoutManager(manager);
        mAdapter = new DebugImAdapter(new ArrayList<ConversionBean>());
        mRecycler.setAdapter(mAdapter);
        // The anonymous TypeToken carries the generic element type for Gson parsing, which
        // List.class alone could not.
        HttpApi.post(HttpApi.Message.SYS_MSG_LIST, null, new TypeToken<List<ConversionBean>>() { }.getType(), new ReqCallback<List<ConversionBean>>() {
            @Override
            public void onSuccess(List<ConversionBean> rows) {
                mAdapter.setNewData(rows);
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed; the field is cleared only after the server accepts
                // it, so a failed send keeps the draft.
                send(editMsg.getText().toString());
            }
        });
    }

    /** The sent row shows here and, as the system entry ("00000"), heads MessageListFragment's list. */
    private void send(String text) {
        HttpApi.post(HttpApi.Message.SEND_SYS_MSG, Collections.<String, Object>singletonMap("content", text), ConversionBean.class, new ReqCallback<ConversionBean>() {
            @Override
            public void onSuccess(ConversionBean row) {
                editMsg.setText("");
                mAdapter.getData().add(row);
                mAdapter.notifyDataSetChanged();
                Gson gson = new Gson();
                // The timestamp is multiplied by 1000, so a row value of 90 is stored as 90000;
                // the avatar is an android.resource URI built from the package name and icon id.
                MessageListBean item = new MessageListBean("00000", "android.resource://" + getPackageName() + "/" + R.mipmap.debug_gfmsg_icon,
                        "系统消息", row.getMsg_summary(), row.getMsg_timestamp() * 1000);
                // With nothing stored, the empty-string default makes Gson return null, which the
                // next line turns into an empty list.
                List<MessageListBean> list = gson.fromJson((String) SharedPreferencesUtil.getData("message_list", ""), new TypeToken<List<MessageListBean>>() { }.getType());
                if (list == null) list = new ArrayList<>();
                // Inserted at index 0 without removing older entries, so each send adds another
                // "00000" item at the top.
                list.add(0, item);
                SharedPreferencesUtil.putData("message_item", gson.toJson(item));
                SharedPreferencesUtil.putData("message_list", gson.toJson(list));
                // Posted after both preference writes, so a subscriber that reloads on this event
                // reads the updated list.
                EventBus.getDefault().post(new EventMessage("refresh_message_list", ""));
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void initTitle(String title) {
        showTitle(title);
    }

    /**
     * Inner class so convert can call the activity's onLoadImageGlide.
     */
    class DebugImAdapter extends BaseQuickAdapter<ConversionBean, BaseViewHolder> {

        DebugImAdapter(List<ConversionBean> data) {
            super(R.layout.debug_item_im_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConversionBean item) {
            // Rows whose user_id is "me" use the item_me layout with the avatar URL from msg_ext3;
            // any other row shows the fixed system icon.
            if (item.getUser_id().equals("me")){
                // Both halves are set on every bind because holders are reused, and a reused row
                // would otherwise keep its previous item's visibility.
                helper.setVisible(R.id.item_object,false);
                helper.setVisible(R.id.item_me,true);
                RoundImage roundImage = helper.getView(R.id.item_pic_me);
                onLoadImageGlide(item.getMsg_ext3(),roundImage);
                helper.setText(R.id.item_msg_me,item.getMsg_summary());

            }else {
                helper.setVisible(R.id.item_object,true);

                helper.setVisible(R.id.item_me,false);

                RoundImage roundImage = helper.getView(R.id.item_pic);
                roundImage.setImageResource(R.mipmap.debug_gfmsg_icon);
                helper.setText(R.id.item_msg,item.getMsg_summary());

            }

        }
    }
}
