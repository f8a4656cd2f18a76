/*
 * Callback that reports whether a request succeeded as a single boolean.
 */
package com.quatetia.interfaces;

public interface OnRequeClickListener {
    void onRequestClick(boolean isSucceed);
}
