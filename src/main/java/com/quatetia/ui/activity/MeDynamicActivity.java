/*
 * Lists the posts fetched for AppConstants.SELF_ID. main sets up the recycler with an empty
 * adapter and calls getData. getData loads the stored profile into userInfo, then posts a request
 * for page 0. A successful reply with posts replaces the adapter data; a successful reply with no
 * posts reveals the no-data layout. Each row is filled by DynamicViewAdapter, which takes the
 * name, text, avatar and likes from the post but the area, sex and age from the shared userInfo.
 * When a post has several pictures, the row nests a DynamicViewChildAdapter grid.
 */
package com.quatetia.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.BaseResult;
import com.quatetia.base.DebugBaseActivity;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.Pictures;
import com.quatetia.entity.Release;
import com.quatetia.entity.UserInfo;
import com.quatetia.utils.LogUtils;
import com.quatetia.utils.SharedPreferencesUtil;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.common.dialog.SayHellowDialog;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的动态
 */
public class MeDynamicActivity extends DebugBaseActivity {

    /**
     * Set by MeDynamicActivity_ViewBinding; main uses it without a check, so it must be bound
     * before main runs.
     */
    RecyclerView mRecycler;
    /**
     * Only getData changes this view, and only to VISIBLE, when a successful reply lists no posts.
     */
    ConstraintLayout noDataLayout;

    private DynamicViewAdapter mAdapter;

    /**
     * Starts as a blank profile so convert has an object to read when nothing is stored; getData
     * replaces it once, before the request.
     */
    private UserInfo userInfo = new UserInfo();

    @Override
    public void main() {
        showTitle("我的动态");
        // A vertical list in which each row may carry its own grid of pictures.
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty so the list shows nothing until the reply arrives; setNewData later swaps
        // in the fetched posts.
        mAdapter = new DynamicViewAdapter(new ArrayList<Release>());
        mRecycler.setAdapter(mAdapter);

        getData();
    }

    private void getData() {
        // The stored profile supplies area, sex and age for every row, since each post listed here
        // is the user's own. If nothing is stored, userInfo stays empty: no area, and the nan badge
        // with no age.
        String result = (String) SharedPreferencesUtil.getData("user_info", "");
        if (!result.isEmpty()) {
            userInfo = new Gson().fromJson(result, UserInfo.class);
        }

        // The request body carries this user's id and page 0, so only the first page is requested;
        // nothing here asks for later pages.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", AppConstants.SELF_ID);
        map.put("pagenum", 0);

        // A failed call or an empty message changes nothing, leaving the list empty and the
        // no-data layout as the layout file sets it.
        httpUtils.post("/trends/get_trends_byuser.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String message, int errorCode) {
                if (isSuccess && !message.isEmpty()) {
                    LogUtils.e("获取指定用户动态：" + message);

                    // The anonymous TypeToken keeps the generic type, so Gson builds Release
                    // objects inside the list rather than plain maps.
                    Type type = new TypeToken<BaseResult<List<Release>>>() {
                    }.getType();
                    BaseResult<List<Release>> result = new Gson().fromJson(message, type);
                    List<Release> releases = result.data;
                    // Null data and an empty list both count as no posts; for example, data of []
                    // shows the no-data layout and keeps the list empty.
                    if (releases != null && releases.size() >= 1) {
                        mAdapter.setNewData(releases);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * convert reads userInfo from the activity, so each row shows the profile that getData loaded.
     */
    class DynamicViewAdapter extends BaseQuickAdapter<Release, BaseViewHolder> {

        DynamicViewAdapter(List<Release> data) {
            super(R.layout.debug_item_dynamicfujin_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Release item) {
            RoundImage roundImage = helper.getView(R.id.item_pic);
            onLoadImageGlide(item.getSmallheadpho(),roundImage);
            helper.setText(R.id.item_name, item.getNickname())
                    .setText(R.id.item_content, item.getTitle())
                    .setText(R.id.item_city, userInfo.getArea())
                    .setText(R.id.item_dianzan, item.getEvaluationok());

            // Only the string "2" selects the nv views; any other value, including null, selects
            // the nan views. Each branch also hides the other group, because recycled rows keep
            // whatever an earlier bind set.
            if ("2".equals(userInfo.getSex())) {
                helper.setVisible(R.id.nan_layout, false);
                helper.setVisible(R.id.nv_layout, true);
                helper.setText(R.id.nv_age, userInfo.getAge());
            } else {
                helper.setVisible(R.id.nv_layout, false);
                helper.setVisible(R.id.nan_layout, true);
                helper.setText(R.id.nan_age, userInfo.getAge());
            }

            RoundImage topImage = helper.getView(R.id.img_1);
            RecyclerView imageRecycler = helper.getView(R.id.img_recycler);

            // More than one picture shows a three-column grid, so 5 pictures fill rows of 3 and 2.
            // Otherwise the first picture is shown alone and opens a preview on tap; a post without
            // pictures shows none.
            if (item.getPictures().size() > 1) {
                topImage.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.VISIBLE);
                //动态图片展示
                DynamicViewChildAdapter mChildAdapter = new DynamicViewChildAdapter(item.getPictures());
                imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                imageRecycler.setAdapter(mChildAdapter);
            } else {
                imageRecycler.setVisibility(View.GONE);
                topImage.setVisibility(View.VISIBLE);
                if (item.getPictures().size() > 0) onLoadImageGlide(item.getPictures().get(0).getConverurl(), topImage);
                topImage.setVisibility(item.getPictures().isEmpty() ? View.GONE : View.VISIBLE);
                // Set even for posts without pictures. The image is GONE then, so this tap, which
                // reads picture 0, cannot fire.
                topImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getPictures().get(0).getConverurl());
                    }
                });
            }

            //打招呼
            helper.setOnClickListener(R.id.item_dzh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the greeting dialog with the post's user id, nickname and small head
                    // photo, after the fixed 0 the constructor takes first.
                    new SayHellowDialog(mContext, 0,item.getUserid(),item.getNickname(), item.getSmallheadpho()).show();
                }
            });
            // Only shows a toast, because every post here belongs to the viewer; nothing is sent.
            helper.setOnClickListener(R.id.item_dynamic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showShortToastCenter("不能点赞自己的动态！");
                }
            });
        }
    }

    /**
     * 子图片recycleriview
     */
    class DynamicViewChildAdapter extends BaseQuickAdapter<Pictures, BaseViewHolder> {

        public DynamicViewChildAdapter(List<Pictures> data) {
            super(R.layout.debug_dt_child_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Pictures item) {
            RoundImage roundImage = helper.getView(R.id.img_1);
            onLoadImageGlide(item.getConverurl(), roundImage);


            // Each cell opens the same converurl it loaded in the single-photo preview.
            roundImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getConverurl());
                }
            });
        }
    }


    @Override
    public int layoutRes() {
        // The layout must contain every id the binding looks up, dynamic_recycler and
        // no_data_layout.
        return R.layout.debug_activity_medynamic_layout;
    }


}
