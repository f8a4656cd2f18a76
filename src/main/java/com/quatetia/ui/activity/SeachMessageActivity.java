/*
 * Filters a list of conversations by nickname as the user types, and opens a chat with the tapped
 * one. main reads the conversations from the msg_list intent extra as JSON into msgList, while the
 * adapter starts empty. afterTextChanged rebuilds the adapter's data from msgList on each edit,
 * and an empty query clears the list. Tapping a row passes that row's user id to ChatIntentManager
 * and closes this screen.
 */
package com.quatetia.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.DebugBaseActivity;
import com.quatetia.utils.LogUtils;
import com.quatetia.utils.TimeUtils;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.alrilix.momo.chat.ChatIntentManager;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.new_message_db.ConversionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索消息列表
 */
public class SeachMessageActivity extends DebugBaseActivity implements TextWatcher {

    EditText seachValueEdit;
    RecyclerView seachRecycler;

    private SeachMessageAdapter mAdapter;
    /**
     * The full parsed set that every search scans; the adapter's data only ever holds the current
     * matches.
     */
    List<ConversionBean> msgList;

    @Override
    public void main() {
        showTitle("搜索列表");
        seachRecycler.setLayoutManager(new LinearLayoutManager(context));
        seachValueEdit.addTextChangedListener(this);
        mAdapter = new SeachMessageAdapter(new ArrayList<ConversionBean>());

        seachRecycler.setAdapter(mAdapter);
        String msgListJson = getIntent().getStringExtra("msg_list");
        // The TypeToken carries the element type so Gson builds ConversionBean objects.
        msgList = new Gson().fromJson(msgListJson,new TypeToken<List<ConversionBean>>(){}.getType());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                // position indexes the filtered adapter data, not msgList, so the id comes from
                // the row that was tapped.
                param.userid = mAdapter.getItem(position).getUser_id();
                ChatIntentManager.navToMiChatActivity(SeachMessageActivity.this, param);
                // Finishing this screen keeps it out of the back stack behind the chat.
                finish();
            }
        });
        LogUtils.e("哈哈哈："+msgList.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching is a case-sensitive substring test on the trimmed nickname, in msgList order.
        // For example, "in" matches "Lina" but not "Ina", and beans with a null nickname never
        // match. The query itself is not trimmed.
        String seachValue = s.toString();
        if (!seachValue.equals("")) {
            // The adapter's own list is cleared and refilled in place, so one notifyDataSetChanged
            // redraws the whole list.
            mAdapter.getData().clear();
            for (ConversionBean bean : msgList) {
                if (bean.getUser_nickname() != null && bean.getUser_nickname().trim().contains(seachValue)) {
                    mAdapter.getData().add(bean);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    class SeachMessageAdapter extends BaseQuickAdapter<ConversionBean, BaseViewHolder> {

        SeachMessageAdapter(List<ConversionBean> data) {
            super(R.layout.debug_item_seach_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConversionBean item) {
            RoundImage roundImage = helper.getView(R.id.item_pic);
            // msg_timestamp is treated as seconds; multiplying by 1000L gives milliseconds and
            // keeps the product in long.
            String timeDay = TimeUtils.millis2String(item.getMsg_timestamp() * 1000L, "yyyy-MM-dd");
            String time = TimeUtils.millis2String(item.getMsg_timestamp() * 1000L, "a h:mm");

            onLoadImageGlide(item.getMsg_ext3(), roundImage);
            helper.setText(R.id.item_name, item.getUser_nickname())
                    .setText(R.id.item_msg, item.getMsg_summary())
                    .setText(R.id.item_time, timeDay + "\t\t" + time);
        }
    }


    @Override
    public int layoutRes() {
        return R.layout.debug_activity_seachmsg_layout;
    }

}
