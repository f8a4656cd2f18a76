/*
 * Base fragment whose lazy fetch is gated by two flags. onViewCreated runs initView and initData
 * and then marks the view ready. The fetch fires from whichever comes second, onViewCreated or
 * setUserVisibleHint(true). The flags make the fetch wait for a view and run at most once per
 * fragment instance.
 */
package com.alrilix.momo.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every fragment: inflates getContentView(), binds the views, then initView() and
 * initData(); lazyFetchData() runs once, the first time the fragment is visible.
 */
public abstract class MichatBaseFragment extends Fragment {

    protected Context mContext;
    /**
     * True only between onViewCreated and onDestroyView, so a visibility hint that arrives before
     * the view exists does nothing until onViewCreated checks again.
     */
    private boolean viewCreated;
    /**
     * Never reset, so a view recreated after onDestroyView does not fetch a second time.
     */
    private boolean fetched;

    protected abstract int getContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void lazyFetchData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // Set after the two hooks, so lazyFetchData only ever sees views that initView has already
        // prepared.
        viewCreated = true;
        fetchIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fetchIfVisible();
    }

    private void fetchIfVisible() {
        // Example: a pager calls setUserVisibleHint(true) before the view exists, so nothing runs;
        // onViewCreated then finds all three conditions true and fetches once.
        if (viewCreated && !fetched && getUserVisibleHint()) {
            fetched = true;
            lazyFetchData();
        }
    }
}
