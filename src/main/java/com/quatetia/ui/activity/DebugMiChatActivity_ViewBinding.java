/*
 * Looks up twenty-one views of DebugMiChatActivity by id in the constructor, casts each to its
 * declared type and stores it in the activity's field, then sets the same twenty-one fields back
 * to null in unbind(). The binder class creates this object, so the fields are filled when bind
 * runs on the inflated layout. The field lists in the constructor and in unbind() must be kept in
 * step: a field added to one but not the other either stays null or keeps a view after unbinding.
 */
package com.quatetia.ui.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alrilix.momo.R;
import com.alrilix.momo.chat.ui.widget.MessageListView;
import com.alrilix.momo.chat.ui.widget.VoiceSendingView;

public class DebugMiChatActivity_ViewBinding<T extends DebugMiChatActivity> implements Unbinder {
  protected T target;

  /**
   * source is the object the finder searches, such as the activity or its root view; each
   * description string is used only in the error raised when the id is absent.
   */
  public DebugMiChatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.msg_listview = finder.findRequiredViewAsType(source, R.id.msg_listview, "field 'msg_listview'", MessageListView.class);
    // ekBar is bound as DebugQqEmoticonsKeyBoard, so the layout's ek_bar view must be of that
    // class or a subclass for the cast to succeed.
    target.ekBar = finder.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", DebugQqEmoticonsKeyBoard.class);
    target.mLodingMore = finder.findRequiredViewAsType(source, R.id.michat_progressBar, "field 'mLodingMore'", ProgressBar.class);
    target.voiceSendingView = finder.findRequiredViewAsType(source, R.id.voiceSendingView, "field 'voiceSendingView'", VoiceSendingView.class);
    target.mMichatGift = finder.findRequiredViewAsType(source, R.id.michat_gift, "field 'mMichatGift'", ImageView.class);
    target.mMichatPhone = finder.findRequiredViewAsType(source, R.id.michat_phone, "field 'mMichatPhone'", ImageView.class);
    target.mMichatVideo = finder.findRequiredViewAsType(source, R.id.michat_video, "field 'mMichatVideo'", ImageView.class);
    target.mMichatRedPacket = finder.findRequiredViewAsType(source, R.id.michat_red_packet, "field 'mMichatRedPacket'", ImageView.class);
    // The field name and the id differ here; the id is what must exist in the layout.
    target.mMichaTextBind = finder.findRequiredViewAsType(source, R.id.txt_unreadcccc111100, "field 'mMichaTextBind'", TextView.class);
    target.relativeLayoutBind = finder.findRequiredViewAsType(source, R.id.bindphone_layout, "field 'relativeLayoutBind'", RelativeLayout.class);
    target.mHotheart_IV = finder.findRequiredViewAsType(source, R.id.iv_home_hotheart, "field 'mHotheart_IV'", ImageView.class);
    // The four ...Text labels and, further down, the four ...Image views use separate ids from the
    // ImageViews bound above, so each of gift, phone, video and red packet has three bound views.
    target.mMichatGiftText = finder.findRequiredViewAsType(source, R.id.michat_gift_text, "field 'mMichatGiftText'", TextView.class);
    target.mMichatPhoneText = finder.findRequiredViewAsType(source, R.id.michat_phone_text, "field 'mMichatPhoneText'", TextView.class);
    target.mMichatVideoText = finder.findRequiredViewAsType(source, R.id.michat_video_text, "field 'mMichatVideoText'", TextView.class);
    target.mMichatRedPacketText = finder.findRequiredViewAsType(source, R.id.michat_red_packet_text, "field 'mMichatRedPacketText'", TextView.class);
    // mGuideLayout, relativeLayoutBind and followHint are cast to RelativeLayout, so changing
    // those views' type in the layout breaks binding.
    target.mGuideLayout = finder.findRequiredViewAsType(source, R.id.michat_guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
    target.michatVideoImage = finder.findRequiredViewAsType(source, R.id.michat_video_image, "field 'michatVideoImage'", ImageView.class);
    target.michatPhoneImage = finder.findRequiredViewAsType(source, R.id.michat_phone_image, "field 'michatPhoneImage'", ImageView.class);
    target.michatRedPacketImage = finder.findRequiredViewAsType(source, R.id.michat_red_packet_image, "field 'michatRedPacketImage'", ImageView.class);
    target.michatGiftImage = finder.findRequiredViewAsType(source, R.id.michat_gift_image, "field 'michatGiftImage'", ImageView.class);
    target.followHint = finder.findRequiredViewAsType(source, R.id.follow_hint, "field 'followHint'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views so they can be collected
    // with the old layout; any later use of a field throws NullPointerException.
    target.msg_listview = null;
    target.ekBar = null;
    target.mLodingMore = null;
    target.voiceSendingView = null;
    target.mMichatGift = null;
    target.mMichatPhone = null;
    target.mMichatVideo = null;
    target.mMichatRedPacket = null;
    target.mMichaTextBind = null;
    target.relativeLayoutBind = null;
    target.mHotheart_IV = null;
    target.mMichatGiftText = null;
    target.mMichatPhoneText = null;
    target.mMichatVideoText = null;
    target.mMichatRedPacketText = null;
    target.mGuideLayout = null;
    target.michatVideoImage = null;
    target.michatPhoneImage = null;
    target.michatRedPacketImage = null;
    target.michatGiftImage = null;
    target.followHint = null;

    this.target = null;
  }
}
