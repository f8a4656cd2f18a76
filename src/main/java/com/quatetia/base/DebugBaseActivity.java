/*
 * Base activity that maps the parent's layout and init hooks to two abstract methods, layoutRes
 * and main. initData runs the parent setup, stores the context, styles the status bar, creates the
 * HTTP helper and calls main last, so subclasses can use context and httpUtils inside main. It
 * also offers helpers for a title bar whose back area finishes the activity, a progress dialog,
 * Glide image loading and centred long toasts.
 */
package com.quatetia.base;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatetia.interfaces.OnTitleClickListener;
import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseActivity;
import com.alrilix.momo.utils.ProgressDialogUtils;
import com.alrilix.momo.utils.ToastUtil;

/**
 *  BaseActivity
 */
public abstract class DebugBaseActivity extends MichatBaseActivity {
    /**
     * Assigned in initData before main runs; null before that.
     */
    public Context context;
    public abstract int layoutRes();
    public OkHttpUtils httpUtils;
    public abstract void main();

    @Override
    protected int getLayoutResId() {
        return layoutRes();
    }


    @Override
    protected void initData() {
        super.initData();
        context = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the status bar is painted white.
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, LIGHT_STATUS_BAR draws dark icons, which stay readable on the
            // white bar; LAYOUT_FULLSCREEN lets content lay out under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        httpUtils = new OkHttpUtils(context);
        main();
    }

    /**
     * Returning false turns off the parent's title bar; screens that need one call showTitle with
     * views from their own layout.
     */
    @Override protected boolean hasTitleBar() {
        return false;
    }

    /**
     * The layout must contain head_title, rl_left and tv_right, or a NullPointerException follows;
     * the right label is made visible and forwards clicks to listene.
     */
    public  void showTitle(String title, String right_word,OnTitleClickListener listene){
        TextView head_title = this.findViewById(R.id.head_title);
        head_title.setText(title);

        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv_right = this.findViewById(cn.smssdk.gui.R.id.tv_right);

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(right_word);
        tv_right.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                listene.onTitleClick();
            }
        });
    }
        /**
         * Sets only the title text and the back action; tv_right is left as the layout defines it.
         */
        public  void showTitle(String title){
            TextView head_title = this.findViewById(R.id.head_title);
            head_title.setText(title);

            findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    public void showDialog(String text) {
        ProgressDialogUtils.showProgressDialog2(this, text);
    }

    public void dismissDialog() {
        ProgressDialogUtils.closeProgressDialog();
    }





    public void onLoadImageGlide(String imgeUrl, ImageView image) {

        // Unlike BaseView's version there is no fixed 300 by 300 size, so Glide sizes the image to
        // the target view.
        Glide.with(this)
                .load(imgeUrl)
                .thumbnail(0.2f)
                .into(image);
    }

    public void showToast(String msg){
        ToastUtil.showLongToastCenter(this,msg);
    }
}
