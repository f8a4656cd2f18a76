/*
 * Shows up to nine items in a grid, each labelled with its 1-based position, and reveals item
 * views one by one as they are attached to the window. Attaching a holder queues its view as
 * invisible. show then drains that queue through delayed ThreadManager tasks, and isRun keeps a
 * single task chain active at a time. A click posts a PageEvent carrying SoulManRejectFragment.TAG
 * on the default EventBus and hands the matching list element to the listener.
 */
package com.alrilix.momo.soul.man;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.share.ThreadManager;
import com.alrilix.momo.soul.PageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SoulManSelectAdapter extends RecyclerView.Adapter<SoulManSelectAdapter.Holder> {


    private OnClickListener listener;
    private List<Object> list;
    /**
     * Queue of views waiting to be revealed; setList empties it, so the reveal chain stops working
     * through views queued for the old data.
     */
    private List<View> itemViews = new ArrayList<>();

    public void setList(List<Object> list) {
        this.list = list;
        itemViews.clear();
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_soul_man_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position is captured at bind time, and the click handler later reads list.get at
        // that index; for example, index 0 shows "1".
        final int index = holder.getAdapterPosition();
        holder.position_tv.setText(String.valueOf(index + 1));
        holder.itemView.setOnClickListener((view) -> {
            EventBus.getDefault().post(new PageEvent(SoulManRejectFragment.TAG));
            if (listener != null) {
                listener.OnClick(list.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {

        // Caps the count at nine: a list of 12 gives 9, a list of 5 gives 5, and a null list still
        // gives 9 cells.
        return list != null ? Math.min(list.size(), 9) : 9;
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView position_tv;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Animation getAnimation() {
        return AnimationUtils.loadAnimation(MiChatApplication.getContext(), R.anim.item_anim);
    }
    /**
     * True while a reveal task is pending; show returns early in that case, so further attaches
     * only add to the queue.
     */
    private volatile boolean isRun=false;
    private void showAnimation(View view) {
        view.setVisibility(View.INVISIBLE);
        itemViews.add(view);
        show();
    }

    // Reveals queued item views one at a time, 160 ms apart
    private void show() {
        if (itemViews == null || itemViews.size() == 0 || isRun) {
            return;
        }
        // Set before posting, so calls that arrive during the delay don't start a second chain;
        // the task clears the flag and calls show again to reveal the next view.
        isRun = true;

        ThreadManager.postDelayed(() -> {
            // setList may empty the queue during the delay; in that case the chain just stops and
            // the flag is reset.
            if (itemViews.isEmpty()) {
                isRun = false;
                return;
            }
            View next = itemViews.remove(0);
            next.setVisibility(View.VISIBLE);
            next.startAnimation(getAnimation());
            isRun = false;
            show();
        }, 160);

    }

    @Override
    public void onViewAttachedToWindow(Holder holder) {
        super.onViewAttachedToWindow(holder);
        showAnimation(holder.itemView);
    }

    public interface OnClickListener {
        void OnClick(Object object);
    }
}
