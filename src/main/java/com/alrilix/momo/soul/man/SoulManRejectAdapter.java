/*
 * A fixed list of ten rows with no data behind it. Row 0 inflates a title layout, and rows 1 to 9
 * reuse SoulManSelectAdapter.Holder to show their own position number. Tapping a numbered row
 * posts a PageEvent for the matching-success page.
 */
package com.alrilix.momo.soul.man;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrilix.momo.R;
import com.alrilix.momo.soul.PageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The page after a refusal: a full-width line (view type 0), then the nine girls again; the one
 * picked now is a match.
 */
public class SoulManRejectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass for the
            // title row.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_soul_man_reject_title, parent, false)) {
            };
        }
        return new SoulManSelectAdapter.Holder(inflater.inflate(R.layout.item_soul_man_select, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title row has nothing to bind. Only rows 1 to 9 reach the cast to the select holder,
        // and getItemViewType guarantees they have that holder.
        if (position == 0) return;
        ((SoulManSelectAdapter.Holder) holder).position_tv.setText(String.valueOf(position));
        holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new PageEvent(SoulManMatchingSuccessFragment.TAG)));
    }

    @Override
    public int getItemCount() {
        return 10;
    }
}
