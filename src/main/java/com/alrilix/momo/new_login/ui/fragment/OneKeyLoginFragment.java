/*
 * Supplies fragment_one_key_login as the fragment's layout; initData, initView and lazyFetchData
 * are empty, so the fragment shows that layout without loading data or wiring views.
 */
package com.alrilix.momo.new_login.ui.fragment;

import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseFragment;

public class OneKeyLoginFragment extends MichatBaseFragment{
    public static final String TAG = "OneKeyLoginFragment";
    @Override
    protected void initData() {
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_one_key_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyFetchData() {

    }
}
