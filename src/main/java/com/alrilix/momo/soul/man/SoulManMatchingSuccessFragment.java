package com.alrilix.momo.soul.man;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseFragment;
import com.alrilix.momo.soul.PageEvent;
import com.mm.framework.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * The match page: both heads side by side; each image/text pair leads on: 1 a new round, 2 back
 * to the choice, 3 another girl, 4 out of the match screen.
 */
public class SoulManMatchingSuccessFragment extends MichatBaseFragment {
    TextView matching_num;
    RecyclerView recyclerView;
    CircleImageView leftHeadIv;
    CircleImageView rightHeadIv;

    public static final String TAG = "SoulManMatchingSuccessFragment";

    @Override
    protected int getContentView() {
        return R.layout.fragment_soul_man_matching_success;
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv1 || id == R.id.tv1) {
            EventBus.getDefault().post(new PageEvent(SoulManWatchGirlFragment.TAG));
        } else if (id == R.id.iv2 || id == R.id.tv2) {
            EventBus.getDefault().post(new PageEvent(SoulManSelectFragment.TAG));
        } else if (id == R.id.iv3 || id == R.id.tv3) {
            EventBus.getDefault().post(new PageEvent(SoulManRejectFragment.TAG));
        } else {
            getActivity().finish();
        }
    }
}
