/*
 * Builds a dialog entirely in code: a vertical layout with a title, the message text, and a row
 * holding a hidden negative button and a positive button. Both buttons report to the one listener
 * given at construction, passing the dialog and true for the positive button. The dialog does not
 * dismiss itself, so the listener must. The setters return the dialog so they can be chained after
 * construction, for example setTitle(...).setNegativeCloseShow().
 */
package com.alrilix.momo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A question with a title, a text and two buttons; the listener hears which was tapped. */
public class CustomDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final TextView title;
    private final Button negative;
    private final Button positive;

    public CustomDialog(Context context, int style, String content, final OnCloseListener listener) {
        super(context, style);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        title = new TextView(context);
        TextView text = new TextView(context);
        text.setText(content);
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        // Hidden until setNegativeCloseShow is called, so by default only the positive button can
        // answer and the listener only hears true.
        negative.setVisibility(View.GONE);
        positive = new Button(context);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(title);
        root.addView(text);
        root.addView(buttons);
        setContentView(root);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the choice; nothing here closes the dialog.
                listener.onClick(CustomDialog.this, false);
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CustomDialog.this, true);
            }
        });
    }

    /** Shows the negative button. */
    public CustomDialog setNegativeCloseShow() {
        negative.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setLeftTextColor(String color) {
        // Color.parseColor takes "#RRGGBB", "#AARRGGBB" or a colour name, and throws
        // IllegalArgumentException on any other string.
        negative.setTextColor(Color.parseColor(color));
        return this;
    }

    public CustomDialog setRightTextColor(String color) {
        positive.setTextColor(Color.parseColor(color));
        return this;
    }

    public CustomDialog setPositiveButton(String text) {
        positive.setText(text);
        return this;
    }

    public CustomDialog setNegativeButton(String text) {
        negative.setText(text);
        return this;
    }

    /**
     * With a String argument this overload is chosen over Dialog.setTitle(CharSequence), so the
     * text goes into the title TextView rather than the window title.
     */
    public CustomDialog setTitle(String text) {
        title.setText(text);
        return this;
    }
}
