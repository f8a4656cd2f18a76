/*
 * Stand-in for the map SDK's place picker (stubs/android): shows the device's last known place
 * (LocationManager), named by the Geocoder where it can; "发送" hands it back as the
 * LocationInfoBean extra "location".
 */
package com.alrilix.location;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.chat.bean.LocationInfoBean;
import com.alrilix.momo.utils.ToastUtil;
import com.mm.framework.permissions.EasyPermissions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationPickActivity extends Activity {
    private static final String PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EasyPermissions.hasPermissions(this, PERMISSION)) show();
        else EasyPermissions.requestPermissions(this, getString(R.string.location_permission), 1, PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (EasyPermissions.hasPermissions(this, PERMISSION)) show();
        else finish();
    }

    private void show() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        if (last == null) {
            ToastUtil.showShortToastCenter(this, R.string.location_unknown);
            finish();
            return;
        }
        final LocationInfoBean place = new LocationInfoBean();
        place.latitude = last.getLatitude();
        place.longitude = last.getLongitude();
        place.address = String.format(Locale.US, "%.5f, %.5f", place.latitude, place.longitude);
        try {
            List<Address> named = new Geocoder(this).getFromLocation(place.latitude, place.longitude, 1);
            if (named != null && !named.isEmpty() && named.get(0).getAddressLine(0) != null) place.address = named.get(0).getAddressLine(0);
        } catch (IOException e) {
            // no geocoder service: the place keeps its coordinates as its name
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(place.address);
        Button send = new Button(this);
        send.setText(R.string.chat_send);
        send.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("location", place));
            finish();
        });
        root.addView(text);
        root.addView(send);
        setContentView(root);
    }
}
