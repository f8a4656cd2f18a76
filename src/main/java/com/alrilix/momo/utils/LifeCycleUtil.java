package com.alrilix.momo.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class LifeCycleUtil {

    /** True while the fragment is added to a live activity. */
    public static boolean isAttach(Fragment fragment) {
        return fragment.isAdded() && !fragment.getActivity().isFinishing();
    }

    /** The screen is gone or going. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
