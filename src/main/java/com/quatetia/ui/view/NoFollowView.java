/*
 * Shows users in a three-column grid, each with a follow button. Callers fill it through setData.
 * A tap sends that user's id to "/friend/follow_user.php" through setFollow. On success the row's
 * UserDetails is marked "Y", so the button stays disabled when the row is bound again.
 */
package com.quatetia.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.BaseView;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.UserDetails;
import com.quatetia.interfaces.OnRequeClickListener;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.alrilix.momo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoFollowView extends BaseView {

    private NoFollowRommAdapter noFollowRommAdapter;
    RecyclerView noFollowRecycler;


    public NoFollowView(Context context) {
        super(context);
    }

    @Override
    protected int rootLayout() {
        return R.layout.debug_nofollow_layout;
    }


    @Override
    protected void bindView(View view) {
        noFollowRecycler = view.findViewById(R.id.no_follow_recycler);
        // Three users per row.
        noFollowRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
        noFollowRommAdapter = new NoFollowRommAdapter(new ArrayList<>());
        noFollowRecycler.setAdapter(noFollowRommAdapter);
    }

    /**
     * A null or empty list is ignored, so the rows already shown stay as they are. The page is
     * built first if the pager has not shown it yet.
     */
    public void setData(List<UserDetails> data) {
        getView();
        if (data != null && data.size() > 0) {
            noFollowRommAdapter.setNewData(data);
        }

    }

    class NoFollowRommAdapter extends BaseQuickAdapter<UserDetails, BaseViewHolder> {
        NoFollowRommAdapter(List<UserDetails> data) {
            super(R.layout.debug_nofollow__romm_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserDetails item) {
            RoundImage itemImg = helper.getView(R.id.item_img);
            onLoadImageGlide(item.getSmallheadpho(), itemImg);

            helper.setText(R.id.item_name,item.getNickname());
            Button itemBtn = helper.getView(R.id.item_btn);
            itemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFollow(item.getUserid(), new OnRequeClickListener() {
                        @Override
                        public void onRequestClick(boolean isSucceed) {
                            if(isSucceed){
                                // Marking the item itself, not just the button, makes the two
                                // lines at the end of convert keep showing it as followed when
                                // this row is rebound.
                                item.setIsFollow("Y");
                                itemBtn.setText("已关注");
                                // Clicks are turned off only on success; after a failure the
                                // button can be tapped again.
                                itemBtn.setClickable(false);
                            }
                        }
                    });
                }
            });
            // Rows are reused for other users: the button shows this user's own follow state.
            itemBtn.setText("Y".equals(item.getIsFollow()) ? "已关注" : mContext.getString(R.string.follow));
            // The button can be tapped only while this user is not yet followed.
            itemBtn.setClickable(!"Y".equals(item.getIsFollow()));
        }
    }

    /**
     * code 0 counts as success. Success also posts "refresh_follow_num" on the default EventBus,
     * and failure shows the response as a toast.
     */
    private void setFollow(String userid,OnRequeClickListener listener){
        // Only the target user's id is sent.
        Map<String,Object> maps = new HashMap<>();
        maps.put("userid",userid);
        httpUtils.post("/friend/follow_user.php", maps, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                if(code==0){
                    listener.onRequestClick(true);
                    ToastUtil.showShortToastCenter("已关注");
                    EventBus.getDefault().post(new EventMessage("refresh_follow_num",""));
                }else {
                    listener.onRequestClick(false);
                    ToastUtil.showShortToastCenter(response);
                }
            }
        });
    }
}
