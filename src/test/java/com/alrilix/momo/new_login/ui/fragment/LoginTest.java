package com.alrilix.momo.new_login.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.activity.FastPayWebActivity;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.login.entity.UserSession;
import com.alrilix.momo.new_login.ui.activity.LoginActivity;
import com.quatetia.DebugMainActivity;
import com.quatetia.base.APP_URL;
import com.quatetia.base.OkHttpUtils;
import com.quatetia.utils.SharedPreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private static Context context() {
        return MiChatApplication.getContext();
    }

    /** The app's start: the manifest's LAUNCHER. */
    private static LoginActivity start() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static <T> T page(LoginActivity login, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") T page = (T) login.getSupportFragmentManager().findFragmentByTag(tag);
        return page;
    }

    /** The code login page, reached from the one-key page's link. */
    private static CodeLoginFragment codePage(LoginActivity login) {
        click(login.findViewById(R.id.other_login_tv));
        return page(login, CodeLoginFragment.TAG);
    }

    /** The code in the SMS that reached this device for the phone, as its user reads it. */
    private static String sms(String phone) {
        for (Notification n : shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            Matcher code = Pattern.compile("\\d{6}").matcher(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            if (phone.equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()) && code.find()) return code.group();
        }
        return null;
    }

    /** Asks a code for the phone; the one the SMS brings. */
    private static String sendCode(CodeLoginFragment page, String phone) {
        page.inputPhoneEt.setText(phone);
        click(page.requestCodeBtn);
        await(() -> sms(phone) != null);
        return sms(phone);
    }

    /** Types the code, ticks the agreement and logs in. */
    private static void login(CodeLoginFragment page, String code) {
        page.inputCodeEt.setText(code);
        page.checkBox.setChecked(true);
        click(page.getView().findViewById(R.id.login_tv));
    }

    /** The user the session is for, once the login screen made way for the main screen. */
    private static String onMain(LoginActivity login) {
        await(login::isFinishing);
        assertEquals(UserSession.getUserid(), AppConstants.SELF_ID);
        assertEquals(DebugMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return UserSession.getUserid();
    }

    /** Taps a view and lets the screen answer (a tap also re-enables the next one). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code from the SMS logs a registered phone in; the kept session opens the main screen at the next start. */
    @Test
    public void codeLoginOpensTheMainScreen() {
        LoginActivity login = start();
        CodeLoginFragment page = codePage(login);
        login(page, sendCode(page, "13800000002"));
        assertEquals("10002", onMain(login));

        LoginActivity again = start();
        assertTrue(again.isFinishing());
        assertEquals(DebugMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new phone registers (not without a nickname) with a random nickname, a picked avatar and a gender; the main screen has the new user's data. */
    @Test
    public void newPhoneRegisters() throws Exception {
        LoginActivity login = start();
        CodeLoginFragment page = codePage(login);
        login(page, sendCode(page, "13900000001"));
        await(() -> page(login, RegisterFragment.TAG) != null);
        RegisterFragment register = page(login, RegisterFragment.TAG);
        click(register.rbCommit);
        await(() -> "请输入昵称".equals(toast()));
        click(register.getView().findViewById(R.id.random_iv));
        String nickname = register.mNameEdit.getText().toString();
        assertTrue(nickname.length() > 2);

        click(register.mQuickHead);
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> ((Map<?, ?>) register.getArguments().getSerializable("params")).containsKey("headpho"));
        click(register.mQuickGirl);
        click(register.rbCommit);
        Map<String, Object> user = server.store.user(onMain(login));
        assertEquals(nickname, user.get("nickname"));
        assertEquals("2", user.get("sex"));
        assertEquals("13900000001", user.get("phone"));
        assertTrue(((String) user.get("headpho")).startsWith(server.getBaseUrl() + "uploads/"));
        assertEquals("可可", server.store.user("10004").get("nickname"));
        Robolectric.buildActivity(DebugMainActivity.class).setup();
        await(() -> ((String) SharedPreferencesUtil.getData("user_info", "")).contains(nickname));
    }

    /** WeChat: a new account registers (PARTY); the same account later signs in to that user (BY_THIRD), and after a cancellation registers anew. */
    @Test
    public void wechatAccountRegistersThenSignsIn() throws Exception {
        LoginActivity login = start();
        CodeLoginFragment code = codePage(login);
        code.checkBox.setChecked(true);
        click(code.wxLogin);
        await(() -> page(login, RegisterFragment.TAG) != null);
        RegisterFragment register = page(login, RegisterFragment.TAG);
        register.mNameEdit.setText("微信新人");
        click(register.mQuickMan);
        click(register.rbCommit);
        String userid = onMain(login);
        assertEquals("微信新人", server.store.user(userid).get("nickname"));

        UserSession.clear();
        LoginActivity later = start();
        click(codePage(later).wxLogin);
        assertEquals(userid, onMain(later));

        // Once the user is cancelled, the account registers anew, under an id not given before.
        new OkHttpUtils(context()).post(APP_URL.ACCOUNT_UNITE, null, (ok, result, errno) -> UserSession.clear());
        await(() -> UserSession.getToken() == null);
        LoginActivity again = start();
        click(codePage(again).wxLogin);
        await(() -> page(again, RegisterFragment.TAG) != null);
        RegisterFragment anew = page(again, RegisterFragment.TAG);
        anew.mNameEdit.setText("微信新人");
        click(anew.mQuickMan);
        click(anew.rbCommit);
        assertNotEquals(userid, onMain(again));
    }

    /** The start shows the one-key page; without a SIM number it leads to code login, else one click logs that number in. */
    @Test
    public void oneKeyLoginUsesTheSimNumber() {
        LoginActivity login = start();
        assertNotNull(page(login, OneKeyLoginFragment.TAG));
        click(login.findViewById(R.id.one_key_tv));
        await(() -> page(login, CodeLoginFragment.TAG) != null);
        login.onBackPressed();
        assertNull(page(login, CodeLoginFragment.TAG));
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000003");
        click(login.findViewById(R.id.one_key_tv));
        assertEquals("10003", onMain(login));
    }

    /** Refusals: unticked agreement, empty phone, wrong and expired codes; close and agreement page. */
    @Test
    public void refusals() {
        LoginActivity login = start();
        CodeLoginFragment page = codePage(login);
        assertEquals(View.VISIBLE, page.unCheckView.getVisibility());
        click(page.unCheckView);
        assertEquals(context().getString(R.string.login_agree_first), toast());
        page.checkBox.setChecked(true);
        assertEquals(View.GONE, page.unCheckView.getVisibility());

        click(page.requestCodeBtn);
        await(() -> "请输入手机号".equals(toast()));
        ShadowToast.reset();
        click(page.getView().findViewById(R.id.login_tv));
        await(() -> "请输入手机号".equals(toast()));

        String code = sendCode(page, "13800000001");
        login(page, code.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误".equals(toast()));
        server.store.codes.get("13800000001").put("expires", 0L);
        login(page, code);
        await(() -> "验证码已过期".equals(toast()));
        assertNull(UserSession.getToken());

        click(page.xieTv);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(FastPayWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "protocol/user_agreement.php?app_name=moduoduo", agreement.getStringExtra("URI"));
        click(page.getView().findViewById(R.id.iv_close));
        assertNull(page(login, CodeLoginFragment.TAG));
    }
}
