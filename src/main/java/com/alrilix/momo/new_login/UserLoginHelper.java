package com.alrilix.momo.new_login;

import com.alrilix.momo.common.constants.AppConstants;

/** Login-side facts about this build. */
public class UserLoginHelper {

    /** Whether this is the MI build (AppConstants.IS_MI holds it). */
    public static boolean IS_MI() {
        return AppConstants.IS_MI;
    }
}
