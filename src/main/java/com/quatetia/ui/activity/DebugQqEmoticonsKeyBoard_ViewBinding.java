/*
 * Binds the views of a chat input keyboard layout onto fields of a DebugQqEmoticonsKeyBoard and
 * sends its buttons' clicks to that object's handler methods. The constructor looks up each view
 * by resource id in the given source and stores it on the target. For each clickable button it
 * also attaches a debouncing listener and keeps the view in a private field of its own. The layout
 * carries a second set of buttons whose ids end in _no_show, and each of these calls the same
 * handler as its counterpart. unbind can run once after a completed construction: it nulls the
 * target's fields, detaches every stored listener and drops the target.
 */
package com.quatetia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.alrilix.momo.chat.ui.keyboard.widget.EmoticonsEditText;
import com.alrilix.momo.chat.ui.keyboard.widget.FuncLayout;

public class DebugQqEmoticonsKeyBoard_ViewBinding<T extends DebugQqEmoticonsKeyBoard> implements Unbinder {
  /**
   * Receives the views; it is set in the constructor and cleared by unbind, which treats null here
   * as a sign of a second call.
   */
  protected T target;

  /**
   * Each of the fourteen click-view fields below holds a view that was given a listener, so unbind
   * can later reset that listener to null; the target's own field for the same view is cleared
   * separately.
   */
  private View voiceClickView;

  private View emoticonClickView;

  private View plusClickView;

  private View sendGiftsClickView;

  private View redPacketClickView;

  private View callVideoClickView;

  private View callAudioClickView;

  private View voiceNoShowClickView;

  private View giftNoShowClickView;

  private View redPacketNoShowClickView;

  private View emoticonNoShowClickView;

  private View plusNoShowClickView;

  private View callAudioNoShowClickView;

  private View callVideoNoShowClickView;

