/*
 * Walks SoulManActivity through the pages it swaps into soul_container: the timed card show, the
 * choice list, the refusal list and the match page, then back to the card show. Time moves only
 * through idleFor on the paused main looper, so the timed steps run without real waiting. page()
 * idles first so that fragment changes already committed are in place before the container is
 * read.
 */
package com.alrilix.momo.soul.man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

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
        // Card 9 appears after 8 × 2.4 = 19.2 s and the choice follows 3 s later, at 22.2 s. At 21
        // s the watch page still shows 9, and 1.3 s more (22.3 s) crosses the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        SoulManSelectFragment select = (SoulManSelectFragment) page(host);
        // The choice list has one row per card watched.
        assertEquals(9, select.recyclerView.getAdapter().getItemCount());
        // Emptied while reveals are still queued: they are dropped; a new list's rows show.
        SoulManSelectAdapter adapter = (SoulManSelectAdapter) select.recyclerView.getAdapter();
        adapter.setList(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No row views remain once the list is empty, even though reveals had been queued.
        assertEquals(0, select.recyclerView.getChildCount());
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b", "c", "d")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // All four new rows are laid out and row 3 is visible after a second, so their reveals
        // ran.
        assertEquals(View.VISIBLE, select.recyclerView.getChildAt(3).getVisibility());
        // A tap on a choice row leads to the refusal page, and a tap on one of its rows leads to
        // the match page.
        select.recyclerView.getChildAt(2).performClick();
        SoulManRejectFragment reject = (SoulManRejectFragment) page(host);
        reject.recyclerView.getChildAt(3).performClick();
        assertTrue(page(host) instanceof SoulManMatchingSuccessFragment);

        // tv1 on the match page starts over with the card show.
        host.findViewById(R.id.tv1).performClick();
        assertTrue(page(host) instanceof SoulManWatchGirlFragment);
    }
}
