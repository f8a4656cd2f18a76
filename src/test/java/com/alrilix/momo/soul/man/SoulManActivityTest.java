package com.alrilix.momo.soul.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SoulManActivityTest extends AppTest {

    private static Fragment page(SoulManActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.soul_container);
    }

    @Test
    public void flowMovesFromWatchingToChoiceToRefusalToMatch() {
        SoulManActivity host = Robolectric.buildActivity(SoulManActivity.class).setup().get();
        SoulManWatchGirlFragment watch = (SoulManWatchGirlFragment) page(host);
        // Nine cards, 2.4 s each, then 3 s on the last one before the choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("9", watch.positionTv.getText().toString());
        assertTrue(page(host) instanceof SoulManWatchGirlFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        SoulManSelectFragment select = (SoulManSelectFragment) page(host);
        assertEquals(9, select.recyclerView.getAdapter().getItemCount());
        select.recyclerView.getChildAt(2).performClick();
        SoulManRejectFragment reject = (SoulManRejectFragment) page(host);
        reject.recyclerView.getChildAt(3).performClick();
        assertTrue(page(host) instanceof SoulManMatchingSuccessFragment);

        host.findViewById(R.id.tv1).performClick();
        assertTrue(page(host) instanceof SoulManWatchGirlFragment);
    }
}
