/*
 * Shows SoulManRejectAdapter items in a three-column grid with an extra top gap above every item.
 * Items of view type 0 fill a whole row, and all other items take one cell. initView builds the
 * adapter, layout manager and decoration, and it expects recyclerView to be set before it runs.
 * initData and lazyFetchData do nothing here.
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

public class SoulManRejectFragment extends MichatBaseFragment {
    private SoulManRejectAdapter adapter;
    RecyclerView recyclerView;

    public static final String TAG = "SoulManRejectFragment";

    @Override
    protected void initView() {
        adapter=new SoulManRejectAdapter();
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a type 0 item returns 3 and spans all columns, so the next item starts
                // a new row; three type 1 items return 1 each and share one row.
                int type = adapter.getItemViewType(position);
                if (type == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new Decoration());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_soul_man_reject;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyFetchData() {

    }


    static class Decoration extends RecyclerView.ItemDecoration {


        /**
         * Converted from 11 dp to pixels once, when the class is first loaded, through the
         * application context.
         */
        private static final int DP_11 = DimenUtil.dp2px(MiChatApplication.getContext(), 11);
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.top = DP_11;
        }
    }
}
