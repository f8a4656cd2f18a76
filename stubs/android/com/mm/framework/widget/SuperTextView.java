// Stand-in for the in-house framework's SuperTextView (stubs/android): a settings row showing
// its android:text as a label on the left; child views declared inside it are laid out as in a
// RelativeLayout (e.g. an arrow or a badge on the right).
package com.mm.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private final TextView left;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        left = new TextView(context);
        left.setText(a.getText(0));
        a.recycle();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        addView(left, params);
    }

    public void setLeftString(CharSequence text) {
        left.setText(text);
    }
}
