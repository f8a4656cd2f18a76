/*
 * Base for reusable view pieces that are not activities or fragments. Inflation is lazy: the first
 * getView call inflates rootLayout, creates the HTTP helper, then hands the root to bindView.
 * Later calls return the same view, so bindView runs at most once per instance. The helpers for
 * loading images, resolving colours and copying text all use the context passed in at
 * construction.
 */
package com.quatetia.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * BaseView
 *
 */
public abstract class BaseView  {

    /**
     * Null until the first getView call, which stays the only place that assigns it.
     */
    public View mView;
    protected abstract void bindView(View view);
    protected abstract int rootLayout();
    /**
     * Also null until getView runs, so subclasses must not use it before the view is requested.
     */
    public OkHttpUtils httpUtils;
    public  Context mContext;

    public BaseView(Context context){
        mContext = context;
    }

    public View getView() {
        if (mView == null) {
            // A null root with attachToRoot false returns the unattached layout root; the caller
            // adds it to a parent.
            mView = LayoutInflater.from(mContext).inflate(rootLayout(), null, false);
            httpUtils = new OkHttpUtils(mContext);
            bindView(mView);
        }
        return mView;
    }

    /**
     *  加载图片方法
     * @param imgeUrl
     * @param image
     */
    public void onLoadImageGlide(String imgeUrl, ImageView image) {
        Glide.with(mContext)
                .load(imgeUrl)                      // 网址
                .thumbnail(0.2f)                      // 显示原始图片20%大小
                .override(300, 300)          // 设计图片显示大小300*300,类型Int,单位px
                .into(image);

    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it against mContext's theme.
     */
    public  int getCol(int color){
        return ContextCompat.getColor(mContext, color);
    }

    protected void setClipboard(String text) {
        // Skips the "暂无" placeholder text and empty strings; a null text throws
        // NullPointerException from equals.
        if (text.equals("暂无") || text.length() < 1) return;

        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The null label gives the clip no description; only the text is copied.
        ClipData clipData = ClipData.newPlainText(null, text);
        // The null check covers a context that returns no clipboard service, in which case nothing
        // is copied.
        if(cmb != null){
            cmb.setPrimaryClip(clipData);
        }
    }
}
