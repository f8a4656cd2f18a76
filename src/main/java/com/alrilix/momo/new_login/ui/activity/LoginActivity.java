package com.alrilix.momo.new_login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alrilix.momo.login.entity.UserSession;
import com.alrilix.momo.new_login.ui.fragment.CodeLoginFragment;
import com.alrilix.momo.new_login.ui.fragment.OneKeyLoginFragment;
import com.alrilix.momo.new_login.ui.fragment.RegisterFragment;
import com.alrilix.momo.utils.ToastUtil;
import com.alrilix.signin.SignIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatetia.DebugMainActivity;
import com.quatetia.base.APP_URL;
import com.quatetia.base.OkHttpUtils;

import java.util.HashMap;

/**
 * The app's start: the login pages (one-key, code login, registration) swapped by their TAGs.
 * A sign-in keeps the server's session and opens the main screen; with a kept session a start goes
 * there at once. Logout clears the session and starts this screen again.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserSession.getToken() != null) {
            toMain();
        } else if (savedInstanceState == null) {
            show(new OneKeyLoginFragment(), OneKeyLoginFragment.TAG);
        }
    }

    /** Shows a page; the page before stays under it (back, or its close button, returns to it). */
    public void show(Fragment page, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(android.R.id.content, page, tag);
        if (manager.findFragmentById(android.R.id.content) != null) transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Posts credentials to a sign-in path. An answered session ({token, user}) is kept and opens the
     * main screen; an answer without one (nobody has these credentials) leads to registration.
     */
    public void signIn(String path, final HashMap<String, Object> params) {
        new OkHttpUtils(this).post(path, params, (ok, body, errno) -> {
            if (!ok) {
                ToastUtil.showShortToastCenter(this, body);
                return;
            }
            JsonElement data = new JsonParser().parse(body).getAsJsonObject().get("data");
            if (data.isJsonNull()) {
                Bundle args = new Bundle();
                args.putSerializable("params", params);
                RegisterFragment register = new RegisterFragment();
                register.setArguments(args);
                show(register, RegisterFragment.TAG);
                return;
            }
            JsonObject user = data.getAsJsonObject().getAsJsonObject("user");
            UserSession.save(data.getAsJsonObject().get("token").getAsString(), user.get("userid").getAsString(), user.get("sex").getAsString());
            toMain();
        });
    }

    private void toMain() {
        startActivity(new Intent(this, DebugMainActivity.class));
        finish();
    }

    /** The one-key page's button: the carrier's one-click login with this phone's number. */
    public void oneKeyLogin(View view) {
        SignIn.oneClick(this, (login, error) -> {
            if (login != null) {
                signIn(APP_URL.LOGIN, login);
            } else {
                ToastUtil.showShortToastCenter(this, error);
                otherLogin(view);
            }
        });
    }

    /** The one-key page's link: code login with any number. */
    public void otherLogin(View view) {
        show(new CodeLoginFragment(), CodeLoginFragment.TAG);
    }
}
