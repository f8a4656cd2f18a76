/*
 * Builds the bar in code as three children of a RelativeLayout: a square back image pinned left, a
 * vertical title block centred in the parent, and a right-aligned frame, all the bar's 48dp
 * height. Setters change the image, colours and texts after construction. The centre block shows
 * its second line only when one is given, and the right frame holds one view at a time.
 */
package com.alrilix.momo.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the base activity: a back image on the left, a title (with an optional second
 * line) in the centre and a slot for a view on the right.
 */
public class TitleBarView extends RelativeLayout {

    /** Who hears the back image. */
    public interface TitleBarCall {
        /**
         * Taps on the back image always report false here.
         */
        void left_1_click(boolean isHasEdit);
    }

    private final ImageView left;
    private final TextView mainText;
    private final TextView subText;
    private final FrameLayout right;
    /**
     * Null until setTitleBarCall is called; taps before then are dropped.
     */
    private TitleBarCall call;

    public TitleBarView(Context context) {
        super(context);
        int height = dp(48);
        setMinimumHeight(height);
        left = new ImageView(context);
        left.setId(View.generateViewId());
        left.setPadding(dp(12), dp(12), dp(12), dp(12));
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) call.left_1_click(false);
            }
        });
        // The back image is a square of the bar's height, with 12dp padding around the picture.
        addView(left, new LayoutParams(height, height));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        mainText = new TextView(context);
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mainText.setTextColor(0xFF222222);
        subText = new TextView(context);
        subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        subText.setTextColor(0xFF666666);
        subText.setVisibility(GONE);
        center.addView(mainText);
        center.addView(subText);
        // Centred in the parent rather than between the side views, so the title stays in the
        // middle of the bar whatever the side widths are.
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);

        right = new FrameLayout(context);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);
    }

    private int dp(int value) {
        // Converts dp to pixels for this display and truncates to int; at density 3, dp(48) gives
        // 144 and dp(12) gives 36.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitleBarCall(TitleBarCall call) {
        this.call = call;
    }

    public void setLeftImage(int resId) {
        left.setImageResource(resId);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
     */
    public void setTitleBarBackColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setCenterText(String text) {
        mainText.setText(text);
        // Hides the second line, so a sub text set earlier by setCenterMainSubText disappears.
        subText.setVisibility(GONE);
    }

    /**
     * The title colour set here stays for later setCenterText calls, which never reset it.
     */
    public void setCenterText(String text, int colorRes) {
        setCenterText(text);
        mainText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setCenterMainSubText(String main, String sub) {
        mainText.setText(main);
        subText.setText(sub);
        // A null or empty sub text hides the second line, while the main text is always replaced.
        subText.setVisibility(sub == null || sub.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightView(View view) {
        // Clears the frame first, so each call replaces the previous right view rather than
        // stacking a new one beside it.
        right.removeAllViews();
        right.addView(view);
    }
}
