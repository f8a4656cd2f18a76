/*
 * Base for centred dialogs that always use the CustomProgressDialog style. Subclasses supply a
 * layout id, a hook that receives the inflated root, and whether touching outside cancels.
 * onCreate applies the cancel rule, sizes the window to full width and content height, inflates
 * and sets the content view, and only then calls initLayout, so find() works inside initLayout.
 */
package com.quatetia.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alrilix.momo.R;

public abstract class BaseAlertDialog extends Dialog {

    /**
     * The context given to the constructor; it is used for inflation, so a themed context affects
     * how the layout looks.
     */
    public Context mContext;
    protected abstract int bindLayout();

    protected abstract void initLayout(View view);


    protected BaseAlertDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each subclass decides outside-touch cancelling through onTouchOutside, which is read
        // once per onCreate.
        setCanceledOnTouchOutside(onTouchOutside());
        setAttributes();
        View view = LayoutInflater.from(mContext).inflate(bindLayout(), null);
        setContentView(view);
        // Called after setContentView, so view ids in the layout can be found both through the
        // view argument and through find().
        initLayout(view);
    }


    protected abstract boolean onTouchOutside();


    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException where the result is
     * assigned, and a missing id returns null.
     */
    protected <T extends View> T find(int id) {
        return (T) findViewById(id);
    }


    public void showSnackbar(String value) {
        // Anchored to the dialog's own decor view so the snackbar appears inside the dialog
        // window; the null listener makes the "Action" button do nothing but dismiss.
        Snackbar.make(getWindow().getDecorView(), value, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    private void setAttributes() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding lets MATCH_PARENT reach the screen edges instead of stopping
        // at any padding the style adds.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
