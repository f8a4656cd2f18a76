package com.alrilix.momo.home.ui.fragment;

/** The logged-in user's state that other screens read. */
public class PersonalFragment {
    /** The logged-in user's verify state (UserInfo.verify, set where the own user info arrives); "4" may delete trends. */
    public static String VERIFY;
}
