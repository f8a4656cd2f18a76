package com.alrilix.momo.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.alrilix.momo.chat.bean.LocationInfoBean;
import com.alrilix.momo.home.ui.activity.OtherUserInfoActivity4;
import com.alrilix.momo.home.ui.fragment.AccusationDialog;
import com.google.gson.Gson;

/** Opens the screens of other users. */
public class HomeIntentManager {

    public static void navToOtherUserInfoActivity(Context context, String userId) {
        Intent intent = new Intent(context, OtherUserInfoActivity4.class);
        intent.putExtra("userid", userId);
        context.startActivity(intent);
    }

    /** The report dialog for a user. */
    public static void navToAccusationUser(Context context, String userId) {
        new AccusationDialog(userId, "1", "").show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /** Shows a place sent in a chat (a LocationInfoBean as JSON) in the device's map. */
    public static void navToSeeLocationActivity(Context context, String locationJson, int isSelf) {
        LocationInfoBean place = new Gson().fromJson(locationJson, LocationInfoBean.class);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + place.latitude + "," + place.longitude
                + "?q=" + Uri.encode(place.address == null ? "" : place.address))));
    }
}
