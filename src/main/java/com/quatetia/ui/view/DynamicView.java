package com.quatetia.ui.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quatetia.entity.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A trend list like NearView whose avatars open the user's 动态 page; a like given there posts
 * refresh_dynamic_like, which reloads this list.
 */
public class DynamicView extends NearView {

    public DynamicView(Context context, String type) {
        super(context, type, ((FragmentActivity) context).getSupportFragmentManager());
        detailsPage = 1;
    }

    /** Listens while its page is in a window: it stops when the page goes (the main screen closed). */
    @Override
    protected void bindView(View view) {
        super.bindView(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(DynamicView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(DynamicView.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if ("refresh_dynamic_like".equals(message.getType())) refreshData();
    }
}
