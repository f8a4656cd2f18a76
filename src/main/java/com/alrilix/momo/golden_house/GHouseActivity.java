/*
 * Companion.start puts the house id and user id in the intent as house_id and userid. onCreate
 * shows them on one line, house id first and user id second.
 */
package com.alrilix.momo.golden_house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alrilix.momo.golden_house.entry.HouseList;

/** A user's golden house: shows the house and user it is handed. */
public class GHouseActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public void start(Context context, String houseId, String userId, HouseList.DataBean.ListBean house) {
            context.startActivity(new Intent(context, GHouseActivity.class).putExtra("house_id", houseId).putExtra("userid", userId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // A missing extra reads as null, which string concatenation shows as the text null, for
        // example 7 / null.
        text.setText(getIntent().getStringExtra("house_id") + " / " + getIntent().getStringExtra("userid"));
        setContentView(text);
    }
}
