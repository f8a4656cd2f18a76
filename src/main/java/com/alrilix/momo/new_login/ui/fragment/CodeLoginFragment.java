/*
 * Drives the code-login page: onViewClicked and unCheckView take the tapped View, while initView
 * wires the agreement cover, the agreement link and the WeChat/QQ buttons. A code request disables
 * the send button and, once the code is sent, runs a 60-second countdown on it. Login posts phone
 * and code through LoginActivity.signIn, and the WeChat/QQ path posts type and openid the same
 * way, so the host activity must be LoginActivity for the casts to hold.
 */
package com.alrilix.momo.new_login.ui.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.common.base.MichatBaseFragment;
import com.alrilix.momo.new_login.ui.activity.LoginActivity;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.utils.ToastUtil;
import com.alrilix.signin.SignIn;
import com.quatetia.base.APP_URL;
import com.quatetia.base.OkHttpUtils;

import java.util.HashMap;

/**
 * Login with a phone and the SMS code sent to it, or with WeChat/QQ; the agreement must be ticked
 * first (uncheck_view lies over the login buttons until it is).
 */
public class CodeLoginFragment extends MichatBaseFragment {
    public static final String TAG = "CodeLoginFragment";

    EditText inputPhoneEt;
    EditText inputCodeEt;
    TextView requestCodeBtn;
    ImageView wxLogin;
    ImageView qqLogin;
    TextView xieTv;
    TextView helloTv;
    CheckBox checkBox;
    View unCheckView;

    @Override
    protected int getContentView() {
        return R.layout.fragment_code_login;
    }

    @Override
    protected void initView() {
        // Ticking hides the cover (GONE) so taps reach the buttons beneath; unticking shows it
        // again.
        checkBox.setOnCheckedChangeListener((box, checked) -> unCheckView.setVisibility(checked ? View.GONE : View.VISIBLE));
        xieTv.setOnClickListener(v -> UserIntentManager.navToWebViewActivity("", getString(R.string.about_agreement),
                OkHttpUtils.url(APP_URL.USER_INTRODUCTION), mContext));
        wxLogin.setOnClickListener(v -> third("wx"));
        qqLogin.setOnClickListener(v -> third("qq"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyFetchData() {
    }

    public void onViewClicked(View view) {
        // Read once for both branches that need it; trimmed so spaces around the number are not
        // sent.
        String phone = inputPhoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.send_tv:
                // Disabled at once so a second tap cannot start another request; it comes back
                // only on failure or when the countdown ends.
                requestCodeBtn.setEnabled(false);
                SignIn.sendCode(mContext, phone, (sent, error) -> {
                    if (sent == null) {
                        requestCodeBtn.setEnabled(true);
                        ToastUtil.showShortToastCenter(mContext, error);
                        return;
                    }
                    ToastUtil.showShortToastCenter(mContext, R.string.login_code_sent);
                    // 60000 ms counted in 1000 ms ticks; the label shows whole seconds left, e.g.
                    // 42500 ms left shows 42s, until onFinish restores the text.
                    new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long left) {
                            requestCodeBtn.setText(left / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            requestCodeBtn.setEnabled(true);
                            requestCodeBtn.setText(R.string.login_send_code);
                        }
                    }.start();
                });
                break;
            case R.id.login_tv:
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                params.put("code", inputCodeEt.getText().toString().trim());
                ((LoginActivity) getActivity()).signIn(APP_URL.LOGIN, params);
                break;
            case R.id.iv_close:
                // Acts like the back key, returning to the page LoginActivity.show left beneath.
                getActivity().onBackPressed();
                break;
        }
    }

    public void unCheckView(View view) {
        // Reached only through the cover, which is visible while the agreement is unticked.
        ToastUtil.showShortToastCenter(mContext, R.string.login_agree_first);
    }

    /** WeChat/QQ: the account's id from the platform, then its user (or registration). */
    private void third(final String platform) {
        // Type is the platform key (wx or qq) and openid what the platform returned;
        // APP_URL.BY_THIRD answers with a session or none, and none leads to registration with
        // these params.
        SignIn.authorize(mContext, platform, (openid, error) -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", platform);
            params.put("openid", openid);
            ((LoginActivity) getActivity()).signIn(APP_URL.BY_THIRD, params);
        });
    }
}
