/*
 * Builds a follow page from three lists: a two-column grid of followed users, a sideways row of
 * suggested users, and a vertical feed of trends fetched from the server. bindView finds the
 * recyclers, gives each a layout manager and an empty adapter, then requests the feed. setData and
 * setRemmData fill the first two lists from outside. The adapters call back into the outer view's
 * request methods (setFollow, dianzan, AccusationUser), whose callbacks change both the item
 * objects and the row views, so a row that is bound again still shows what a click changed.
 */
package com.quatetia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.BaseResult;
import com.quatetia.base.BaseView;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.FollowUser;
import com.quatetia.entity.Trends;
import com.quatetia.entity.UserDetails;
import com.quatetia.interfaces.OnRequeClickListener;
import com.quatetia.ui.activity.UserDetailsActivity;
import com.quatetia.utils.LogUtils;
import com.quatetia.utils.TimeUtils;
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

/**
 * 描述：关注页面
 */

public class FollowView extends BaseView {

    /**
     * Null until bindView runs. followRecycler holds followed users, followRecommendRecycler the
     * suggested users and followDynamicRecycler the trends feed.
     */
    RecyclerView followRecycler;
    RecyclerView followRecommendRecycler;
    RecyclerView followDynamicRecycler;
    /**
     * Created once in bindView and kept, so later setNewData calls replace the rows of the same
     * adapters instead of building new ones.
     */
    private FollowListAdapter followListAdapter;
    private FollowRommAdapter followRommAdapter;
    private FollowViewAdapter followViewAdapter;
    /**
     * Used only to show AccusationDialog from AccusationUser; the constructor is the only place it
     * is set.
     */
    private FragmentManager mFragmentManager;

    /**
     * Only stores the fragment manager. No view work happens here, so the recyclers and adapters
     * are still null after construction.
     */
    public FollowView(Context context, FragmentManager fragmentManager) {
        super(context);
        mFragmentManager = fragmentManager;
    }


