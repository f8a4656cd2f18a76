/*
 * Runs a full post from the feed. The DynamicFragment is hosted on a tall screen, and the test
 * waits for the recommended list before opening the poster from the send button. There it is
 * refused an incomplete post, picks a temp picture, chooses a price from the dialog, types a title
 * and sends. The test then reads the stored trend from the server and refreshes the list to find
 * the new trend on top.
 */
package com.alrilix.momo.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.quatetia.FeedTest;
import com.quatetia.ui.fragment.DynamicFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AddTrendsActivityTest extends FeedTest {

    /** 发布 opens the poster; a picked picture is uploaded and the trend sent with title and price; it leads 推荐 after a refresh. */
    @Test
    public void postsATrendThatShowsInTheFeed() throws Exception {
        // The 4000 dp height gives the list room to lay out its rows, which the row and text
        // helpers read without scrolling.
        FragmentActivity main = host(new DynamicFragment(), 4000);
        RecyclerView recomm = ((ViewPager) main.findViewById(R.id.dynamic_view_pager)).getChildAt(0).findViewById(R.id.view_near_recycler);
        // On a freshly seeded server the recommended list holds seven rows once loaded.
        await(() -> recomm.getAdapter().getItemCount() == 7);
        main.findViewById(R.id.send_dynamic).performClick();
        // The poster is started for a result; replaying its intent into a real AddTrendsActivity
        // keeps whatever extras the feed passed.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        AddTrendsActivity add = Robolectric.buildActivity(AddTrendsActivity.class, started.intent).setup().get();
        // mRealLayout only becomes visible after the poster's own loading, so the send and grid
        // taps below wait for it.
        await(() -> add.mRealLayout.getVisibility() == View.VISIBLE);

        add.tvRight.performClick();
        // A send with neither picture nor title is refused with the trend_incomplete toast.
        assertEquals(MiChatApplication.getContext().getString(R.string.trend_incomplete), ShadowToast.getTextOfLatestToast());
        // Grid item 0 asks for content with ACTION_GET_CONTENT.
        add.gridview.performItemClick(null, 0, 0);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("picked", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Three bytes are enough content for the upload; after the result the grid counts 2, the
        // picked picture plus one more cell.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, add.gridview.getAdapter().getCount());
        // Runs work queued by the pick before the price dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        add.tvPrice.performClick();
        choose("10金币");
        add.etTitle.setText("新的动态");
        add.tvRight.performClick();
        // The poster finishes itself after a successful send and hands RESULT_OK back to the feed.
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // On a fresh server the new trend is stored under id 8, with the chosen price of 10 and
        // the single picked picture.
        Map<String, Object> posted = server.store.trends.get("8");
        assertEquals(10, posted.get("price"));
        assertEquals(1, ((List<?>) posted.get("pictures")).size());
        pull(recomm);
        // After the refresh the new trend is matched in row 0 by its title.
        await(() -> "新的动态".equals(text(row(recomm, 0), R.id.item_content)));
    }
}
