/*
 * A LinearLayout that inflates the chat keyboard layout into itself and then calls
 * ButterKnife.bind(this). Typing swaps the plus button for send, and the panel methods hide the
 * soft keyboard before toggling their panel in the FuncLayout by key. setAdapter must run before
 * addFuncView adds a SimpleQqGridView, and setVisibleBottom must run before either call method.
 */
package com.quatetia.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.alrilix.momo.R;
import com.alrilix.momo.chat.ui.emoticons.SimpleQqGridView;
import com.alrilix.momo.chat.ui.keyboard.widget.EmoticonsEditText;
import com.alrilix.momo.chat.ui.keyboard.widget.FuncLayout;

import butterknife.ButterKnife;

/**
 * The chat's input bar: text or hold-to-talk, the send/plus button, the gift, red-packet and
 * call buttons, and the panels below it (1 emoji, 2 gifts, 3 red packets, 7 more).
 */
public class DebugQqEmoticonsKeyBoard extends LinearLayout {
    static final int FUNC_EMOTICON = 1;
    static final int FUNC_GIFTS = 2;
    static final int FUNC_RED_PACKET = 3;
    /**
     * addFuncView must register each panel under the same key that the toggles use.
     */
    static final int FUNC_MORE = 7;

    EmoticonsEditText etChat, mEditTextNoShow;
    Button btnSend, btnTalk, btnVoice, btnEmoticon, btnPlus, mVoiceBtnNoShow, mTalkBtnNoShow, mEmoticonBtnNoShow, mSendBtnNoShow, mPlusBtnNoShow;
    LinearLayout noShowLayout, showLayout, mBottomLayout, mNoShowBottomLayout, llCWords;
    ImageView btn_sendgifts, btn_red_packet, btnCallVideo, btn_call_audio, mGiftBtnNoShow, mRedBtnNoShow, btnCallAudioNoShow, btnCallVideoNoShow;
    FuncLayout lyKvml;
    /**
     * Null until setVisibleBottom is called; btn_camera and btn_call_audio dereference it.
     */
    private DebugMiChatActivity host;
    /**
     * Read only when addFuncView meets a SimpleQqGridView, and null if setAdapter has not run yet.
     */
    private ListAdapter emoticonAdapter;

    public DebugQqEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the layout's views inside this LinearLayout, so binding must come
        // after inflating.
        LayoutInflater.from(context).inflate(R.layout.view_qq_keyboard, this, true);
        ButterKnife.bind(this);
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text changes, exactly one of send and plus is visible; for example,
                // deleting the last character brings plus back.
                btnSend.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                btnPlus.setVisibility(s.length() > 0 ? GONE : VISIBLE);
            }
        });
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public Button getBtnPlus() {
        return btnPlus;
    }

    public Button getBtnTalk() {
        return btnTalk;
    }

    /** The chat whose peer the call buttons call. */
    public void setVisibleBottom(DebugMiChatActivity host) {
        this.host = host;
    }

    /** The emoji panel's cells. */
    public void setAdapter(ListAdapter adapter) {
        emoticonAdapter = adapter;
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        lyKvml.addOnFuncKeyBoardListener(listener);
    }

    public void addFuncView(int key, View panel) {
        // Only SimpleQqGridView panels get the emoji adapter; other panels are added unchanged.
        if (panel instanceof SimpleQqGridView) ((SimpleQqGridView) panel).setAdapter(emoticonAdapter);
        lyKvml.addFuncView(key, panel);
    }

    public void setBtnTalkOnTouchListener(OnTouchListener listener) {
        btnTalk.setOnTouchListener(listener);
    }

    /** Hides the soft keyboard and the panels. */
    public void reset() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        lyKvml.hideAllFuncView();
    }

    private void toggle(int key) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden before the toggle, so it is closed whether the toggle opens
        // or closes the panel.
        imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        lyKvml.toggleFuncView(key);
    }

    public void showMoreView() {
        toggle(FUNC_MORE);
    }

    /** Switches between typing and hold-to-talk. */
    void btn_voice() {
        // Talk mode is entered whenever the talk button is not VISIBLE, which includes INVISIBLE.
        boolean talk = btnTalk.getVisibility() != VISIBLE;
        btnTalk.setVisibility(talk ? VISIBLE : GONE);
        etChat.setVisibility(talk ? GONE : VISIBLE);
        btnVoice.setText(talk ? R.string.chat_keyboard : R.string.chat_voice);
        reset();
    }

    void btn_emoticon() {
        toggle(FUNC_EMOTICON);
    }

    void btn_plug() {
        showMoreView();
    }

    void btn_sendgifts() {
        toggle(FUNC_GIFTS);
        // Checked after the toggle, so the selected icon is set only when this call opened the
        // gifts panel.
        if (lyKvml.isShown(FUNC_GIFTS)) btn_sendgifts.setImageResource(R.drawable.chat_sendgifts_icon_sel);
    }

    void btn_red_packet() {
        toggle(FUNC_RED_PACKET);
        if (lyKvml.isShown(FUNC_RED_PACKET)) btn_red_packet.setImageResource(R.drawable.chat_redpacket_icon_sel);
    }

    /** Video call. */
    void btn_camera() {
        // Passes host as both of the first two arguments together with
        // host.getFriendPersonalInfo().userid; it differs from btn_call_audio only in 1000 against
        // 1001.
        host.callAudioOrVideo(host, host, 1000, host.getFriendPersonalInfo().userid, "message", 2);
    }

    void btn_call_audio() {
        host.callAudioOrVideo(host, host, 1001, host.getFriendPersonalInfo().userid, "message", 2);
    }
}
