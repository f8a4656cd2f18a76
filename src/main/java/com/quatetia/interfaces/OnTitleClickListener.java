/*
 * Callback with no arguments for a click on a title.
 */
package com.quatetia.interfaces;

public interface OnTitleClickListener {
    void onTitleClick();
}
