package com.alrilix.momo.utils;

import android.support.v4.app.Fragment;

public class LifeCycleUtil {

    /** True while the fragment is added to a live activity. */
    public static boolean isAttach(Fragment fragment) {
        return fragment.isAdded() && !fragment.getActivity().isFinishing();
    }
}
