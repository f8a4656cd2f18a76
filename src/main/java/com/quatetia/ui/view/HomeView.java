/*
 * Shows a two-column grid of users for one tab, whose name is fixed at construction and sent with
 * every request. bindView wires the grid, pull-to-refresh and load-more, then loads page 0.
 * refreshData resets page to 0 and replaces the list, while onLoadDataList raises page and
 * appends. Both paths share the page field, which is rolled back when a load-more returns nothing,
 * and mHandler stops the refresh spinner after a fixed delay instead of on the response.
 */
package com.quatetia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetia.base.BaseResult;
import com.quatetia.base.BaseView;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.UserDetails;
import com.quatetia.ui.activity.UserDetailsActivity;
import com.quatetia.utils.LogUtils;
import com.alrilix.momo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：用户列表页，按 type 请求对应的 tab
 */

public class HomeView extends BaseView {

    private HomeViewAdapter mAdapter;
    private String type;
    /**
     * The last page asked for: 0 after a refresh, raised by each load-more and lowered again when
     * one returns no users.
     */
    private int page = 0;
    private SwipeRefreshLayout refresh;
    private RecyclerView mRecycler;
    /**
     * Every message delivered here just stops the spinner. Returning false lets the Handler also
     * run its own handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            refresh.setRefreshing(false);
            return false;
        }
    });

    /**
     * Only stores the tab; the views and adapter are created later in bindView.
     */
    public HomeView(Context context, String type) {

        super(context);
        this.type = type;
    }

    @Override
    protected void bindView(View mRootLayout) {
        refresh = mRootLayout.findViewById(R.id.refresh);
        mRecycler = mRootLayout.findViewById(R.id.view_home_recycler);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new HomeViewAdapter(new ArrayList<UserDetails>());
        mRecycler.setAdapter(mAdapter);
        // The clicked position indexes the adapter's current data, which holds both refreshed and
        // appended pages.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, UserDetailsActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getUserid());
                mContext.startActivity(intent);
            }
        });

        mAdapter.setEnableLoadMore(true);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request from the adapter asks for the next page through
                // onLoadDataList.
                onLoadDataList();

            }

        }, mRecycler);
        //SwipeRefreshLayout
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turning load-more back on undoes an earlier empty page, so scrolling can fetch
                // more pages after a refresh.
                mAdapter.setEnableLoadMore(true); //启动上拉加载功能
                refreshData();
                // The spinner is stopped 2000 ms after the pull, whether or not the refresh answer
                // has arrived.
                mHandler.sendMessageDelayed(new Message(), 2000);

            }
        });
        //获取数据
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resets paging so the next load-more asks for page 1. lasttime is always sent as "0".
        page = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("tab", type);
        params.put("page", page);
        params.put("lasttime", "0");
        httpUtils.post("/friend/get_user_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String result, int code) {
                LogUtils.e("啦啦啦啦获取用户列表：" + result);
                List<UserDetails> userDetails = null;
                try {
                    Type type = new TypeToken<BaseResult<List<UserDetails>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // A parse error, or a null result that makes getData throw, is caught and
                    // ignored. userDetails then stays null and the grid is left as it was.
                    // isSucceed is not checked here, so the answer text is used only if it parses.
                    BaseResult<List<UserDetails>> baseResult = gson.fromJson(result, type);

                    userDetails = baseResult.getData();
                } catch (Exception e) {

                }
                if (userDetails != null) {
                    // Unlike load-more, an empty list is applied here and clears the grid.
                    mAdapter.setNewData(userDetails);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void onLoadDataList() {
        // The page is raised before the request, so the first load-more after a refresh asks for
        // page 1.
        page++;
        Map<String, Object> params = new HashMap<>();
        params.put("tab", type);
        params.put("page", page);
        params.put("lasttime", "0");

        httpUtils.post("/friend/get_user_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String result, int code) {
                LogUtils.e("获取动态列表：" + result);
                Type type = new TypeToken<BaseResult<List<UserDetails>>>() {
                }.getType();
                Gson gson = new Gson();
                // A refusal hands its text, not a list: it is not parsed.
                BaseResult<List<UserDetails>> baseResult = isSucceed ? gson.fromJson(result, type) : null;
                List<UserDetails> userDetails = baseResult == null ? null : baseResult.getData();
                // Only a non-empty list counts as more data.
                if (userDetails != null && userDetails.size() > 0) {
                    mAdapter.addData(userDetails);
                    mAdapter.loadMoreComplete();
                } else {
                    // An empty, null or refused answer rolls page back, so the same number is
                    // asked for next time. It also turns load-more off until the next
                    // pull-to-refresh. For example, if page 2 comes back empty, page returns to 1.
                    page--;
                    mAdapter.setEnableLoadMore(false);
                }
            }
        });
    }


    @Override
    protected int rootLayout() {
        return R.layout.debug_view_home_layout;
    }


    /**
     * Card for one user: avatar, packet_view_num as text in item_look, area, nickname and
     * memotext.
     */
    class HomeViewAdapter extends BaseQuickAdapter<UserDetails, BaseViewHolder> {


        HomeViewAdapter(List<UserDetails> data) {
            super(R.layout.debug_item_homeview_layout, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, UserDetails item) {
            ImageView mImageView = helper.getView(R.id.item_img);
            onLoadImageGlide(item.getSmallheadpho(), mImageView);
            helper.setText(R.id.item_look, String.valueOf(item.getPacket_view_num()))
                    .setText(R.id.item_city, item.getArea())
                    .setText(R.id.item_user_name, item.getNickname())
                    .setText(R.id.item_title, item.getMemotext());
            // On tabs other than "reomm" tagImg is not touched here, so it keeps whatever the row
            // layout gives it.
            ImageView tagImg = helper.getView(R.id.item_tag);
            // Tag icons are set only on the "reomm" tab. A tag not listed below shows no tag.
            if (type.equals("reomm")) {
                String tag = item.getPacket_user_tag();
                switch (tag) {
                    case "为你推荐":
                        tagImg.setImageResource(R.mipmap.debug_tag_1);
                        break;
                    case "红人":
                        tagImg.setImageResource(R.mipmap.debug_tag_2);
                        break;
                    case "人气":
                        tagImg.setImageResource(R.mipmap.debug_tag_3);
                        break;
                    case "尬聊王者":
                        tagImg.setImageResource(R.mipmap.debug_tag_4);
                        break;
                    case "最佳新秀":
                        tagImg.setImageResource(R.mipmap.debug_tag_5);
                        break;
                    default:
                        tagImg.setImageDrawable(null);
                        break;
                }
            }

        }
    }


}
