/*
 * Shows a paged list of trend posts from "/trends/get_trends_list.php", filtered by the type
 * passed to the constructor, with pull-to-refresh and load-more. bindView builds the list and
 * starts the first fetch. refreshData and onLoadDataList share the page counter: the first sets it
 * back to 1 and replaces the rows, and the second steps it forward and appends rows. Each row,
 * bound in NearViewAdapter.convert, wires avatar, picture, greeting, like and more-action taps.
 * Likes go through dianzan and reports through AccusationUser. Posts with more than one picture
 * get a nested NearViewChildAdapter grid.
 */
package com.quatetia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.quatetia.entity.Trends;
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

public class NearView extends BaseView {

    /**
     * Read only by AccusationUser, to show the report dialog.
     */
    private FragmentManager mFragmentManager;
    private SwipeRefreshLayout refresh;
    private NearViewAdapter mAdapter;
    private RecyclerView mRecycler;
    /**
     * Last page asked for. refreshData sets it to 1, and onLoadDataList moves it up before each
     * request and back down when the page comes back empty. It starts at 0, but the refreshData
     * call in bindView sets it to 1 before any load-more can run.
     */
    private int page = 0;
    /**
     * Sent as the "type" parameter of every list request, both refresh and load-more.
     */
    private String type;
    /** The UserDetailsActivity page an avatar opens (0 资料, 1 动态). */
    int detailsPage;
    /**
     * Any message stops the refresh spinner. onRefresh posts one with a 2 second delay, so the
     * spinner goes away after that time whether or not the request has answered.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            refresh.setRefreshing(false);
            return false;
        }
    });

    public NearView(Context context, String type, FragmentManager fragmentManager) {
        super(context);
        this.type = type;
        mFragmentManager = fragmentManager;
    }


    @Override
    protected int rootLayout() {
        return R.layout.debug_view_near_layout;
    }

    @Override
    protected void bindView(View view) {
        // Both views must exist in the root layout; everything below dereferences them.
        refresh = view.findViewById(R.id.refresh);
        mRecycler = view.findViewById(R.id.view_near_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NearViewAdapter(new ArrayList<>());
        mRecycler.setAdapter(mAdapter);
        // Passing mRecycler with the listener lets the adapter see when the user scrolls to the
        // end and then call onLoadDataList.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadDataList();
            }
        }, mRecycler);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onLoadDataList turns load-more off after an empty page. Without turning it back
                // on here, a refreshed list could never page further.
                mAdapter.setEnableLoadMore(true);
                refreshData();
                // The spinner is stopped by this delayed message, not by the response callback.
                mHandler.sendMessageDelayed(new Message(),2000);
            }

        });
        // First fetch. It runs as soon as the views are bound, so page is 1 before any load-more.
        refreshData();
    }

    /**
     * Replaces the list with the first page (page 1), so the next load-more asks for page 2. When
     * data is null, the current list stays.
     */
    void refreshData() {
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("type", type);
        httpUtils.post("/trends/get_trends_list.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                LogUtils.e("获取热门动态列表：" + response);
                // This local Type hides the field type. The field was already put into the request
                // map above, so the request still carries the constructor's value.
                Type type = new TypeToken<BaseResult<List<Trends>>>() {
                }.getType();
                // A refusal hands its text, not a list: it is not parsed.
                BaseResult<List<Trends>> result = isSucceed ? new Gson().fromJson(response, type) : null;
                List<Trends> data = result == null ? null : result.getData();
                if (data != null) {
                    // setNewData drops every row already shown, including pages appended by
                    // load-more.
                    mAdapter.setNewData(data);
                }
            }
        });
    }

    /**
     * Binds one Trends item into each debug_item_dynamicfujin_layout row and attaches all of the
     * row's tap handlers.
     */
    class NearViewAdapter extends BaseQuickAdapter<Trends, BaseViewHolder> {

        NearViewAdapter(List<Trends> data) {
            super(R.layout.debug_item_dynamicfujin_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Trends item) {
            //设置头像属性
            RoundImage itemPic = helper.getView(R.id.item_pic);
            onLoadImageGlide(item.getSmallheadpho(), itemPic);
            //说话时间
            long millis = Long.parseLong(item.getDateline()) * 1000L;
            // getDateline() holds seconds, so it is multiplied by 1000 to get milliseconds; for
            // example "60" becomes 60000. The text is the day as yyyy-MM-dd, a tab, then a 12-hour
            // time with its AM/PM marker. A dateline that is not a number makes parseLong throw
            // while the row is bound.
            String time = TimeUtils.millis2String(millis, "yyyy-MM-dd") + "\t" + TimeUtils.millis2String(millis, "a h:mm");

            helper.setText(R.id.item_name, item.getNickname())
                    .setText(R.id.item_content, item.getTitle())
                    .setText(R.id.item_city, time + "," + item.getArea())
                    .setText(R.id.item_dianzan, item.getEvaluationok());

            // Only gender "2" shows the nv_layout block with the age. Every other value, including
            // an empty one, shows the nan_layout block instead.
            if (item.getGender().equals("2")) {
                helper.setVisible(R.id.nan_layout, false);
                helper.setVisible(R.id.nv_layout, true);
                helper.setText(R.id.nv_age, item.getAge());

            } else {
                helper.setVisible(R.id.nv_layout, false);
                helper.setVisible(R.id.nan_layout, true);
                helper.setText(R.id.nan_age, item.getAge());
            }

            // Opens the user's details by id. detailsPage is read when the tap happens, so any
            // value set on this view later still applies to rows already bound.
            itemPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserDetailsActivity.class);
                    intent.putExtra("id", item.getUserid());
                    intent.putExtra("page", detailsPage);
                    mContext.startActivity(intent);
                }
            });
            RoundImage img_1 = helper.getView(R.id.img_1);
            RecyclerView recyclerView = helper.getView(R.id.img_recycler);

            // With two or more pictures, a new three-column grid adapter is built at every bind.
            // With exactly one picture, it is loaded into img_1. With none, img_1 is shown but no
            // image is loaded for it.
            if (item.getPictures().size() > 1) {
                img_1.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                NearViewChildAdapter adapter = new NearViewChildAdapter(item.getPictures());
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                img_1.setVisibility(View.VISIBLE);
                if (item.getPictures().size() > 0) {
                    onLoadImageGlide(item.getPictures().get(0).getConverurl(), img_1);
                }
                img_1.setVisibility(View.VISIBLE);
                img_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards the tap so a post with no pictures opens no preview.
                        if (item.getPictures().size() > 0) {
                            UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getPictures().get(0).getConverurl());
                        }
                    }
                });
            }
            //打招呼
            helper.setOnClickListener(R.id.item_dzh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The greeting text (item_dzh) and the greeting icon (img_dzh) open the same
                    // SayHellowDialog for the post's author.
                    SayHellowDialog dialog = new SayHellowDialog(mContext, 0, item.getUserid(), item.getNickname(), item.getSmallheadpho());
                    dialog.show();
                }
            });
            helper.setOnClickListener(R.id.img_dzh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayHellowDialog dialog = new SayHellowDialog(mContext, 0, item.getUserid(), item.getNickname(), item.getSmallheadpho());
                    dialog.show();
                }
            });
            //动态点赞
            ImageView dianzan = helper.getView(R.id.item_dz);
            // Any is_up value other than 0 counts as already liked.
            if (item.getIs_up() == 0) {
                dianzan.setSelected(false);
            } else {
                dianzan.setSelected(true);
            }

            dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A trend locked with "Y" cannot be liked; the user only sees the unlock_like
                    // message.
                    if (!item.getIslock().equals("Y")) {
                        dianzan(item.getTrendid(), "Y", new OnRequeClickListener() {
                            @Override
                            public void onRequestClick(boolean isSucceed) {
                                if (isSucceed) {
                                    dianzan.setSelected(true);
                                    item.setIs_up(1);
                                    // The count is raised locally instead of being fetched again,
                                    // for example "12" becomes "13". Turning off clicks stops this
                                    // bound view from sending a second like.
                                    int like = Integer.parseInt(item.getEvaluationok()) + 1;
                                    item.setEvaluationok(String.valueOf(like));
                                    dianzan.setClickable(false);
                                    helper.setText(R.id.item_dianzan, item.getEvaluationok());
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
                    ActionSheetDialog.OnSheetItemClickListener onSheetItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Report is added to the sheet first and delete second; this switch
                            // treats 1 as report and 2 as delete to match that order.
                            switch (which) {
                                case 1:
                                    AccusationUser(item);
                                    break;
                                case 2:
                                    // The server's result or failure message is shown as a toast.
                                    // A deleted trend leaves the list.
                                    new DebugService().deleteTrends(item.getUserid(), item.getTrendid(), new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Toast.makeText(mContext,result,Toast.LENGTH_SHORT).show();
                                            // The trend is removed from the adapter's own list,
                                            // and the whole list is redrawn.
                                            mAdapter.getData().remove(item);
                                            mAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();

                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext);
                    // The back key does not close the sheet, but a touch outside it does.
                    dialog.builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .setCancelText(mContext.getResources().getString(R.string.cancel))
                            .addSheetItem(MiChatApplication.getContext().getResources().getString(R.string.report), ActionSheetDialog.SheetItemColor.Blue,
                                    onSheetItemClickListener);
                    // The delete entry is added only when PersonalFragment.VERIFY is "4". Putting
                    // the literal first makes a null VERIFY give false rather than throw.
                    if ("4".equals(PersonalFragment.VERIFY)) {
                        dialog.addSheetItem(mContext.getString(R.string.delete),ActionSheetDialog.SheetItemColor.Blue,
                                onSheetItemClickListener);
                    }
                    dialog.show();

                }
            });

        }
    }

    /**
     * A locked trend ("Y") only shows the unlock_report message. Otherwise the report dialog gets
     * the author id, the fixed value "2" and the trend id.
     */
    public void AccusationUser(Trends item) {
        if (item.getIslock().equals("Y")) {
            ToastUtil.showShortToastCenter(MiChatApplication.getContext().getResources().getString(R.string.unlock_report));
        } else {
            AccusationDialog dialog = new AccusationDialog(item.getUserid(), "2", item.getTrendid());
            dialog.show(mFragmentManager);
        }
    }


    private void onLoadDataList() {
        // The counter moves up before the request is sent. For example, at page 3 this asks for
        // page 4; if page 4 is empty the counter goes back to 3, and load-more stays off until a
        // refresh.
        page++;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        httpUtils.post("/trends/get_trends_list.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                LogUtils.e("获取热门动态列表：" + response);
                Type type = new TypeToken<BaseResult<List<Trends>>>() {
                }.getType();
                BaseResult<List<Trends>> result = isSucceed ? new Gson().fromJson(response, type) : null;
                List<Trends> data = result == null ? null : result.getData();

                // A failed request, a body with no data, and an empty list are all treated as the
                // end of the list.
                if (data == null || data.size() <= 0) {
                    page--;
                    mAdapter.setEnableLoadMore(false);
                } else {
                    // New rows are appended and shown, and the next page may be asked.
                    mAdapter.addData(data);
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * code 0 counts as success. Any other code reports false and toasts the response. The listener
     * is called in both cases.
     */
    private void dianzan(String trendid, String cmd, OnRequeClickListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("trendid", trendid);
        map.put("cmd", cmd);
        // Success is decided by code alone; isSucceed is not read.
        httpUtils.post("/trends/evaluation_trend.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String response, int code) {
                if (code == 0) {
                    listener.onRequestClick(true);
                } else {
                    listener.onRequestClick(false);
                    ToastUtil.showShortToastCenter(response);
                }
            }
        });
    }

    /**
     * One picture per debug_dt_child_layout cell. A tap opens the preview for that cell's own
     * picture, not the first picture of the post.
     */
    class NearViewChildAdapter extends BaseQuickAdapter<Trends.PicturesBean, BaseViewHolder> {
        public NearViewChildAdapter(List<Trends.PicturesBean> data) {
            super(R.layout.debug_dt_child_layout, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, Trends.PicturesBean item) {
            RoundImage img_1 = helper.getView(R.id.img_1);
            onLoadImageGlide(item.getConverurl(), img_1);
            //点击看大图
            img_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserIntentManager.navToSingleHeadphoPreviewActivity(mContext, item.getConverurl());
                }
            });
        }
    }
}
