/*
 * Completes the params map LoginActivity.signIn stored as the "params" argument, then posts it
 * back through signIn. Taps set sex and nickname, the random button joins one entry of nick_first
 * with one of nick_last, and a picked photo adds headpho once its upload succeeds. While the
 * Bundle has not been parceled, getSerializable returns the stored map itself, so each put through
 * params() is still there when register is tapped.
 */
package com.alrilix.momo.new_login.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.base.MichatBaseFragment;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.new_login.ui.activity.LoginActivity;
import com.alrilix.momo.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.CircleImageView;
import com.quatetia.base.APP_URL;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Registration of whoever signed in without a user yet (a new phone with its code, or a new
 * WeChat/QQ account): nickname, avatar and gender, collected into the "params" argument.
 */
public class RegisterFragment extends MichatBaseFragment {
    public static final String TAG = "RegisterFragment";
    /**
     * Request code that ties the gallery's result to onActivityResult.
     */
    private static final int PICK_HEAD = 1;

    CircleImageView mQuickHead;
    EditText mNameEdit;
    LinearLayout mQuickGirl;
    LinearLayout mQuickMan;
    TextView rbCommit;
    private final Random random = new Random();

    @Override
    protected int getContentView() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyFetchData() {
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> params() {
        return (HashMap<String, Object>) getArguments().getSerializable("params");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_iv:
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(PICK_HEAD);
                break;
            case R.id.random_iv:
                String[] first = getResources().getStringArray(R.array.nick_first), last = getResources().getStringArray(R.array.nick_last);
                // Each part is drawn uniformly; e.g. arrays of 10 and 20 entries give 200 possible
                // names.
                mNameEdit.setText(first[random.nextInt(first.length)] + last[random.nextInt(last.length)]);
                break;
            case R.id.quick_login_girl:
            case R.id.quick_login_man:
                // Both views are set on every tap, so exactly one shows selected.
                mQuickGirl.setSelected(view == mQuickGirl);
                mQuickMan.setSelected(view == mQuickMan);
                // "2" for girl, "1" for man; until a gender is tapped the map has no sex key.
                params().put("sex", view == mQuickGirl ? "2" : "1");
                break;
            case R.id.register_tv:
                params().put("nickname", mNameEdit.getText().toString().trim());
                ((LoginActivity) getActivity()).signIn(params().containsKey("openid") ? APP_URL.PARTY : APP_URL.REGISTER_USER, params());
                break;
        }
    }

    /** The picked avatar shows at once and is uploaded; its URL goes with the registration. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks change nothing.
        if (requestCode != PICK_HEAD || resultCode != Activity.RESULT_OK) return;
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (picked.isEmpty()) return;
        // The local file shows before the upload, so the avatar appears even if the upload then
        // fails and headpho is never added.
        Glide.with(this).load(picked.get(0).getPath()).into(mQuickHead);
        HttpApi.upload(picked.get(0).getPath(), new ReqCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // A registration sent before this runs goes without headpho.
                params().put("headpho", url);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(mContext, msg);
            }
        });
    }
}
