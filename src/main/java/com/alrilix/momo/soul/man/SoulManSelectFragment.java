/*
 * Lays out SoulManSelectAdapter's items in a three-column grid with small gaps around each cell.
 * initView creates the adapter, layout manager and decoration, and it needs recyclerView to be set
 * already. initData and lazyFetchData do nothing, so no list is given to the adapter here.
 */
package com.alrilix.momo.soul.man;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.base.MichatBaseFragment;
import com.alrilix.momo.utils.DimenUtil;

public class SoulManSelectFragment extends MichatBaseFragment {
    private SoulManSelectAdapter adapter;
    RecyclerView recyclerView;

    public static final String TAG = "SoulManSelectFragment";


    @Override
    protected void initView() {
        adapter = new SoulManSelectAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new Decoration());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_soul_man_select;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyFetchData() {

    }


    static class Decoration extends RecyclerView.ItemDecoration {


        /**
         * Converted to pixels once, when the class loads; DP_2 on each side gives 4 dp between
         * neighbouring cells and 2 dp at the grid's outer edges.
         */
        private static int DP_4 = DimenUtil.dp2px(MiChatApplication.getContext(), 4);
        private static int DP_2 = DimenUtil.dp2px(MiChatApplication.getContext(), 2);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.top = DP_4;
            outRect.left = DP_2;
            outRect.right = DP_2;
        }
    }
}
