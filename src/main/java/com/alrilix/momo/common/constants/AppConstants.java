package com.alrilix.momo.common.constants;

import com.alrilix.momo.personal.entity.Upgrade;
import com.alrilix.momo.personal.model.SysParamBean;

/** The app's state that screens share. */
public class AppConstants {
    /** The MI build: hides the paid and social controls. */
    public static boolean IS_MI = false;
    /** The logged-in user (UserSession sets them). */
    public static String SELF_ID = "";
    /** "1" male, "2" female. */
    public static String SELF_SEX = "";
    public static SysParamBean sysParamBean;
    /** The newest release the server told of. */
    public static Upgrade upgrade;
    /** Gift lists by where they are sent from. */
    public static final String GIFTMODE_TYPE_MESSAGE = "message";
    public static final String GIFTMODE_TYPE_STORE = "store";
    /** Where an IM gift is sent from: the chat. */
    public static final String IMMODE_TYPE_MESSAGE = "message";
}
