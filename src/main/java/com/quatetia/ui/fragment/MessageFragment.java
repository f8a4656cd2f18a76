package com.quatetia.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alrilix.momo.R;
import com.alrilix.momo.home.ui.fragment.SessionListFragment;
import com.alrilix.momo.new_message_db.ConversionDB;
import com.google.gson.Gson;
import com.quatetia.base.DebugBaseFragment;
import com.quatetia.ui.activity.SeachMessageActivity;

/**
 * 消息 tab: the search entry over the system-message list (MessageListFragment) and the
 * conversation list (SessionListFragment).
 */
public class MessageFragment extends DebugBaseFragment {

    @Override
    public int layoutRes() {
        return R.layout.debug_fragment_message_layout;
    }

    @Override
    public void main() {
        if (getChildFragmentManager().findFragmentById(R.id.message_session) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.message_system, new MessageListFragment())
                    .add(R.id.message_session, new SessionListFragment())
                    .commit();
        }
        // Search runs over the conversations as they are now, handed over as JSON.
        getView().findViewById(R.id.message_seach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, SeachMessageActivity.class)
                        .putExtra("msg_list", new Gson().toJson(ConversionDB.queryAll())));
            }
        });
    }
}