    /**
     * Order matters: layout managers and adapters are attached before getFollowDynamicList runs,
     * because its callback writes into followViewAdapter, which is null until the line that
     * creates it.
     */
    @Override
    protected void bindView(View mRootLayout) {
        //查找控件
        followRecycler = mRootLayout.findViewById(R.id.follow_list);
        followRecommendRecycler = mRootLayout.findViewById(R.id.follow_recommend);
        followDynamicRecycler = mRootLayout.findViewById(R.id.follow_dynamic);

        //设置Manager
        followRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The suggested users scroll sideways in a single row, while the feed below is a plain
        // vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        followRecommendRecycler.setLayoutManager(linearLayoutManager);
        followDynamicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        //初始化adapter
        followRommAdapter = new FollowRommAdapter(new ArrayList<UserDetails>());
        // Each adapter starts with its own empty ArrayList, so nothing is shared between the three
        // lists.
        followListAdapter = new FollowListAdapter(new ArrayList<FollowUser>());
        followViewAdapter = new FollowViewAdapter(new ArrayList<Trends>());
        //设置Adapter
        followRecycler.setAdapter(followListAdapter);
        followRecommendRecycler.setAdapter(followRommAdapter);
        followDynamicRecycler.setAdapter(followViewAdapter);

        // Opens UserDetailsActivity for the tapped user, passing the user id under the "id" extra.
        // The position indexes the adapter's current data, so it follows whatever setData last
        // applied.
        followListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, UserDetailsActivity.class);
                intent.putExtra("id", followListAdapter.getItem(position).getUserid());
                mContext.startActivity(intent);
            }
        });
        // The feed is requested on every bind, and again from setData when num is 1.
        getFollowDynamicList();

    }


    /**
     * 设置关注列表数据
     *
     * @param data
     * @param num
     */
    public void setData(List<FollowUser> data, int num) {
        // A null list keeps the current items, while an empty list replaces them and clears the
        // grid. The page is built first if the pager has not shown it yet.
        getView();
        if (data != null) {
            followListAdapter.setNewData(data);
        }
        // Only num == 1 starts a second feed request; any other number just updates the grid. For
        // example setData(list, 1) replaces the grid and fetches page 1 of the feed again.
        if (num == 1) {
            getFollowDynamicList();//获取关注动态
        }
    }


    /**
     * Unlike setData, an empty list is ignored here as well, so the suggested row keeps its
     * previous users when none come back.
     */
    public void setRemmData(List<UserDetails> data) {
        getView();
        if (data != null && data.size() > 0) {
            followRommAdapter.setNewData(data);
        }
    }

    /**
     * 获取关注动态列表
     */
    private void getFollowDynamicList() {
        // Always asks for page 1 with type "follow". This feed has no paging, so each answer
        // replaces the whole list.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("type", "follow");
        // A refusal hands its text and is not parsed; of an answer, only the data field
        // decides whether the list changes.
        httpUtils.post("/trends/get_trends_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String result, int code) {
                LogUtils.e("获取热门动态列表：" + result);
                Type type = new TypeToken<BaseResult<List<Trends>>>() {
                }.getType();
                Gson gson = new Gson();
                BaseResult<List<Trends>> baseResult = isSucceed ? gson.fromJson(result, type) : null;
                List<Trends> trends = baseResult == null ? null : baseResult.getData();
                // A null data field leaves the feed untouched, while an empty list clears it.
                if (trends != null) {
                    followViewAdapter.setNewData(trends);
                }
            }
        });
    }


    /**
     * 关注会员
     */
    private void setFollow(String userid, final OnRequeClickListener onRequeClickListener) {
        // Success is judged by code == 0, not by isSucceed. On success the listener gets true, a
        // toast confirms and an event is posted; on any other code the listener gets false and the
        // response text is shown as the toast.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);

        httpUtils.post("/friend/follow_user.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String responseStr, int code) {
                if (code == 0) {
                    onRequeClickListener.onRequestClick(true);
                    ToastUtil.showShortToastCenter("已关注");
                    // The EventMessage is named "refresh_follow_num" with an empty payload and
                    // goes to the default EventBus. It is posted after the listener has already
                    // updated the row.
                    EventBus.getDefault().post(new EventMessage("refresh_follow_num", ""));
                } else {
                    onRequeClickListener.onRequestClick(false);
                    ToastUtil.showShortToastCenter(responseStr);
                }
            }
        });
    }


    /**
     * 举报
     *
     * @param mTrends
     */
    public void AccusationUser(Trends mTrends) {

        // A trend whose islock is "Y" cannot be reported. The unlock_report text is shown and no
        // dialog opens.
        if (mTrends.getIslock().equals("Y")) {
            ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.unlock_report));
            return;
        }
        // The dialog gets the trend owner's id, the fixed value "2" and the trend id.
        AccusationDialog dialog = new AccusationDialog(mTrends.getUserid(), "2", mTrends.getTrendid());
        dialog.show(mFragmentManager);
    }


    /**
     * 点赞
     *
     * @param trendid
     * @param cmd
     * @param onRequeClickListener
     */
    private void dianzan(String trendid, String cmd, final OnRequeClickListener onRequeClickListener) {
        // Sends the trend id and cmd; the only caller in this view passes "Y". As in setFollow,
        // success means code == 0 and the listener decides what the row shows. Any other code also
        // toasts the returned text.
        Map<String, Object> params = new HashMap<>();
        params.put("trendid", trendid);
        params.put("cmd", cmd);
        httpUtils.post("/trends/evaluation_trend.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String result, int code) {
                if (code == 0) {
                    onRequeClickListener.onRequestClick(true);
                } else {
                    onRequeClickListener.onRequestClick(false);
                    ToastUtil.showShortToastCenter(result);
                }
            }
        });
    }

    @Override
    protected int rootLayout() {
        return R.layout.debug_follow_layout;
    }

    /**
     * Grid cell for one followed user: avatar from smallheadpho, area in item_look and nickname in
     * item_name. Clicks are handled by the listener set in bindView, not here.
     */
    class FollowListAdapter extends BaseQuickAdapter<FollowUser, BaseViewHolder> {


        FollowListAdapter(List<FollowUser> data) {
            super(R.layout.debug_follow_list_layout, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, FollowUser item) {
            RoundImage img = helper.getView(R.id.item_img);
            onLoadImageGlide(item.getSmallheadpho(), img);
            helper.setText(R.id.item_look, item.getArea())
                    .setText(R.id.item_name, item.getNickname());
        }
    }


    /**
     * Suggested-user cell with a follow button. Its state is kept on the UserDetails item, so it
     * survives scrolling.
     */
    class FollowRommAdapter extends BaseQuickAdapter<UserDetails, BaseViewHolder> {


        FollowRommAdapter(List<UserDetails> data) {
            super(R.layout.debug_follow_romm_layout, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, final UserDetails item) {
            RoundImage img = helper.getView(R.id.item_pic);
            onLoadImageGlide(item.getSmallheadpho(), img);
            helper.setText(R.id.item_name, item.getNickname());
            final Button btn = helper.getView(R.id.item_btn);
            // A fresh listener is set on each bind, replacing the previous user's one on a reused
            // row. It captures this item and this button.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFollow(item.getUserid(), new OnRequeClickListener() {
                        @Override
                        public void onRequestClick(boolean isSucceed) {
                            // On failure nothing changes here, because setFollow has already shown
                            // the server text. On success the item is marked "Y", so a later bind
                            // keeps the button disabled.
                            if (isSucceed) {
                                item.setIsFollow("Y");
                                btn.setText("已关注");
                                btn.setClickable(false);
                            }
                        }
                    });
                }
            });
            // Rows are reused for other users: the button shows this user's own follow state.
            btn.setText("Y".equals(item.getIsFollow()) ? "已关注" : mContext.getString(R.string.follow));
            btn.setClickable(!"Y".equals(item.getIsFollow()));

        }
    }

    /**
     * Feed row for one trend: author header, text, time and area, a gender badge with age,
     * pictures, a greeting button, an approval count and a more menu.
     */
    class FollowViewAdapter extends BaseQuickAdapter<Trends, BaseViewHolder> {


        FollowViewAdapter(List<Trends> data) {
            super(R.layout.debug_item_dynamicfujin_layout, data);

        }

        @Override
        protected void convert(final BaseViewHolder helper, final Trends item) {
            final RoundImage mImageView = helper.getView(R.id.item_pic);
            onLoadImageGlide(item.getSmallheadpho(), mImageView);
            // dateline is in seconds and is multiplied by 1000 to get milliseconds. It is
            // formatted twice, as a date and then with the pattern "a h:mm", and the two parts are
            // joined by a tab. For example, dateline "60" becomes 60000 ms. item_city then reads
            // date, tab, time, a comma and the area.
            String pattern = "yyyy-MM-dd";
            String timeString = TimeUtils.millis2String(Long.parseLong(item.getDateline()) * 1000, pattern) +
                    "\t" + TimeUtils.millis2String(Long.parseLong(item.getDateline()) * 1000, "a h:mm");
            helper.setText(R.id.item_name, item.getNickname())
                    .setText(R.id.item_content, item.getTitle())
                    .setText(R.id.item_city, timeString + "," + item.getArea())
                    .setText(R.id.item_dianzan, item.getEvaluationok());
            // Gender "2" shows nv_layout with the age and hides nan_layout; any other value does
            // the reverse. Both branches set both visibilities because a reused row may hold
            // either state.
            if (item.getGender().equals("2")) {
                helper.setVisible(R.id.nan_layout, false);
                helper.setVisible(R.id.nv_layout, true);
                helper.setText(R.id.nv_age, item.getAge());

            } else {
                helper.setVisible(R.id.nv_layout, false);
                helper.setVisible(R.id.nan_layout, true);
                helper.setText(R.id.nan_age, item.getAge());
            }

            // Tapping the author's avatar opens UserDetailsActivity with the trend's user id.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserDetailsActivity.class);
                    intent.putExtra("id", item.getUserid());
                    mContext.startActivity(intent);
                }
            });

            RoundImage img = helper.getView(R.id.img_1);
            RecyclerView mRecyclerView = helper.getView(R.id.img_recycler);
            // More than one picture goes into a 3-column grid. Otherwise the single image view
            // shows the first picture, if there is one.
            if (item.getPictures().size() > 1) {
                img.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A new child adapter and grid manager are made on every bind, so a reused row
                // never keeps the previous trend's pictures.
                FollowViewChildAdapter followViewChildAdapter = new FollowViewChildAdapter(item.getPictures());
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                mRecyclerView.setAdapter(followViewChildAdapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                if (item.getPictures().size() > 0) {
                    onLoadImageGlide(item.getPictures().get(0).getConverurl(), img);
                }
                img.setVisibility(View.VISIBLE);
                // Tapping the single image previews the same first-picture URL it loaded; without
                // a picture it does nothing.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getPictures().size() > 0) {
                            UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getPictures().get(0).getConverurl());
                        }
                    }
                });
            }

            // item_dzh opens a SayHellowDialog aimed at the trend's author. It is given 0, then
            // the user id, nickname and avatar.
            helper.setOnClickListener(R.id.item_dzh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayHellowDialog sayHellowDialog = new SayHellowDialog(mContext,
                                    0,
                                    item.getUserid(),
                                    item.getNickname(),
                                    item.getSmallheadpho());
                    sayHellowDialog.show();
                }
            });
            final ImageView dzImage = helper.getView(R.id.item_dz);
            // The icon's selected state follows is_up: 0 is unselected and any other value is
            // selected. It is set on every bind so a reused row does not keep the last trend's
            // state.
            if (item.getIs_up() == 0) {
                dzImage.setSelected(false);
            } else {
                dzImage.setSelected(true);
            }
            dzImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A locked trend (islock "Y") only shows the unlock_like text, and no request
                    // is sent.
                    if (!item.getIslock().equals("Y")) {

                        dianzan(item.getTrendid(), "Y", new OnRequeClickListener() {
                            @Override
                            public void onRequestClick(boolean isSucceed) {
                                if (isSucceed) {
                                    dzImage.setSelected(true);
                                    item.setIs_up(1);
                                    // The count is kept as a string. It is parsed, raised by one
                                    // and written back, so "7" becomes "8", and then shown in
                                    // item_dianzan. After a success the icon also stops taking
                                    // clicks.
                                    int like = Integer.parseInt(item.getEvaluationok()) + 1;
                                    item.setEvaluationok(String.valueOf(like));
                                    dzImage.setClickable(false);
                                    helper.setText(R.id.item_dianzan, item.getEvaluationok());
                                }
                            }
                        });
                    } else {

                        ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.unlock_like));

                    }
                }
            });
            // item_move opens an action sheet. Report is always there; delete is added only when
            // PersonalFragment.VERIFY equals "4".
            helper.setOnClickListener(R.id.item_move, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionSheetDialog.OnSheetItemClickListener oslistener = new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Case 1 runs the report path and case 2 the delete request, matching
                            // the order in which the items are added below. Any other index does
                            // nothing.
                            switch (which) {
                                case 1: {
                                    AccusationUser(item);
                                    break;
                                }


                                case 2: {
                                    // Success and failure both toast the message; a deleted trend
                                    // leaves this list.
                                    new DebugService().deleteTrends(item.getUserid(),
                                            item.getTrendid(),
                                            new ReqCallback<String>() {
                                                @Override
                                                public void onSuccess(String message) {
                                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                                    // List.remove(Object) drops the first entry equal to
                                                    // this item from the adapter's data.
                                                    // notifyDataSetChanged then redraws the whole list
                                                    // rather than one position.
                                                    followViewAdapter.getData().remove(item);
                                                    followViewAdapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onFail(int code, String message) {
                                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                                }

                                            });

                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    };

                    ActionSheetDialog sheetDialog = new ActionSheetDialog(mContext);
                    // The report item goes in through the builder chain, so it is always first.
                    // The delete item is appended afterwards, only when the check below passes.
                    sheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(true).setCancelText(mContext.getResources().getString(R.string.cancel)).
                            addSheetItem(MiChatApplication.getContext().getResources().getString(R.string.report), ActionSheetDialog.SheetItemColor.Blue,
                                    oslistener);

                    if ("4".equals(PersonalFragment.VERIFY)) {
                        sheetDialog.addSheetItem(mContext.getString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue,
                                oslistener);
                    }
                    sheetDialog.show();
                }
            });

        }
    }


    /**
     * One cell per picture of a multi-picture trend. Tapping a cell previews that cell's own
     * converurl, while the single-image path always previews the first picture.
     */
    class FollowViewChildAdapter extends BaseQuickAdapter<Trends.PicturesBean, BaseViewHolder> {
        public FollowViewChildAdapter(List<Trends.PicturesBean> pictures) {
            super(R.layout.debug_dt_child_layout, pictures);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Trends.PicturesBean item) {
            RoundImage img = helper.getView(R.id.img_1);
            onLoadImageGlide(item.getConverurl(), img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getConverurl());
                }
            });
        }
    }


}
