/*
 * Dialog that sets a memo name for another user. It shows that user's nickname and avatar, keeps
 * the typed name within 16 GB18030 bytes, and sends it through FriendshipService. Success posts a
 * RefreshNicknameEvent carrying the returned data. Success and failure both dismiss the dialog.
 * The data fields must be set through the four-argument constructor before bindView runs. bindView
 * binds the views with ButterKnife and wires the filter and watcher, and onDestroyView releases
 * the binding.
 */
package com.alrilix.momo.home.ui.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alrilix.momo.R;
import com.alrilix.momo.chat.service.FriendshipService;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.common.utils.GlideInstance;
import com.alrilix.momo.common.widget.BaseCenterDialog;
import com.alrilix.momo.home.event.RefreshNicknameEvent;
import com.alrilix.momo.utils.StringUtil;
import com.alrilix.momo.utils.ToastUtil;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;

public class SetMemoNameDialog extends BaseCenterDialog {


  TextView tvNickname;
  EditText etMemoname;
  ImageView ivClean;
  RoundButton rbCancle;
  RoundButton rbClean;
  RoundButton rbCommit;
  LinearLayout llSetmemoname;
  CircleImageView ivHeadpho;
  Unbinder unbinder;
  /**
   * These three values come only from the four-argument constructor; with the empty constructor
   * they stay null and bindView skips the nickname and avatar.
   */
  String userid;
  String headpho;
  String nickname;
  Context mContext;


  public SetMemoNameDialog(String userid, String headpho, String nickname, Context mContext) {
    this.userid = userid;
    this.headpho = headpho;
    this.nickname = nickname;
    this.mContext = mContext;
  }


  public SetMemoNameDialog() {
  }


  /**
   * Does nothing until binding has set etMemoname; bindView calls it as its last step, once the
   * field exists.
   */
  public void showKeyboard() {
    if (etMemoname != null) {
      etMemoname.setFocusable(true);
      etMemoname.setFocusableInTouchMode(true);
      etMemoname.requestFocus();
      // Focus is requested first because the input method attaches to the focused view.
      InputMethodManager imm = (InputMethodManager) etMemoname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(etMemoname, 0);
    }
  }

  @Override
  public void bindView(View v) {
    // Binding must come first, because every view field used below is null until ButterKnife fills
    // it; the returned Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, v);
    if (!StringUtil.isEmpty(nickname)) tvNickname.setText(nickname);
    // The avatar skips Glide's memory cache, keeps only the decoded resource on disk, and shows
    // head_default if loading fails.
    if (!StringUtil.isEmpty(headpho))
      GlideInstance.with(mContext).load(headpho).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.head_default).into(ivHeadpho);
    // setFilters replaces any filters already on the field, so the byte limit below is the only
    // one applied.
    etMemoname.setFilters(new InputFilter[]{inputFilter});
    etMemoname.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while there is text, so setText("") from either clear action
        // also hides it.
        if (TextUtils.isEmpty(etMemoname.getText())) {
          ivClean.setVisibility(View.GONE);
        } else {
          ivClean.setVisibility(View.VISIBLE);
        }


        // Every edit resets the text colour to opaque black.
        etMemoname.setTextColor(0xff000000);


      }


      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    showKeyboard();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view fields and click listeners set up by binding; calling it twice would throw.
    unbinder.unbind();
  }

  // Limits the memo name to 16 bytes in GB18030 encoding
  InputFilter inputFilter = new InputFilter() {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      try {
        // GB18030 uses 1 byte for ASCII and 2 for common Chinese characters, so 16 bytes holds 16
        // Latin letters or 8 Chinese characters. The range dstart..dend that the edit replaces
        // no longer counts; an insertion that would cross the limit is rejected whole.
        if (dest.toString().getBytes("GB18030").length
                - dest.subSequence(dstart, dend).toString().getBytes("GB18030").length
                + source.subSequence(start, end).toString().getBytes("GB18030").length > 16) {
          // Example: with 15 bytes already in the field, typing one Chinese character gives 15 + 2
          // = 17 > 16, so it is dropped, while an ASCII letter gives 16 and is kept.
          return "";
        } else {
          // A deletion (source empty) removes the whole range dstart..dend.
          return source;
        }
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      // Reached only when GB18030 is unsupported, in which case every edit is refused.
      return "";
    }
  };


  @Override
  public int getLayoutRes() {
    return R.layout.center_setmemoname;
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_clean:
        // Clearing alone sends nothing; the hint tells the user what an empty memo name will show.
        etMemoname.setText("");
        etMemoname.setHint("It displays the user's name after you removing the label.");
        break;
      case R.id.rb_cancle:
        dismiss();
        break;
      case R.id.rb_clean:
        // Removes the memo name: commits the empty text.
        etMemoname.setText("");
      case R.id.rb_commit:
        // Because of trim(), input made only of spaces sends an empty name, the same request
        // rb_clean sends.
        String memoName = etMemoname.getText().toString().trim();
        new FriendshipService().setUserMemoName(userid, memoName, new ReqCallback<String>() {
          @Override
          public void onSuccess(String data) {
            ToastUtil.showShortToastCenter("设置成功");
            // The value returned by the service is passed to EventBus subscribers as a
            // RefreshNicknameEvent.
            EventBus.getDefault().post(new RefreshNicknameEvent(data));
            dismiss();
          }

          @Override
          public void onFail(int code, String desc) {
            ToastUtil.showShortToastCenter(desc);
            // Failure also closes the dialog after showing the server's message, so a retry means
            // opening it again.
            dismiss();


          }
        });
        break;
    }
  }
}
