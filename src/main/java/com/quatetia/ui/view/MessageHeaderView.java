/*
 * Supplies a header row for a RecyclerArrayAdapter list. It inflates the header layout, and on
 * each bind it writes the current time of day into item_time and makes a tap on the row open
 * DebugImActivity.
 */
package com.quatetia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatetia.ui.activity.DebugImActivity;
import com.quatetia.utils.TimeUtils;
import com.alrilix.momo.R;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MessageHeaderView implements RecyclerArrayAdapter.ItemView {

    private Context context;

    public MessageHeaderView(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.debug_header_gfmsg_layout, null);
    }

    @Override
    public void onBindView(View itemView) {
        TextView time = itemView.findViewById(R.id.item_time);
        // The shown time is the moment of binding, formatted with the a h:mm pattern, so it
        // changes only when the header is bound again.
        String timeStr = TimeUtils.millis2String(TimeUtils.getNowTimeMills(), "a h:mm");
        time.setText(timeStr);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, DebugImActivity.class));
            }
        });
    }
}