  /**
   * Every id looked up here must exist in the source with the expected class. A missing view or a
   * wrong type makes the Finder throw, and the quoted description names the field and method.
   * Construction then stops part-way.
   */
  public DebugQqEmoticonsKeyBoard_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is first found
    // untyped, then cast for the field, then given a listener.
    View view;
    // Views with no click handler are fetched and cast in one call.
    target.etChat = finder.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EmoticonsEditText.class);
    target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnTalk = finder.findRequiredViewAsType(source, R.id.btn_talk, "field 'btnTalk'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'btn_voice'");
    target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    // Kept so unbind can detach this listener; the target's field for the view is nulled before
    // that step and cannot be used for it.
    voiceClickView = view;
    // The target parameter is final so this anonymous listener can call it;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_voice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_emoticon, "field 'btnEmoticon' and method 'btn_emoticon'");
    target.btnEmoticon = finder.castView(view, R.id.btn_emoticon, "field 'btnEmoticon'", Button.class);
    emoticonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_emoticon();
      }
    });
    // Both this button and btn_plus_no_show call btn_plug.
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'btn_plug'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    plusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_plug();
      }
    });
    target.noShowLayout = finder.findRequiredViewAsType(source, R.id.michat_no_show_layout, "field 'noShowLayout'", LinearLayout.class);
    target.showLayout = finder.findRequiredViewAsType(source, R.id.michat_show_layout, "field 'showLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_sendgifts, "field 'btn_sendgifts' and method 'btn_sendgifts'");
    target.btn_sendgifts = finder.castView(view, R.id.btn_sendgifts, "field 'btn_sendgifts'", ImageView.class);
    sendGiftsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_sendgifts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_red_packet, "field 'btn_red_packet' and method 'btn_red_packet'");
    target.btn_red_packet = finder.castView(view, R.id.btn_send_red_packet, "field 'btn_red_packet'", ImageView.class);
    redPacketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_red_packet();
      }
    });
    // Both video-call buttons call btn_camera.
    view = finder.findRequiredView(source, R.id.btn_call_video, "field 'btnCallVideo' and method 'btn_camera'");
    target.btnCallVideo = finder.castView(view, R.id.btn_call_video, "field 'btnCallVideo'", ImageView.class);
    callVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_camera();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_audio, "field 'btn_call_audio' and method 'btn_call_audio'");
    target.btn_call_audio = finder.castView(view, R.id.btn_call_audio, "field 'btn_call_audio'", ImageView.class);
    callAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_call_audio();
      }
    });
    // These layout views get no listener; unbind clears them with the other target fields, but
    // there is no click view to reset.
    target.lyKvml = finder.findRequiredViewAsType(source, R.id.ly_kvml, "field 'lyKvml'", FuncLayout.class);
    target.mBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mNoShowBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout_no_show, "field 'mNoShowBottomLayout'", LinearLayout.class);
    target.mEditTextNoShow = finder.findRequiredViewAsType(source, R.id.et_chat_no_show, "field 'mEditTextNoShow'", EmoticonsEditText.class);
    // From here the no-show ids bind to separate fields but reuse the first set's handlers; for
    // example, btn_voice_no_show and btn_voice both end in target.btn_voice().
    view = finder.findRequiredView(source, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow' and method 'btn_voice'");
    target.mVoiceBtnNoShow = finder.castView(view, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow'", Button.class);
    voiceNoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_voice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow' and method 'btn_sendgifts'");
    target.mGiftBtnNoShow = finder.castView(view, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow'", ImageView.class);
    giftNoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_sendgifts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow' and method 'btn_red_packet'");
    target.mRedBtnNoShow = finder.castView(view, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow'", ImageView.class);
    redPacketNoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_red_packet();
      }
    });
    target.mTalkBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_talk_no_show, "field 'mTalkBtnNoShow'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow' and method 'btn_emoticon'");
    target.mEmoticonBtnNoShow = finder.castView(view, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow'", Button.class);
    emoticonNoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_emoticon();
      }
    });
    target.mSendBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_send_no_show, "field 'mSendBtnNoShow'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow' and method 'btn_plug'");
    target.mPlusBtnNoShow = finder.castView(view, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow'", Button.class);
    plusNoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_plug();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow' and method 'btn_call_audio'");
    target.btnCallAudioNoShow = finder.castView(view, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow'", ImageView.class);
    callAudioNoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_call_audio();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow' and method 'btn_camera'");
    target.btnCallVideoNoShow = finder.castView(view, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow'", ImageView.class);
    callVideoNoShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_camera();
      }
    });
    // Last lookup. If any lookup fails, the fields and listeners set before it stay in place, and
    // no Unbinder is returned to undo them.
    target.llCWords = finder.findRequiredViewAsType(source, R.id.ll_c_words, "field 'llCWords'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below use one value.
    T target = this.target;
    // A second unbind ends here, because the last step of the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the 26 view fields drops the target's references to the layout, so the view tree is
    // no longer reachable through the target.
    target.etChat = null;
    target.btnSend = null;
    target.btnTalk = null;
    target.btnVoice = null;
    target.btnEmoticon = null;
    target.btnPlus = null;
    target.noShowLayout = null;
    target.showLayout = null;
    target.btn_sendgifts = null;
    target.btn_red_packet = null;
    target.btnCallVideo = null;
    target.btn_call_audio = null;
    target.lyKvml = null;
    target.mBottomLayout = null;
    target.mNoShowBottomLayout = null;
    target.mEditTextNoShow = null;
    target.mVoiceBtnNoShow = null;
    target.mGiftBtnNoShow = null;
    target.mRedBtnNoShow = null;
    target.mTalkBtnNoShow = null;
    target.mEmoticonBtnNoShow = null;
    target.mSendBtnNoShow = null;
    target.mPlusBtnNoShow = null;
    target.btnCallAudioNoShow = null;
    target.btnCallVideoNoShow = null;
    target.llCWords = null;

    // Each listener is reset before its stored view is dropped. The listeners hold the target, so
    // a view that outlives this call would otherwise keep calling into it.
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    emoticonClickView.setOnClickListener(null);
    emoticonClickView = null;
    plusClickView.setOnClickListener(null);
    plusClickView = null;
    sendGiftsClickView.setOnClickListener(null);
    sendGiftsClickView = null;
    redPacketClickView.setOnClickListener(null);
    redPacketClickView = null;
    callVideoClickView.setOnClickListener(null);
    callVideoClickView = null;
    callAudioClickView.setOnClickListener(null);
    callAudioClickView = null;
    voiceNoShowClickView.setOnClickListener(null);
    voiceNoShowClickView = null;
    giftNoShowClickView.setOnClickListener(null);
    giftNoShowClickView = null;
    redPacketNoShowClickView.setOnClickListener(null);
    redPacketNoShowClickView = null;
    emoticonNoShowClickView.setOnClickListener(null);
    emoticonNoShowClickView = null;
    plusNoShowClickView.setOnClickListener(null);
    plusNoShowClickView = null;
    callAudioNoShowClickView.setOnClickListener(null);
    callAudioNoShowClickView = null;
    callVideoNoShowClickView.setOnClickListener(null);
    callVideoNoShowClickView = null;

    // Marks the binding as spent; any further unbind throws above.
    this.target = null;
  }
}
