/*
 * Drives the profile editor in Robolectric against the test server. Before each test, user 10001's
 * profile is written to shared preferences and posted sticky on EventBus, and then the activity is
 * built. Helpers fill the text fields, tap views and run the main looper, open the city picker and
 * return its two lists, and answer the avatar pick with a temporary file. Each test saves through
 * the title bar's right button and checks the result code, the cached JSON and the server's user
 * map.
 */
package com.quatetia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.google.gson.Gson;
import com.quatetia.FeedTest;
import com.quatetia.base.APP_URL;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.UserInfo;
import com.quatetia.ui.fragment.UserFragment;
import com.quatetia.utils.SharedPreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import momo.server.MomoServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserInfoActivityTest extends FeedTest {
    private UserInfoActivity edit;

    /** The profile is cached and posted sticky as DebugMainActivity hands it on, then the editor opens. */
    @Before
    public void open() {
        // Called before putData so the static putData and getData calls, here and in the tests,
        // have the "youtan_share" store to work on.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication(), "youtan_share");
        SharedPreferencesUtil.putData("user_info", MomoServer.GSON.toJson(server.store.users.get("10001")));
        // Posted sticky because the activity only registers during setup, after this post; a plain
        // post would reach no one.
        EventBus.getDefault().postSticky(new EventMessage("user_info", MomoServer.GSON.toJson(server.store.users.get("10001"))));
        edit = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    @After
    public void close() {
        // Drops the sticky profile so that an editor built in a later test gets only the profile
        // that test posts.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Sets the four free-text fields in the order qm, hy, zy, sg; a value of blanks only leaves
     * that field unfilled (see savingNeedsEveryField).
     */
    private void fill(String qm, String hy, String zy, String sg) {
        edit.inputQm.setText(qm);
        edit.inputHy.setText(hy);
        edit.inputZy.setText(zy);
        edit.inputSg.setText(sg);
    }

    /** Taps a bound view; its listener takes the next tap once the main looper ran. */
    private static void tap(View view) {
        view.performClick();
        // Runs the work the click posted, so the view is ready for the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save() {
        edit.findViewById(R.id.tv_right).performClick();
    }

    /** The two lists of the city picker once the region data is read. */
    private ListView[] picker() {
        // Remembers the current dialog, because the picker appears only after the region data is
        // read and await needs a change to wait for.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        tap(edit.inputCity);
        await(() -> ShadowDialog.getLatestDialog() != before);
        // Depends on the dialog layout: the content's first child holds the province list at index
        // 0 and the second-level list at index 1.
        ViewGroup lists = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return new ListView[]{(ListView) lists.getChildAt(0), (ListView) lists.getChildAt(1)};
    }

    private static String entry(ListView list, int position) {
        return (String) list.getAdapter().getItem(position);
    }

    private void pickAvatar() throws Exception {
        tap(edit.userPic);
        // Takes the pick intent the tap started and answers it with RESULT_OK and a file URI
        // holding three bytes, which the editor then uploads on save.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A picked avatar is uploaded; birthday, city and the texts are kept locally and on the server; the result is 1. */
    @Test
    public void savesTheEditedProfileLocallyAndOnTheServer() throws Exception {
        pickAvatar();
        tap(edit.inputBirth);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is January; the saved birthday reads "2000-1-7", with the
        // month shown as month + 1.
        date.updateDate(2000, 0, 7);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ListView[] city = picker();
        // Province index 2 and then city index 1 give the area "广东 深圳" asserted below.
        city[0].performItemClick(null, 2, 0);
        city[1].performItemClick(null, 1, 0);
        edit.inputName.setText("小雨点");
        fill("真诚", "单身", "画家", "166");
        save();
        // Saving is asynchronous (upload, then the profile request), so the test waits until the
        // editor finishes.
        await(edit::isFinishing);

        assertEquals(1, shadowOf(edit).getResultCode());
        UserInfo kept = new Gson().fromJson((String) SharedPreferencesUtil.getData("user_info", ""), UserInfo.class);
        assertEquals("广东 深圳", kept.getArea());
        assertEquals("2000-1-7", kept.getBirthday());
        assertTrue(kept.getHeadpho().startsWith(server.getBaseUrl() + "uploads/"));
        Map<String, Object> known = server.store.users.get("10001");
        // The server's copy can arrive after the editor finishes, so the test waits for the
        // nickname before it reads the other fields.
        await(() -> "小雨点".equals(known.get("nickname")));
        for (String[] field : new String[][]{{"area", "广东 深圳"}, {"birthday", "2000-1-7"}, {"headpho", kept.getHeadpho()}, {"smallheadpho", kept.getHeadpho()},
                {"qm", "真诚"}, {"hy", "单身"}, {"zy", "画家"}, {"sg", "166"}}) {
            assertEquals(field[0], field[1], known.get(field[0]));
        }
        // A Me tab built later (the main screen opened again) shows the saved profile.
        UserFragment me = new UserFragment();
        // A fresh Me tab reads the cached profile, so it shows the new nickname without another
        // server round trip.
        assertEquals("小雨点", ((TextView) host(me, 2000).findViewById(R.id.user_name)).getText().toString());
        // Unregisters the tab from the default bus, which outlives this test.
        EventBus.getDefault().unregister(me);
    }

    /** With no stored profile the filled form is saved all the same, and the editor opens again on it. */
    @Test
    public void savesWithoutAStoredProfile() {
        // An empty stored profile, followed by a fresh editor; birthday and city are typed
        // straight into their fields instead of going through the pickers.
        SharedPreferencesUtil.putData("user_info", "");
        edit = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        edit.inputName.setText("小雨点");
        edit.inputBirth.setText("2000-1-7");
        edit.inputCity.setText("广东 深圳");
        fill("真诚", "单身", "画家", "166");
        save();
        await(edit::isFinishing);
        assertEquals(1, shadowOf(edit).getResultCode());
        await(() -> "小雨点".equals(server.store.users.get("10001").get("nickname")));
        // A second editor, built after the save, fills its fields from the profile that save kept.
        edit = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("广东 深圳", edit.inputCity.getText().toString());
    }

    /** A picture upload that fails keeps the editor open and saves nothing. */
    @Test
    public void aFailedUploadSavesNothing() throws Exception {
        // Every picture upload now fails with status 500, so saving stops before the profile is
        // sent.
        server.route(APP_URL.UP_FILE, req -> {
            throw new MomoServer.Fail(500, "保存失败");
        });
        pickAvatar();
        edit.inputName.setText("小雨点");
        fill("真诚", "单身", "画家", "166");
        save();
        settle();
        assertFalse(edit.isFinishing());
        // "小雨" is the seeded nickname; it is unchanged because nothing was sent.
        assertEquals("小雨", server.store.users.get("10001").get("nickname"));
    }

    /** Every field must hold more than blanks, else nothing is kept. */
    @Test
    public void savingNeedsEveryField() {
        // sg holds only blanks, so it counts as empty and the whole save is refused.
        fill("真诚", "单身", "画家", "  ");
        save();
        assertEquals("请完善信息后提交", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The cached sg is still the seeded empty value, so nothing was written locally.
        assertEquals("", new Gson().fromJson((String) SharedPreferencesUtil.getData("user_info", ""), UserInfo.class).getSg());
    }

    /** The picker offers the provinces, then 海外 with the countries; a choice is shown as "first second". */
    @Test
    public void cityPickerOffersProvincesCitiesAndAbroad() {
        ListView[] city = picker();
        // Five provinces followed by 海外 at index 5.
        assertEquals(6, city[0].getAdapter().getCount());
        assertEquals("北京", entry(city[0], 0));
        city[0].performItemClick(null, 1, 0);
        assertEquals(3, city[1].getAdapter().getCount());
        assertEquals("浦东", entry(city[1], 0));
        city[0].performItemClick(null, 5, 0);
        assertEquals("海外", entry(city[0], 5));
        assertEquals("美国", entry(city[1], 0));
        // Picking in the second list writes "first second" into the city field and closes the
        // dialog.
        city[1].performItemClick(null, 1, 0);
        assertEquals("海外 日本", edit.inputCity.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
