package com.quatetia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.DebugBaseActivity;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.alrilix.momo.new_message_db.ConversionBean;

import java.util.List;

/**
 * Chat-style screen that renders ConversionBean rows through DebugImAdapter.
 */
public class DebugImActivity extends DebugBaseActivity {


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
     * Only sets the screen title here.
     */
    @Override
    public void main() {
        initTitle("系统消息");
    }

    private void initTitle(String string) {
        showTitle(string);
    }

    class DebugImAdapter extends BaseQuickAdapter<ConversionBean, BaseViewHolder> {

        DebugImAdapter(List<ConversionBean> data) {
            super(R.layout.debug_item_im_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConversionBean item) {
            // A row whose user id is the literal "me" uses the right-hand layout. The user id must
            // be non-null, or equals throws.
            if (item.getUser_id().equals("me")){
                helper.setVisible(R.id.item_object,false);
                RoundImage roundImage = helper.getView(R.id.item_pic_me);
                // The own avatar comes from msg_ext3, not from a fixed resource.
                onLoadImageGlide(item.getMsg_ext3(),roundImage);
                helper.setText(R.id.item_msg_me,item.getMsg_summary());

            }else {
                helper.setVisible(R.id.item_object,true);

                // Rows from any other sender hide the "me" views and always show the fixed system
                // icon.
                helper.setVisible(R.id.item_me,false);

                RoundImage roundImage = helper.getView(R.id.item_pic);
                roundImage.setImageResource(R.mipmap.debug_gfmsg_icon);
                helper.setText(R.id.item_msg,item.getMsg_summary());

            }

        }
    }
}
