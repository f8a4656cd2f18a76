/*
 * Shows one user's posts as a scrolling list on page 1 of a profile pager, with liking, greeting,
 * reporting and deleting for each post. setData stores the profile in the data field and, when it
 * is non-null, builds the page and fetches the posts. The outer adapter binds each Release and
 * reads that same field for area, sex and age, so rows depend on setData having run first. Row
 * actions call back into the view: liking goes through dianzan, reporting through AccusationUser
 * and deleting through DebugService, and each updates the row or list after the server answers.
 * getData resets the page counter and onLoadDataList sends it.
 */
package com.quatetia.ui.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.BaseResult;
import com.quatetia.base.BaseView;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.Pictures;
import com.quatetia.entity.Release;
import com.quatetia.entity.UserDetailsInfo;
import com.quatetia.interfaces.OnRequeClickListener;
import com.quatetia.utils.LogUtils;
import com.quatetia.utils.TimeUtils;
import com.quatetia.wight.CustomScrollViewPager;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.common.dialog.SayHellowDialog;
import com.alrilix.momo.home.ui.fragment.AccusationDialog;
import com.alrilix.momo.home.ui.fragment.PersonalFragment;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.personal.service.DebugService;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.actionsheet.ActionSheetDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InfoDynamicView extends BaseView {

    private RecyclerView mRecycler;
    private InfoDynamicViewAdapter mAdapter;
    /**
     * Pager that hosts this page; bindView registers the root view with it.
     */
    private CustomScrollViewPager viewPager;
    private FragmentManager mFragmentManager;
    /**
     * Profile of the user whose posts are listed; set by setData and read by getData,
     * onLoadDataList and every row bind.
     */
    private UserDetailsInfo data;
    /**
     * Sent as pagenum by onLoadDataList; getData resets it to 0 and an empty page steps it back by
     * one.
     */
    private int page = 0;
    /**
     * Set once by the constructor; only the value 1 makes a successful like post the
     * refresh_dynamic_like event.
     */
    private int pager = 0;

    public InfoDynamicView(Context context, CustomScrollViewPager viewPager, FragmentManager mFragmentManager, int pager) {
        super(context);
        this.viewPager = viewPager;
        this.mFragmentManager = mFragmentManager;
        this.pager = pager;
    }

    @Override
    protected void bindView(View view) {
        // Registers the root view with the pager under position 1; InfoView registers its page
        // under position 0.
        viewPager.setObjectForPosition(view, 1);
        mRecycler = view.findViewById(R.id.details_dynamic_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The list starts empty; rows arrive only when getData succeeds.
        mAdapter = new InfoDynamicViewAdapter(new ArrayList<Release>());
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * 获取指定用户所有动态
     */
    private void getData() {
        // A full reload starts again from page 0, and this request sends no pagenum.
        page = 0;
        Map<String, Object> parms = new HashMap<>();
        parms.put("userid", data.getUserid());
        httpUtils.post("/trends/get_trends_byuser.php", parms, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                // A failed call or an empty body leaves the current rows untouched.
                if (isSucceed && !response.isEmpty()) {
                    LogUtils.e("获取指定用户动态：" + response);
                    Type type = new TypeToken<BaseResult<List<Release>>>() {
                    }.getType();
                    BaseResult<List<Release>> result = new Gson().fromJson(response, type);
                    // This local list shadows the profile field of the same name, so the profile
                    // is not changed; setNewData swaps in the whole list and replaces any earlier
                    // rows.
                    List<Release> data = result.data;
                    mAdapter.setNewData(data);
                }
            }
        });
    }

    /**
     * 分页获取所有动态数据
     */
    private void onLoadDataList() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("userid", data.getUserid());
        // The current value of page is sent as it is; this method does not advance it.
        parms.put("pagenum", page);
        httpUtils.post("/trends/get_trends_byuser.php", parms, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                if (isSucceed && !response.isEmpty()) {
                    LogUtils.e("获取指定用户动态：" + response);
                    Type type = new TypeToken<BaseResult<List<Release>>>() {
                    }.getType();
                    BaseResult<List<Release>> result = new Gson().fromJson(response, type);
                    List<Release> data = result.data;
                    // A null or empty page ends paging: page steps back by one and load-more is
                    // turned off, e.g. a request with page 3 that returns nothing leaves page at
                    // 2.
                    if (data == null || data.size() <= 0) {
                        --page;
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        // A non-empty page is appended and shown, and the next page may be asked.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                    }
                }
            }
        });
    }


    @Override
    protected int rootLayout() {
        return R.layout.debug_view_infodynamic_layout;
    }

    /**
     * A null profile is stored without a request; any non-null profile triggers a full reload of
     * posts, building the page first if the pager has not shown it yet.
     */
    public void setData(UserDetailsInfo data) {
        this.data = data;
        if (data != null) {
            getView();
            getData();
        }
    }

    /**
     * Binds each Release into a row; rows read the outer data field, so they show the viewed
     * profile's area, sex and age rather than values stored on the post.
     */
    class InfoDynamicViewAdapter extends BaseQuickAdapter<Release, BaseViewHolder> {

        InfoDynamicViewAdapter(List<Release> mData) {
            super(R.layout.debug_item_dynamicfujin_layout, mData);
        }

        @Override
        protected void convert(BaseViewHolder helper, Release item) {
            ImageView dzImage;
            RoundImage imageView = helper.getView(R.id.item_pic);
            onLoadImageGlide(item.getSmallheadpho(), imageView);
            // Dateline is a string of seconds that is turned into milliseconds, e.g. "90" becomes
            // 90000.
            long longTime = Long.parseLong(item.getDateline()) * 1000;
            // Date and time of day are joined by a tab; the city line then adds a comma and the
            // profile's area.
            String time = TimeUtils.millis2String(longTime, "yyyy-MM-dd") + "\t"
                    + TimeUtils.millis2String(longTime, "a h:mm");
            helper.setText(R.id.item_name, item.getNickname())
                    .setText(R.id.item_content, item.getTitle())
                    .setText(R.id.item_city, time + "," + data.getArea())
                    .setText(R.id.item_dianzan, item.getEvaluationok());
            // Sex "2" shows the nv badge with the age and any other value shows the nan badge;
            // each branch hides the other badge because row views are reused.
            if (data.getSex().equals("2")) {
                helper.setVisible(R.id.nan_layout, false);
                helper.setVisible(R.id.nv_layout, true);
                helper.setText(R.id.nv_age, data.getAge());
            } else {
                helper.setVisible(R.id.nv_layout, false);
                helper.setVisible(R.id.nan_layout, true);
                helper.setText(R.id.nan_age, data.getAge());
            }
            RoundImage imageViewItem = helper.getView(R.id.img_1);
            RecyclerView recyclerView = helper.getView(R.id.img_recycler);
            // More than one picture uses a three-column grid, with a new child adapter built on
            // every bind; one picture or none uses the single image view instead.
            if (item.getPictures().size() > 1) {
                imageViewItem.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                InfoDynamicViewChildAdapter adapter = new InfoDynamicViewChildAdapter(new ArrayList<Pictures>());
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(adapter);
                adapter.setNewData(item.getPictures());
            } else {
                recyclerView.setVisibility(View.GONE);
                imageViewItem.setVisibility(View.VISIBLE);
                // With no pictures nothing is loaded and the click handler below does nothing,
                // though the single image view is still shown.
                if (item.getPictures().size() > 0) {
                    onLoadImageGlide(item.getPictures().get(0).getConverurl(), imageViewItem);
                }
                imageViewItem.setVisibility(View.VISIBLE);
                imageViewItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getPictures().size() > 0) {
                            UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getPictures().get(0).getConverurl());
                        }
                    }
                });
            }
            helper.setOnClickListener(R.id.item_dzh, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the greeting dialog for the post's author with the poster's id,
                    // nickname and avatar, passing the 0 argument as given.
                    new SayHellowDialog(mContext, 0, item.getUserid(), item.getNickname(), item.getSmallheadpho()).show();
                }
            });
            dzImage = helper.getView(R.id.item_dz);
            // An is_up of 0 draws the like icon unselected; any other value draws it selected.
            if (item.getIs_up() == 0) {
                dzImage.setSelected(false);
            } else {
                dzImage.setSelected(true);
            }
            dzImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts whose islock is "Y" cannot be liked and only show the unlock hint.
                    if (!item.getIslock().equals("Y")) {
                        dianzan(item.getTrendid(), "Y", new OnRequeClickListener() {
                            @Override
                            public void onRequestClick(boolean isSucceed) {
                                // On success the row is updated in place without a reload: the
                                // icon turns selected, is_up becomes 1, the count string goes up
                                // by one (e.g. "12" to "13"), and the icon stops taking clicks so
                                // the like is not sent twice.
                                if (isSucceed) {
                                    dzImage.setSelected(true);
                                    item.setIs_up(1);
                                    int dzCount = Integer.parseInt(item.getEvaluationok());
                                    dzCount++;
                                    item.setEvaluationok(String.valueOf(dzCount));
                                    dzImage.setClickable(false);
                                    helper.setText(R.id.item_dianzan, item.getEvaluationok());
                                    if (pager == 1) {
                                        /**点赞同步动态界面*/
                                        EventBus.getDefault().post(new EventMessage("refresh_dynamic_like", ""));
                                    }
                                }
                            }
                        });
                    } else {
                        ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.unlock_like));
                    }
                }
            });
            helper.setOnClickListener(R.id.item_move, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Case 1 opens the report flow and case 2 deletes the post; the delete
                            // item is only added when PersonalFragment.VERIFY is "4", and other
                            // which values do nothing.
                            switch (which) {
                                case 1:
                                    AccusationUser(item);
                                    break;
                                case 2:
                                    DebugService debugService = new DebugService();
                                    // The delete request names both the poster and the post; the
                                    // server's result or error text is shown as a toast.
                                    debugService.deleteTrends(item.getUserid(), item.getTrendid(), new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                                            // The deleted post leaves the list.
                                            mAdapter.getData().remove(item);
                                            // The whole list is redrawn, since only the item is
                                            // known here and not its position.
                                            mAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            }
                        }
                    };
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext);
                    // The report item is always added first, and the same listener serves every
                    // item.
                    actionSheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(true).setCancelText(mContext.getResources().getString(R.string.cancel)).addSheetItem(MiChatApplication.getContext().getResources().getString(R.string.report), ActionSheetDialog.SheetItemColor.Blue, listener);
                    if ("4".equals(PersonalFragment.VERIFY)) {
                        actionSheetDialog.addSheetItem(mContext.getString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue, listener);
                    }
                    actionSheetDialog.show();
                }
            });
        }
    }

    /**
     * 举报动态
     */
    public void AccusationUser(Release item) {
        // Locked posts show an unlock hint instead of the report dialog; other posts open
        // AccusationDialog with the poster id, the "2" argument and the post id, shown on the
        // fragment manager passed in at construction.
        if (item.getIslock().equals("Y")) {
            ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.unlock_report));
        } else {
            AccusationDialog dialog = new AccusationDialog(item.getUserid(), "2", item.getTrendid());
            dialog.show(mFragmentManager);
        }
    }

    /**
     * 点赞
     */
    private void dianzan(String trendId, String cmd, OnRequeClickListener onRequeClickListener) {
        // Sends the post id and the cmd value ("Y" from the like button) to the evaluation
        // endpoint; the listener gets the outcome once the response arrives.
        Map<String, Object> parms = new HashMap<>();
        parms.put("trendid", trendId);
        parms.put("cmd", cmd);
        httpUtils.post("/trends/evaluation_trend.php", parms, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                // Success depends only on code being 0, not on isSucceed. Any other code reports
                // false and toasts the response text.
                if (code == 0) {
                    onRequeClickListener.onRequestClick(true);
                } else {
                    onRequeClickListener.onRequestClick(false);
                    ToastUtil.showShortToastCenter(response);
                }
            }
        });
    }

    /**
     * Binds one picture to each cell of the grid used for posts with more than one picture;
     * tapping a cell opens the preview of that picture's converurl.
     */
    class InfoDynamicViewChildAdapter extends BaseQuickAdapter<Pictures, BaseViewHolder> {

        public InfoDynamicViewChildAdapter(List<Pictures> data) {
            super(R.layout.debug_dt_child_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Pictures item) {
            RoundImage imageView = helper.getView(R.id.img_1);
            onLoadImageGlide(item.getConverurl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getConverurl());
                }
            });
        }
    }

}
