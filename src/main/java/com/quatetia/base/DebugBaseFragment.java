/*
 * Base fragment that maps the parent's content-view and init hooks to the abstract layoutRes and
 * main. initView stores the context, creates the HTTP helper and then calls main, so both are
 * ready inside main. initData and lazyFetchData are empty here, which leaves all loading to main.
 * onDestroyView removes this fragment from EventBus if it is registered.
 */
package com.quatetia.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrilix.momo.common.base.MichatBaseFragment;

import org.greenrobot.eventbus.EventBus;

public  abstract  class DebugBaseFragment extends MichatBaseFragment {
    public abstract int layoutRes();
    public Context context;
    public abstract void main();
    public OkHttpUtils httpUtils;

    /**
     * Empty on purpose here: setup happens in initView, so a subclass overriding this must not
     * count on context or httpUtils being set yet.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return layoutRes();
    }

    @Override
    protected void initView() {
        // Reassigned each time initView runs, together with a new OkHttpUtils, because main may
        // run again when the view is recreated.
        context = getContext();
        httpUtils = new OkHttpUtils(context);
        main();
    }

    /** A subscriber registers in main(), which runs again when the view is made again (a tab page coming back). */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check lets fragments that never register pass through without calling unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void lazyFetchData() {

    }

    public void onLoadImageGlide(String imgeUrl, ImageView image) {

        // Uses the inherited mContext, not the context field set in initView.
        Glide.with(mContext)
                .load(imgeUrl)
                .thumbnail(0.2f)
                .into(image);
    }
}
