/*
 * The Companion starts the activity with the chosen recommended user as a serializable extra under
 * user. onCreate reads it back and shows only the nickname and user id in a single text view.
 */
package com.alrilix.momo.golden_house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alrilix.momo.golden_house.entry.HouseList;

/** Opening a golden house for a user: shows the user it is handed. */
public class AddHouseActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public void start(Context context, HouseList.DataBean.RecommendBean user) {
            context.startActivity(new Intent(context, AddHouseActivity.class).putExtra("user", user));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one Companion.start writes. Example: nickname x with id 42 shows
        // as x (42).
        HouseList.DataBean.RecommendBean user = (HouseList.DataBean.RecommendBean) getIntent().getSerializableExtra("user");
        TextView text = new TextView(this);
        text.setText(user.nickname + " (" + user.user_id + ")");
        setContentView(text);
    }
}
