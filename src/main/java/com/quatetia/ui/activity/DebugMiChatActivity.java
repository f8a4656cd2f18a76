/*
 * Runs a one-to-one chat screen: stored messages for the peer are loaded page by page from the
 * local message database into a MsgListAdapter, and new messages, read receipts, revokes, voice
 * downloads and gift updates arrive through EventBus subscriptions. Outgoing text, voice, video,
 * image, location and custom messages go to SendMessage or to the voice and video upload queues.
 * getIntentData reads the peer from the intent, and initView and initListView build the title bar,
 * notice bar, guide overlay and adapter; initData then binds SendMessage to the peer, adapter and
 * ChatService and starts headset and proximity monitoring. Calls pass a server pre-check behind a
 * click guard, and a payment detour comes back through onActivityResult to retry. destroyOnce,
 * reached from onPause while finishing and from onDestroy, saves the draft, marks the conversation
 * read and releases receivers, sensors, wake locks and static state once per instance.
 */
package com.quatetia.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.quatetia.ConversionUnReadTop;
import com.quatetia.UpdateChatToChat;
import com.quatetia.base.BaseResult;
import com.quatetia.base.OkHttpUtils;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.UserDetailsInfo;
import com.quatetia.interfaces.OnRequeClickListener;
import com.quatetia.utils.LogUtils;
import com.alrilix.momo.CustomDialog;
import com.alrilix.momo.R;
import com.alrilix.momo.app.Foreground;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.app.ui.activity.ShareUtil;
import com.alrilix.momo.call.CallIntentManager;
import com.alrilix.momo.chat.adapter.MsgListAdapter;
import com.alrilix.momo.chat.bean.HotHeartInfoBean;
import com.alrilix.momo.chat.bean.LocationInfoBean;
import com.alrilix.momo.chat.bean.MessageVideoBean;
import com.alrilix.momo.chat.bean.MessageVoiceBean;
import com.alrilix.momo.chat.bean.XiaoMishuMsgBean;
import com.alrilix.momo.chat.boardcast.HeadsetReceiver;
import com.alrilix.momo.chat.entity.CallCheck;
import com.alrilix.momo.chat.entity.ChatMessage;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.chat.entity.GiftsListsInfo;
import com.alrilix.momo.chat.event.CancelMessageEvent;
import com.alrilix.momo.chat.event.ChatMessageEvent;
import com.alrilix.momo.chat.event.ChatToChat;
import com.alrilix.momo.chat.event.CustomCallRecordEvent;
import com.alrilix.momo.chat.event.DemandPhoEvent;
import com.alrilix.momo.chat.event.HeadsetCallback;
import com.alrilix.momo.chat.event.ReadReceiptEvent;
import com.alrilix.momo.chat.event.SendGiftMessageEvent;
import com.alrilix.momo.chat.event.SendGiftsEvent;
import com.alrilix.momo.chat.event.UpdateVoiceDownloadPath;
import com.alrilix.momo.chat.model.CustomGiftInfo;
import com.alrilix.momo.chat.model.OtherUserModel;
import com.alrilix.momo.chat.service.ChatService;
import com.alrilix.momo.chat.service.FriendshipService;
import com.alrilix.momo.chat.ui.emoticons.Constants;
import com.alrilix.momo.chat.ui.emoticons.EmojiBean;
import com.alrilix.momo.chat.ui.emoticons.MichatMoreGridView;
import com.alrilix.momo.chat.ui.emoticons.QqEmoticonsUtil;
import com.alrilix.momo.chat.ui.emoticons.RedPacketLayout;
import com.alrilix.momo.chat.ui.emoticons.SendGiftsViewPager;
import com.alrilix.momo.chat.ui.emoticons.SimpleQqGridView;
import com.alrilix.momo.chat.ui.keyboard.data.EmoticonEntity;
import com.alrilix.momo.chat.ui.keyboard.interfaces.EmoticonClickListener;
import com.alrilix.momo.chat.ui.keyboard.widget.EmoticonsEditText;
import com.alrilix.momo.chat.ui.keyboard.widget.FuncLayout;
import com.alrilix.momo.chat.ui.widget.MessageListView;
import com.alrilix.momo.chat.ui.widget.VoiceSendingView;
import com.alrilix.momo.common.activity.FastPayWebActivity2;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.api.SettingApi;
import com.alrilix.momo.common.base.GiftBaseActivity;
import com.alrilix.momo.common.base.PaseJsonData;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.common.dialog.DemandPhoDialog;
import com.alrilix.momo.common.imageloader.ImageLoader;
import com.alrilix.momo.common.utils.GlideUtils;
import com.alrilix.momo.common.utils.PictureSelectorUtil;
import com.alrilix.momo.db.OtherUserInfoDB;
import com.alrilix.momo.douyin.AddSpringSVActivity;
import com.alrilix.momo.douyin.entity.SResult;
import com.alrilix.momo.golden_house.AddHouseActivity;
import com.alrilix.momo.golden_house.GHouseActivity;
import com.alrilix.momo.golden_house.entry.HouseList;
import com.alrilix.momo.golden_house.entry.HouseMessage;
import com.alrilix.momo.home.HomeIntentManager;
import com.alrilix.momo.home.entity.GiftFloatBean;
import com.alrilix.momo.home.entity.SendGiftBean;
import com.alrilix.momo.home.event.RefreshNicknameEvent;
import com.alrilix.momo.home.event.RefreshOtherUserInfoEvent;
import com.alrilix.momo.home.event.RefreshUnReadEvent;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.home.service.GiftsService;
import com.alrilix.momo.home.ui.fragment.SessionListFragment;
import com.alrilix.momo.home.ui.widget.GiftFloatView;
import com.alrilix.momo.login.entity.UserSession;
import com.alrilix.momo.message.ResendMessage;
import com.alrilix.momo.message.RevokeMessage;
import com.alrilix.momo.message.SendMessage;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.ConversionDB;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageBigType;
import com.alrilix.momo.new_message_db.MessageDBUtils;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.personal.entity.AuthStatusBean;
import com.alrilix.momo.personal.entity.DemandPhoBean;
import com.alrilix.momo.personal.entity.Upgrade;
import com.alrilix.momo.personal.model.AllPopup;
import com.alrilix.momo.personal.model.PersonalInfo;
import com.alrilix.momo.personal.model.SysParamBean;
import com.alrilix.momo.personal.service.SettingService;
import com.alrilix.momo.personal.service.UserService;
import com.alrilix.momo.personal.ui.fragment.UpGradeDialog;
import com.alrilix.momo.upload.UploadFileService;
import com.alrilix.momo.utils.ChatPersonHead;
import com.alrilix.momo.utils.CheckValidUtil;
import com.alrilix.momo.utils.ClipboardManagerUtils;
import com.alrilix.momo.utils.DimenUtil;
import com.alrilix.momo.utils.FileUtil;
import com.alrilix.momo.utils.GsonUtil;
import com.alrilix.momo.utils.JsonParse;
import com.alrilix.momo.utils.LifeCycleUtil;
import com.alrilix.momo.utils.MediaUtil;
import com.alrilix.momo.utils.ProgressDialogUtils;
import com.alrilix.momo.utils.RecordPcmUtils;
import com.alrilix.momo.utils.SPUtil;
import com.alrilix.momo.utils.ScreenManagerUtil;
import com.alrilix.momo.utils.SendGiftUtil;
import com.alrilix.momo.utils.SendMessageVideoUtils;
import com.alrilix.momo.utils.SendMessageVoiceUtils;
import com.alrilix.momo.utils.StringUtil;
import com.alrilix.momo.utils.TimeUtil;
import com.alrilix.momo.utils.ToastUtil;
import com.alrilix.momo.utils.WriteLogFileUtil;
import com.alrilix.momo.utils.rom.GlideLoadUtil;
import com.alrilix.momo.utils.rom.SetChatUnreadDistanceUtils;
import com.alrilix.momo.utils.sendCustomCallRecordUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.klog.KLog;
import com.mm.framework.permissions.EasyPermissions;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundImageView;
import com.tencent.TIMConversationType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener in four roles: the input bar's panel open and close callbacks
 * (onFuncPop, onFuncClose), clicks on the menu, follow, notice and guide views, proximity sensor
 * readings for earpiece playback, and headset plug changes through setMode. The title bar and root
 * layout it uses are inherited, and it fills in the getLayoutResId, getIntentData, initView and
 * initData hooks.
 */
public class DebugMiChatActivity extends GiftBaseActivity implements FuncLayout.OnFuncKeyBoardListener, View.OnClickListener, SensorEventListener, HeadsetCallback {
    /**
     * Simple class name, used as the log tag and also as the wake lock tag.
     */
    private final String TAG = this.getClass().getSimpleName();

    private MsgListAdapter<MessageBean> mAdapter;
    /**
     * Request code for the gift count picker; onActivityResult answers it by telling the gift
     * pager's count dialog to send the gift.
     */
    public static final int SEND_GIFT = 7;

    /**
     * Input bar with the text field, the voice button and swappable panels (emoticons, red packet,
     * gifts, more). Most input steps below go through it, and its top padding reserves room for
     * the follow hint.
     */
    DebugQqEmoticonsKeyBoard ekBar;
    MessageListView msg_listview;
    RelativeLayout relativeLayoutBind;
    TextView mMichaTextBind;

    SendGiftsViewPager sendGiftsViewPager;

    RedPacketLayout redPacketLayout;
    /**
     * Guide overlay views: each of the four features (gift, red packet, voice call, video call)
     * has a label, a marker image and an animated icon, laid out by initGuide or initNoVideoGuide
     * and switched together by initBottomIcon.
     */
    TextView mMichatGiftText, mMichatPhoneText, mMichatVideoText, mMichatRedPacketText;
    ImageView michatGiftImage, michatPhoneImage, michatVideoImage, michatRedPacketImage;
    ImageView mMichatVideo, mHotheart_IV, mMichatPhone, mMichatGift, mMichatRedPacket;
    RelativeLayout mGuideLayout;

    VoiceSendingView voiceSendingView;
    ProgressBar mLodingMore;

    public static DebugMiChatActivity m_MiChatActivity = null;
    private SensorManager mSenserManager;
    /**
     * Call length limit in seconds, passed to the call screens when the pre-call check response
     * does not parse into a CallCheck.
     */
    public static int MAX_CALL_TIME = 60; //默认60 秒

    /**
     * Static audio and power handles filled in getIntentData. destoryRes resets the audio mode,
     * and setScreenOff and setScreenOn create and drop the wake lock, so every chat instance
     * shares these fields.
     */
    public static AudioManager audioManager;
    public static PowerManager powerManager;
    public static PowerManager.WakeLock wakeLock;
    /**
     * Last mode passed to setMode; 1 routes playing audio to the headset, any other value to the
     * speaker.
     */
    private int headsetMode = 0;

    public static final String  EXTRA_PERSONAL_INFO = "personal_info";
    /** true: the chat opens with its gift panel shown. */
    public static final String EXTRA_GIFTS = "gifts";
    /**
     * The default-message extras trigger a one-off card only when their string value equals the
     * key itself, for example putExtra(EXTRA_DEFAULT_MSG, EXTRA_DEFAULT_MSG). initData checks this
     * and sends the card, and messageClick recognises it later by its webViewUrl.
     */
    public static final String  EXTRA_DEFAULT_MSG = "default_msg";
    public static final String  EXTRA_DEFAULT_MSG2 = "default_msg2";
    /**
     * Intent key for the caller's conversation position. The value is read in getIntentData and
     * posted back as a string event when the screen is released.
     */
    public static final String  CONVERSATION_INDEX = "Conversation_index";
    /**
     * Last gift message built by the SendGiftMessageEvent handler for this peer; being static, it
     * outlives the activity.
     */
    private static ChatMessage message;

    boolean scrollToBottom = false; // 首次进入时候要先滚动至最后一行，然后再动态加载新消息

    /**
     * Ticks once a second while the talk button is held; recordDuration counts the ticks.
     */
    Timer recordTimer = null;
    /**
     * Hot-heart settings parsed by setHotheartConfig from the cached system setting. They hold the
     * pendant object plus its description, image, web page and jump target, which are used by
     * showHeartDialog and by the hot-heart icon.
     */
    public JSONObject pendantJSO = null, bottom_buttonJSO = null;
    public String hotHeartDesc = null,hotHeartImg = null,hotHeartWebViewUrl = null,jump_url = null;
    int recordDuration = 0; //语音录制时长

    /**
     * Stays -1 when the intent carries no index; destoryRes posts it as a string event either way.
     */
    private int conversation_index = -1;

    public static DebugMiChatActivity getMiChatActivityInstance(){
        if(m_MiChatActivity == null){
            m_MiChatActivity = new DebugMiChatActivity();
        }
        return m_MiChatActivity;
    }

    /**
     * Peer of this chat, read from the intent's parcelable extra. Nearly every method dereferences
     * its userid; initView does so without a null check.
     */
    private OtherUserInfoReqParam friendPersonalInfo;
    /**
     * Gift list for the panels. loadGiftData seeds it from the cached message-mode list and then
     * replaces it with the network result.
     */
    private GiftsListsInfo giftsListInfo;
    private GiftsService  giftsService = new GiftsService();

    public OtherUserInfoReqParam getFriendPersonalInfo() {
        return friendPersonalInfo;
    }

    /**
     * Number of messages already shown, used as the row offset of the next page query.
     */
    int message_db_positon = 0;
    /**
     * Cached peer record from OtherUserInfoDB; initTitleBar uses it only while it is younger than
     * MAX_USER_INFO_TIMESTAMP seconds.
     */
    OtherUserModel m_OtherUserMode = null;
    /**
     * Latest peer details: first from that cache, then replaced by the network response in
     * initTitleBar. They are read for follow state, house id, name and head image.
     */
    OtherUserInfoReqParam otherUserInfoReqParam = null;


    @Override
    public void onClick(View v) {
        // Routes clicks from the guide overlay, the title bar's more and follow views, and the
        // notice bar.
        switch (v.getId()){
            case R.id.michat_guide_layout:
                // Hides the guide and removes the dimming view that initTitleBar laid over the
                // title bar when it showed the guide.
                mGuideLayout.setVisibility(View.GONE);
                titleBar.removeView(mTitleView);
                break;
            case R.id.iv_more: //聊天设置
                // Follow state is read once when the menu opens. Both the item label and the
                // toggle action in the listener use this snapshot, even if it changes while the
                // menu is open.
                boolean isFollow = OtherUserInfoDB.isFollowFriend(friendPersonalInfo.userid);

                ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The sheet passes 1-based positions in the order items were added below,
                        // so both switches must stay in step with the addSheetItem calls. There
                        // are five items normally and two (history, report) when
                        // AppConstants.IS_MI is set.
                        if (!AppConstants.IS_MI) {
                            switch (which) {
                                case 1: //个人资料
                                    HomeIntentManager.navToOtherUserInfoActivity(DebugMiChatActivity.this,friendPersonalInfo.userid);
                                    break;
                                case 2: //关注/取消关注
                                    if(isFollow)
                                        unFollowFriend(friendPersonalInfo.userid);
                                    else
                                        followFriend(friendPersonalInfo.userid);
                                    break;
                                case 3: //清空聊天记录
                                    // Deletes the peer's stored messages, rebuilds the
                                    // conversation summary from the now-empty table, and then
                                    // empties the visible list.
                                    MessageDBUtils.clearOneUserChatDB(friendPersonalInfo.userid);
                                    MessageDBUtils.updateConversionSummary(friendPersonalInfo.userid);
                                    if (mAdapter != null) {
                                        mAdapter.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 4: //加入黑名单
                                    deFriend(friendPersonalInfo.userid);
                                    break;
                                case 5: //举报
                                    HomeIntentManager.navToAccusationUser(DebugMiChatActivity.this,friendPersonalInfo.userid);
                                    break;
                            }
                        }else {
                            switch (which) {
                                case 1: //清空聊天记录
                                    MessageDBUtils.clearOneUserChatDB(friendPersonalInfo.userid);
                                    MessageDBUtils.updateConversionSummary(friendPersonalInfo.userid);
                                    if (mAdapter != null) {
                                        mAdapter.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 2: //举报
                                    HomeIntentManager.navToAccusationUser(DebugMiChatActivity.this,friendPersonalInfo.userid);
                                    break;
                            }
                        }
                    }
                };

                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
                actionSheetDialog.builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .setCancelText(getResources().getString(R.string.cancel));

                // Items are added in the order the listener's switch expects; moving one shifts
                // every later position and changes what each tap does.
                if (!AppConstants.IS_MI) {
                    actionSheetDialog.addSheetItem(getResourceString(R.string.message_activity_profile), ActionSheetDialog.SheetItemColor.Blue, itemClickListener);
                    actionSheetDialog.addSheetItem(getResourceString(isFollow ? R.string.unfollow : R.string.follow), ActionSheetDialog.SheetItemColor.Blue, itemClickListener);
                }

                actionSheetDialog.addSheetItem(getResourceString(R.string.message_activity_history), ActionSheetDialog.SheetItemColor.Blue, itemClickListener);
                if (!AppConstants.IS_MI)
                    actionSheetDialog.addSheetItem(getResourceString(R.string.put_black), ActionSheetDialog.SheetItemColor.Blue, itemClickListener);
                actionSheetDialog.addSheetItem(getResourceString(R.string.report), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                        .show();
                break;

            case R.id.ll_follow://关注
                followFriend(friendPersonalInfo.userid);
                break;

            case R.id.bindphone_layout: //绑定手机
                try {
                    // Opens the URL of the first notice loaded by getSYS_Notice; an empty URL does
                    // nothing, and the JSON catch covers a notice without a url field.
                    String url = noticeArray.getJSONObject(0).getString("url");
                    if (!url.isEmpty()) {
                        PaseJsonData.parseWebViewTag(url, this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    public OkHttpUtils httpUtils;

    /**
     * Cancels following the peer on the server. On success it stores isfollow "N" locally and
     * shows the follow button again, unless the peer is an official account or the chat was opened
     * with a blocked marker. A null id does nothing.
     */
    private void unFollowFriend(final String userid){
        if (userid == null) return;
        FriendshipService service = new FriendshipService();
        service.cancelFollowUser(userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OtherUserInfoDB.updateOtherUserInfoReqParamIsfollow(userid, "N");
                if (judgeIsOffical()) {
                    llFollow.setVisibility(View.GONE);
                } else {
                    if(blocked != null){
                        llFollow.setVisibility(View.GONE);
                    }else {
                        llFollow.setVisibility(View.VISIBLE);
                    }
                }
                ToastUtil.showShortToastCenter(DebugMiChatActivity.this, getResourceString(R.string.unfollowed));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(DebugMiChatActivity.this, getResourceString(R.string.unfollow_failed));
            }
        });
    }

    /**
     * Follows the peer on the server. On success it stores isfollow "Y" locally and hides the
     * follow icon; a failure toast shows the server's own message.
     */
    private void followFriend(final String userid){
        if(userid == null) return;
        FriendshipService service = new FriendshipService();
        service.followUser(userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OtherUserInfoDB.updateOtherUserInfoReqParamIsfollow(userid, "Y");
                Iv_follow.setVisibility(View.GONE);
                ToastUtil.showShortToastCenter(DebugMiChatActivity.this, getResourceString(R.string.followed));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(DebugMiChatActivity.this, msg);
            }
        });
    }

    /**
     * Puts the peer on the blacklist on the server and reports the outcome by toast; local
     * messages and the open chat are left as they are.
     */
    private void deFriend(final String userId){
        if (userId == null) return;
        FriendshipService service = new FriendshipService();
        service.denialUser(userId, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showShortToastCenter(DebugMiChatActivity.this, getResourceString(R.string.put_black_list));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(DebugMiChatActivity.this, getResourceString(R.string.put_black_failed));
            }
        });
    }

    /**
     * Decides whether a touch on the talk button counts as a cancel: the finger has left the
     * button's horizontal span or risen more than 40 px above its top. Example: a button at x 100
     * with width 200 and top y 1500; raw x 350 is past 300, and raw y 1450 is under 1460, so
     * either one cancels. Moving below the button does not cancel.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() ||
                event.getRawY() < (location[1] - 40)) {
            return true;
        }
        return false;
    }

    /**
     * Accuracy changes are only logged.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.i(TAG, "accuracy = " + accuracy);
    }

    /**
     * Switches voice playback between loudspeaker and earpiece using the proximity sensor,
     * ignoring readings while a wired headset is plugged in. While a voice message plays, a
     * distance of 1 or more returns audio to the speaker and wakes the screen, and a smaller value
     * moves audio to the receiver and turns the screen off through the proximity wake lock. When
     * nothing plays, a far reading only restores the screen.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            float valuesDistance = event.values[0];
            //播放语音，不是耳机状态的情况下
            if (MediaUtil.getInstance().isWiredHeadsetOn()) return;
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY && MediaUtil.getInstance().isPlaying()) {
                if (valuesDistance >= 1.) {
                    MediaUtil.getInstance().changeToSpeaker();
                    setScreenOn();
                    Log.i(TAG, "onSensorChanged  leave");
                } else {
                    Log.i(TAG, "onSensorChanged  into");
                    MediaUtil.getInstance().changeToReceiver();
                    setScreenOff();
                }
            } else if (valuesDistance >= 1.) {
                setScreenOn();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Acquires the proximity screen-off wake lock, creating it again when setScreenOn has released
     * and cleared it.
     */
    private void setScreenOff(){
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        wakeLock.acquire();
    }

    /**
     * With reference counting off, one release drops the lock however many times setScreenOff
     * acquired it. Clearing the field makes the next setScreenOff create a fresh lock.
     */
    private void setScreenOn(){
        if (wakeLock != null) {
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Headset callback. It stores the mode and, only while a voice message is playing, moves
     * playback to the headset for mode 1 or back to the speaker for any other mode.
     */
    @Override
    public void setMode(int mode) {
        headsetMode = mode;
        if (mode == 1) {
            if (MediaUtil.getInstance().isPlaying()) MediaUtil.getInstance().changeToHeadset();
        } else {
            if (MediaUtil.getInstance().isPlaying()) MediaUtil.getInstance().changeToSpeaker();
        }
    }

    private BroadcastReceiver receiver;

    /**
     * Registers a HeadsetReceiver for the headset plug broadcast, with this activity as its
     * callback; unRegisterHeadset undoes this during release.
     */
    void RegisterHeadset(){
        receiver = new HeadsetReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        DebugMiChatActivity.this.registerReceiver(receiver, intentFilter);
    }
    void unRegisterHeadset(){
        // The null check and reset stop a second call from unregistering a receiver that is no
        // longer registered, which Android rejects with an exception.
        if(receiver != null){
            DebugMiChatActivity.this.unregisterReceiver(receiver);
            receiver = null;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.debug_activity_michat;
    }

    /**
     * Left empty: the title is set later by setTopTitleBar once peer details are known.
     */
    @Override
    protected void initTopTitleBar() {

    }


    /**
     * Index of the unread-user head tapped in the top strip, stored after finish(). onDestroy
     * posts a ChatToChat event for that user when the index is within the list.
     */
    private int chatToChatIndex = -1;
    private ChatService chatService;

    /**
     * False until the follow tip's runnable first runs; the run five seconds later finds it true
     * and hides the tip.
     */
    boolean txt_follow_tips_flag = false;
    /**
     * Picks which talk-button listener initEmoticonsKeyBoardBar installs: true installs the one
     * that records and sends audio.
     */
    boolean voice_compatibility_version = true;
    /**
     * Whether captured videos go through the upload queue. initTitleBar clears it when the cached
     * peer record's msgvideoupload is not "1", and addVideoMsgToQueue then sends through
     * SendMessage.sendUGCMessage instead.
     */
    boolean video_compatibility_version = true;
    final int MAX_USER_INFO_TIMESTAMP = 30*60;//单位 秒 ，30 分钟

    /**
     * Handler and runnable of the follow tip; destoryRes removes the pending runnable so it cannot
     * fire after release.
     */
    Handler delay_handler = new Handler();
    Runnable delay_runnable;
    private boolean flag;
    /**
     * Set by destroyOnce so the release work runs once, although both onPause (when finishing) and
     * onDestroy call it.
     */
    private boolean isDestroyed = false;

    private void destroyOnce(){
        if (isDestroyed) {
            return;
        } else {
            // Release runs first and the flag is set afterwards; destoryRes catches its own
            // exceptions, so the flag is set even when release fails partway.
            destoryRes();
            isDestroyed = true;
        }
    }

    /**
     * Reads the flag, peer, conversation index and blocked marker from the intent, gets the audio
     * and power services, prepares the proximity wake lock and starts the follow-state request. A
     * missing peer extra ends the block at getUserInfo with a NullPointerException, which is only
     * printed.
     */
    @Override
    protected void getIntentData() {

        try{
            flag = getIntent().getBooleanExtra("flag",false);
            friendPersonalInfo = getIntent().getParcelableExtra(EXTRA_PERSONAL_INFO);
            conversation_index = getIntent().getIntExtra(CONVERSATION_INDEX,-1);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            blocked = getIntent().getStringExtra("blocked");
            getUserInfo(friendPersonalInfo.userid);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Fetches the peer's profile to learn the follow state. If the peer is not followed, the
     * hint's follow button is wired to setFollow, and a successful follow removes the 60 dp top
     * padding that initView gave the input bar and hides the hint. If the peer is already
     * followed, both happen at once. Parse errors are swallowed and leave the hint as it was.
     */
    private void getUserInfo(String id){
        httpUtils = new OkHttpUtils(this);
        Map<String,Object> map = new HashMap<>();
        map.put("userid",id);

        httpUtils.post("/user/get_user_info.php", map,new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String msg, int code) {
                // A failed request or an empty body leaves the hint and padding as they are.
                if (isSucceed && !msg.isEmpty()){
                    LogUtils.e("获取其他用户信息："+msg);
                    try{
                        Gson gson = new Gson();
                        Type type= new TypeToken<BaseResult<UserDetailsInfo>>(){}.getType();
                        BaseResult<UserDetailsInfo> baseRsult = gson.fromJson(msg, type);
                        UserDetailsInfo userInfo = baseRsult.data;
                        if (userInfo.getIsfollow().equals("N")){
                            findViewById(R.id.follow_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setFollow(id, new OnRequeClickListener() {
                                        @Override
                                        public void onRequestClick(boolean followed) {
                                            if (followed){
                                                ekBar.setPadding(0, 0, 0, 0);
                                                followHint.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });

                        }else{
                            ekBar.setPadding(0, 0, 0, 0);
                            followHint.setVisibility(View.GONE);
                        }

                    }catch (Exception e){

                    }

                }
            }
        });

    }
    /**
     * 设置关注
     * */
    private void setFollow(String userid, OnRequeClickListener listener){
        // Posts a follow request and reports through the listener. Response code 0 counts as
        // followed, whatever isSucceed says, and a refresh_follow_num event goes out on EventBus.
        // Any other code passes false and shows the server message.
        Map<String,Object> map = new HashMap<>();
        map.put("userid",userid);
        httpUtils.post("/friend/follow_user.php", map,new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String msg, int code) {
                if (code == 0){
                    listener.onRequestClick(true);
                    ToastUtil.showShortToastCenter("已关注");
                    EventBus.getDefault().post(new EventMessage("refresh_follow_num",""));
                }else{
                    listener.onRequestClick(false);
                    ToastUtil.showShortToastCenter(msg);
                }
            }
        });
    }
    /**
     * Title pair for the base title bar: nickname and memo text, or the unknown-name and
     * no-signature strings when no peer was given.
     */
    @Override
    protected String[] getMainSubBarTitle() {
        if (friendPersonalInfo != null) {
            return new String[]{"" + friendPersonalInfo.nickname,"" + friendPersonalInfo.memotext};
        } else {
            return new String[]{getResourceString(R.string.unknown), getResourceString(R.string.no_signature)};
        }

    }

    /**
     * 设置真正的 titlebar。 如果标题中带有简介的，那么就拆分出来，分别给主标题和非主标题赋值
     * @param title
     *
     * blocked 不为空时,说明聊天页是为了查看相互屏蔽的聊天记录的，对方的签名信息不需要显示
     */
    private String blocked = null;
    /**
     * Shows the peer name and, where allowed, the intimacy line as subtitle. The subtitle is
     * blanked for official accounts, when AppConstants.IS_MI is set, and in blocked-history views;
     * those cases show the name alone. A title array that is not of length 2 falls back to
     * getBarTitle().
     */
    void setTopTitleBar(String[] title){
        if(judgeIsOffical())
            title[1] = "";
        if(AppConstants.IS_MI)
            title[1] = "";
        if (blocked != null)
            title[1] = "";

        if (hasTitleBar()){
            titleBar.setVisibility(View.VISIBLE);
            if (judgeIsOffical() || AppConstants.IS_MI) {
                titleBar.setCenterText(title[0]);
            } else {
                if (blocked != null) {
                    titleBar.setCenterText(title[0]);
                } else {
                    if (title != null && title.length == 2) {
                        titleBar.setCenterMainSubText(title[0], title[1]);
                    } else {
                        titleBar.setCenterText(getBarTitle());
                    }
                }
            }
        }else{
            titleBar.setVisibility(View.GONE);
        }
    }
    private ImageView Iv_follow,Iv_more;
    private CircleImageView ivHead;
    private LinearLayout llFollow;
    private View RightView;
    LinearLayout layout_top_unread;
    TextView txt_follow_tips;

    /**
     * Reads the hot-heart setting from the cached system settings, under a key built from the
     * host, and applies it. A missing cache or a missing data object hides the icon. With errno 0
     * it copies the pendant's texts and links, rebuilds hgList from video_list, and shows the icon
     * only when switch is 1, the peer is not official and AppConstants.IS_MI is off. Required keys
     * are read with getString, so a missing one throws into the catch and keeps the fields
     * assigned before it.
     */
    private void setHotheartConfig() {
        String val = new SPUtil("michat_systemsetting").getString(SettingApi.getInstance().GET_HOT_HEART_INFO(MiChatApplication.HOST), "");
        if (val.isEmpty()) {
            mHotheart_IV.setVisibility(View.GONE);
            return;
        }
        try {
            JSONObject settingObj = new JSONObject(val);
            int errno = settingObj.getInt("errno");

            if (errno == 0) {
                JSONObject valueObj = settingObj.optJSONObject("data");
                if (valueObj == null) {
                    mHotheart_IV.setVisibility(View.GONE);
                    return;
                }
                //**************************************热心值******************************************************
                pendantJSO = valueObj.getJSONObject("pendant");
                int pendant_switch = pendantJSO.getInt("switch");
                hotHeartDesc = pendantJSO.getString("desc");
                hotHeartImg = pendantJSO.getString("img");
                hotHeartWebViewUrl = pendantJSO.getString("url");

                jump_url = pendantJSO.getString("jump_url");

                noHgUrl = pendantJSO.optString("activity_url");
                hgList = new ArrayList<>();
                JSONArray array = pendantJSO.optJSONArray("video_list");
                // Each entry keeps id, image, status and sort as strings; sort is the 1-based slot
                // number clickChoose uses to find an overlay image.
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    HashMap<String, String> imgMap = new HashMap<>();
                    imgMap.put("id", object.optString("id"));
                    imgMap.put("image", object.optString("image"));
                    imgMap.put("status", object.optString("status"));
                    imgMap.put("sort", object.optString("sort"));
                    hgList.add(imgMap);
                }

                if (pendant_switch == 1 && !judgeIsOffical() && !AppConstants.IS_MI) {
                    String icon = pendantJSO.getString("icon");
                    mHotheart_IV.setVisibility(View.VISIBLE);
                    GlideLoadUtil.getInstance().glideLoadHead(this, icon, mHotheart_IV);
                } else {
                    mHotheart_IV.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SettingService settingService = new SettingService();
    private JSONArray noticeArray;

    /**
     * Loads system notices. When there is at least one, it shows the notice bar (except for
     * official peers or when AppConstants.IS_MI is set), pushes the message list down and sets the
     * first notice's text. An empty list hides the bar, and failures are ignored.
     */
    private void getSYS_Notice() {
        new SettingService().getSYS_Notice(new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject noticeJson = new JSONObject(result);
                    int errno = noticeJson.getInt("errno");
                    if (errno == 0) {
                        noticeArray = noticeJson.getJSONArray("data");
                        if (noticeArray != null && noticeArray.length() > 0) {
                            if (judgeIsOffical() || AppConstants.IS_MI) {
                                relativeLayoutBind.setVisibility(View.GONE);
                            } else {
                                relativeLayoutBind.setVisibility(View.VISIBLE);
                            }
                            // The list's top margin is 50 dp for official peers and 80 dp for
                            // everyone else; it is applied even when the bar itself stays hidden.
                            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            if (judgeIsOffical()) {
                                layout.setMargins(0, DimenUtil.dp2px(DebugMiChatActivity.this, 50), 0, 0);
                            } else {
                                layout.setMargins(0, DimenUtil.dp2px(DebugMiChatActivity.this, 80), 0, 0);
                            }
                            msg_listview.setLayoutParams(layout);
                            // Android scrolls a marquee TextView only while the view is selected.
                            mMichaTextBind.setSelected(true);

                            String content = noticeArray.getJSONObject(0).getString("content");
                            // Content shorter than 20 characters gets a run of trailing spaces
                            // appended before it is shown.
                            if (content.length() < 20) {
                                content += "                          ";
                            }
                            mMichaTextBind.setText(content);
                        } else {
                            relativeLayoutBind.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Builds the screen before data loads. It schedules the stored chat popup, prepares the gift
     * pager, the title bar's right view and the notice bar, adds the full-size background images,
     * creates the list adapter, registers for EventBus, and sets up the title, input bar,
     * hot-heart icon and unread strip. It also loads the floating gift view. Visibility rules for
     * official peers, blocked views and AppConstants.IS_MI are applied along the way.
     */
    @Override
    protected void initView() {
        String allInfo = new SPUtil("popup_info").getString("popup", null);
        final AllPopup.DataBean dataBean = new SettingService().parseAllPopupBean(allInfo);

        // The popup is checked three seconds after creation on a Timer thread, and it is skipped
        // if the activity is finishing by then.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                //弹出聊天框
                if (dataBean != null && dataBean.getChat() != null) {
                    if (!LifeCycleUtil.isFinishing(DebugMiChatActivity.this)) {
                        AllPopup.DataBean.ChatBean chatBean = dataBean.getChat();
                        SettingService.showPopup(DebugMiChatActivity.this, chatBean.getUrl(), chatBean.getTime());
                    }
                }
            }
        }, 3 * 1000);

        WriteLogFileUtil.writeFileToSD(TAG, "initView");
        giftsListInfo = new GiftsListsInfo();
        sendGiftsViewPager = new SendGiftsViewPager(this, getSupportFragmentManager(), this);
        titleBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        titleBar.setLeftImage(R.drawable.ic_userinfotop_back);

        RightView = LayoutInflater.from(this).inflate(R.layout.chat_titlerightview, null);
        Iv_more = RightView.findViewById(R.id.iv_more);
        Iv_follow = RightView.findViewById(R.id.iv_follow);
        ivHead = RightView.findViewById(R.id.iv_head);
        llFollow = RightView.findViewById(R.id.ll_follow);
        layout_top_unread = findViewById(R.id.layout_top_unread);
        // The 60 dp top padding leaves room for the follow hint; getUserInfo drops it to 0 once
        // the peer is followed.
        ekBar.setPadding(0, DimenUtil.dp2px(MiChatApplication.getContext(), 60), 0, 0);

        /**sys_notice*/
        getSYS_Notice();
        if (AppConstants.IS_MI)
            llFollow.setVisibility(View.GONE);
        if (judgeIsOffical()) {
            Iv_more.setVisibility(View.GONE);
            llFollow.setVisibility(View.GONE);
        }



        relativeLayoutBind.setOnClickListener(this);
        mHotheart_IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserIntentManager.navToWebViewActivity("","",jump_url,DebugMiChatActivity.this);
            }
        });
        Iv_more.setOnClickListener(this);
        llFollow.setOnClickListener(this);


        titleBar.setRightView(RightView);
        txt_follow_tips = findViewById(R.id.txt_follow_tips);
        // A blocked marker means a read-only history view, so the menu, the follow button and the
        // unread strip are hidden.
        if(blocked != null){
            Iv_more.setVisibility(View.GONE);
            llFollow.setVisibility(View.GONE);
            layout_top_unread.setVisibility(View.GONE);
        }


        ImageView background = new ImageView(this);
        ImageView other_background = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        background.setLayoutParams(layoutParams);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams other_layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        other_background.setLayoutParams(other_layoutParams);
        other_background.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Insertion at child positions 0 and 1 puts the images beneath every view already in the
        // root layout. The second image is added only when AppConstants.IS_MI is off; otherwise
        // the input bar's alternate layout is shown instead.
        rlRootLayout.addView(background, 0);
        if(!AppConstants.IS_MI){
            rlRootLayout.addView(other_background, 1);
        } else {
            ekBar.showLayout.setVisibility(View.VISIBLE);
            ekBar.noShowLayout.setVisibility(View.GONE);
        }

        // The adapter is created before registering for EventBus, because the subscribed handlers
        // read mAdapter.
        initListView();
        EventBus.getDefault().register(this);

        mGuideLayout.setVisibility(View.GONE);

        mGuideLayout.setOnClickListener(this);
        initTitleBar();
        initEmoticonsKeyBoardBar();
        // EXTRA_GIFTS set to true opens the gift panel at once; this comes after
        // initEmoticonsKeyBoardBar, which attaches that panel.
        if (getIntent().getBooleanExtra(EXTRA_GIFTS, false)) ekBar.btn_sendgifts();

        if(!AppConstants.IS_MI){
            setHotheartConfig();
        }

        // The chat background image is chosen per peer id.
        ChatPersonHead.setChatBackground(friendPersonalInfo.userid, background);

        setImmersive(getResources().getColor(android.R.color.transparent),false);



        // Passing true on the first call binds the three unread slots and hides them before they
        // are filled.
        if(AppConstants.IS_MI){
            setTopUnreadUser(false);
        }else {
            setTopUnreadUser(true);
        }
        // Marks this peer as the open chat for the session list; destoryRes clears it again.
        SessionListFragment.current_chat_userId = friendPersonalInfo.userid;

        if (!AppConstants.IS_MI) {
            // The floating gift view's content comes from the network; a failure leaves the view
            // empty.
            giftsService.giftFloatData(new ReqCallback<GiftFloatBean>() {
                @Override
                public void onSuccess(GiftFloatBean result) {
                    View layout = LayoutInflater.from(DebugMiChatActivity.this).inflate(R.layout.gift_float_layout, null);
                    GiftFloatView giftView = findViewById(R.id.michat_gift_float_view);
                    giftView.addViews(layout, result);
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }else {
            // With AppConstants.IS_MI set, the bottom feature rows, the red packet buttons and the
            // guide are hidden.
            ekBar.mBottomLayout.setVisibility(View.GONE);
            ekBar.mNoShowBottomLayout.setVisibility(View.GONE);
            ekBar.btn_red_packet.setVisibility(View.GONE);
            ekBar.mRedBtnNoShow.setVisibility(View.GONE);
            mGuideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the server's icon switches to the bottom bar. Position i of MsgIcon drives slot i in
     * five parallel arrays, in the order gift, red packet, voice call, video call. A show value of
     * 1 makes every view of that slot visible, and any other value hides them. Nothing changes
     * while the system parameters are not loaded.
     */
    private void initBottomIcon() {
        SysParamBean bean = AppConstants.sysParamBean;

        if (bean != null) {
            List<SysParamBean.Msg> msgIcon = bean.MsgIcon;

            ImageView[] bottomNoShowIcons = {ekBar.mGiftBtnNoShow, ekBar.mRedBtnNoShow,
                    ekBar.btnCallAudioNoShow,ekBar.btnCallVideoNoShow};
            ImageView[] bottomIcons = {ekBar.btn_sendgifts, ekBar.btn_red_packet,
                    ekBar.btn_call_audio,ekBar.btnCallVideo};

            TextView[] bottomText = {mMichatGiftText, mMichatRedPacketText, mMichatPhoneText, mMichatVideoText};
            ImageView[] bottomImage = {michatGiftImage, michatRedPacketImage, michatPhoneImage, michatVideoImage};
            ImageView[] bottomImageIcon = {mMichatGift, mMichatRedPacket, mMichatPhone, mMichatVideo};
            if (msgIcon.size() > 0) {
                for (int i = 0; i < msgIcon.size(); i++) {
                    if (msgIcon.get(i).getShow() == 1) {/*1 表示显示*/
                        bottomNoShowIcons[i].setVisibility(View.VISIBLE);
                        bottomIcons[i].setVisibility(View.VISIBLE);
                        bottomText[i].setVisibility(View.VISIBLE);
                        bottomImage[i].setVisibility(View.VISIBLE);
                        bottomImageIcon[i].setVisibility(View.VISIBLE);
                    } else {
                        bottomNoShowIcons[i].setVisibility(View.GONE);
                        bottomIcons[i].setVisibility(View.GONE);
                        bottomText[i].setVisibility(View.GONE);
                        bottomImage[i].setVisibility(View.GONE);
                        bottomImageIcon[i].setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    RelativeLayout followHint;

    /**
     * Slots read from the hot-heart video_list; the field stays null until setHotheartConfig
     * parses a setting.
     */
    private List<HashMap<String, String>> hgList = null;
    private String noHgUrl = "";
    /**
     * chooseId holds the id of the chosen slot, "-1" for none; clickNum is the sort value of the
     * slot being tapped.
     */
    private String chooseId = "-1", clickNum;
    private boolean isShowDialog = false;

    /**
     * Collects the sort value of every slot; hgList must already be filled by setHotheartConfig.
     */
    private void showSpringDialog() {
        List<String> list = new ArrayList<>();
        if (hgList.size() > 0) {
            for (int i = 0; i < hgList.size(); i++) {
                list.add(hgList.get(i).get("sort"));
            }
        }


    }

    /**
     * Handles a tap on slot clickNum. A slot with status "0" does nothing. Status "1" hides the
     * marker of every status-1 slot, puts the chosen mark on the tapped icon and records its id in
     * chooseId. Any other status, or a sort value not in the list, sets isShowDialog and opens the
     * publish screen for that slot.
     */
    private void clickChoose(ImageView iconView, final ArrayList<ImageView> imgs, List<String> list) {
        String clickChooseId = "-1";
        if (list.contains(clickNum)) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < hgList.size(); i++) {
                if (clickNum.equals(hgList.get(i).get("sort"))) {
                    map = hgList.get(i);
                    break;
                }
            }
            if  ("0".equals(map.get("status"))) {
                return;
            } else if ("1".equals(map.get("status"))) {
                for (int i = 0; i < hgList.size(); i++) {
                    Map<String, String> entry = hgList.get(i);
                    if (entry.get("status").equals("1")) {
                        // Marker images are indexed by sort minus one, so sort "2" hides
                        // imgs.get(1).
                        imgs.get(Integer.parseInt(entry.get("sort")) - 1).setVisibility(View.GONE);
                    }
                }
                iconView.setImageResource(R.mipmap.spring_choose);
                iconView.setVisibility(View.VISIBLE);

                //选中状态
                clickChooseId = map.get("id");
                chooseId = clickChooseId;
            } else {
                //跳转到发布页
                isShowDialog = true;
                AddSpringSVActivity.Companion.start(this, clickNum);
            }
        } else {
            //跳转到发布页
            isShowDialog = true;
            AddSpringSVActivity.Companion.start(this, clickNum);
        }

    }

    /**
     * Asks before sending the hot-heart card built from the description, image and page that
     * setHotheartConfig stored.
     */
    private void showHeartDialog() {
        new CustomDialog(this, R.style.CustomDialog, hotHeartDesc,
                new CustomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Confirm maps to 0, which sends the card and then falls through to case
                        // 1's break; both paths go on to dismiss the dialog.
                        switch (confirm ? 0 : 1) {
                            case 0:

                                HotHeartInfoBean hotHeartInfoBean = new HotHeartInfoBean();
                                hotHeartInfoBean.heartInfo = hotHeartDesc;
                                hotHeartInfoBean.imgUrl = hotHeartImg;
                                hotHeartInfoBean.webViewUrl = hotHeartWebViewUrl;
                                SendMessage.getInstance().sendHotHeartMsg(hotHeartInfoBean);

                            case 1:
                                break;
                        }
                        dialog.dismiss();

                    }
                }).setNegativeCloseShow()
                .setLeftTextColor("#9a9a9a")
                .setRightTextColor("#ffce21")
                .setPositiveButton("发送")
                .setNegativeButton("取消")
                .setTitle("确认发送？")
                .show();
    }


    /**
     * True when the peer's id is in the official-account list of the loaded system parameters,
     * false when no parameters are loaded. Many visibility decisions use it, and it reads
     * friendPersonalInfo.userid.
     */
    private boolean judgeIsOffical(){
        SysParamBean bean = AppConstants.sysParamBean;
        if (bean == null)
            return false;
        List<SysParamBean.Offical> offical_account = bean.official_account;
        int length = offical_account.size();
        String id = friendPersonalInfo.userid;
        for (int i = 0; i < length; i++) {
            if(id.equals(offical_account.get(i).getUserId()))
                return true;
        }
        return false;
    }


    /**
     * Dimming view laid over the title bar while the guide shows; onClick removes it.
     */
    private View mTitleView;

    /**
     * Lays out and animates the four-feature guide. The screen is split into four columns, and
     * each icon is centred on a column at an odd multiple of one eighth of the width. Example on a
     * 1080 px screen: with is 270 and half is 135, so gift, red packet, call and video centre at
     * 135, 405, 675 and 945 px.
     */
    private void initGuide() {
        int with = (DimenUtil.getScreenWidth(this) / 4);
        int half = with / 2;
        RelativeLayout.LayoutParams params;

        params = new RelativeLayout.LayoutParams(DimenUtil.dp2px(this, 60), DimenUtil.dp2px(this, 100));
        // leftMargin is the column centre minus half the 60 dp icon width, which centres the icon
        // on its column.
        params.leftMargin = half * 5 - DimenUtil.dp2px(this, 60) / 2;
        mMichatPhone.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(DimenUtil.dp2px(this, 60), DimenUtil.dp2px(this, 100));
        params.leftMargin = half * 3 - DimenUtil.dp2px(this, 60) / 2;
        mMichatRedPacket.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(DimenUtil.dp2px(this, 60), DimenUtil.dp2px(this, 70));
        params.leftMargin = half - DimenUtil.dp2px(this, 60) / 2;
        mMichatGift.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(DimenUtil.dp2px(this, 60), DimenUtil.dp2px(this, 70));
        params.leftMargin = half * 7 - DimenUtil.dp2px(this, 60) / 2;
        mMichatVideo.setLayoutParams(params);


        // Labels start 45 dp left of the column centre and sit 240 or 270 dp above the bottom of
        // the screen.
        params = new RelativeLayout.LayoutParams(with, DimenUtil.dp2px(this, 70));
        params.leftMargin = half * 7 - DimenUtil.dp2px(this, 45);
        params.topMargin = DimenUtil.getScreenHeight(this) - DimenUtil.dp2px(this, 240);

        mMichatVideoText.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(with, DimenUtil.dp2px(this, 100));
        params.leftMargin = half * 3 - DimenUtil.dp2px(this, 45);
        params.topMargin = DimenUtil.getScreenHeight(this) - DimenUtil.dp2px(this, 270);

        mMichatRedPacketText.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(with, DimenUtil.dp2px(this, 100));
        params.leftMargin = half * 5 - DimenUtil.dp2px(this, 45);
        params.topMargin = DimenUtil.getScreenHeight(this) - DimenUtil.dp2px(this, 270);
        mMichatPhoneText.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(with, DimenUtil.dp2px(this, 70));
        params.leftMargin = half - DimenUtil.dp2px(this, 45);
        params.topMargin = DimenUtil.getScreenHeight(this) - DimenUtil.dp2px(this, 240);
        mMichatGiftText.setLayoutParams(params);


        AnimationSet animationSet = new AnimationSet(false);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(200);
        // The shared label fade starts at 2.5 s. The icon drops start at 0, 0.7, 1.4 and 2.1 s and
        // last 0.7 s each, so the labels appear near the end of the sequence. Fill-after keeps the
        // labels visible.
        animationSet.setStartOffset(2500);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(alpha);

        mMichatVideoText.startAnimation(animationSet);
        mMichatGiftText.startAnimation(animationSet);
        mMichatPhoneText.startAnimation(animationSet);
        mMichatRedPacketText.startAnimation(animationSet);

        setAnim(0, 700, 200, mMichatGift);
        setAnim(700, 700, 230, mMichatRedPacket);
        setAnim(1400, 700, 230, mMichatPhone);
        setAnim(2100, 700, 200, mMichatVideo);


    }
    /**
     * Guide variant used when calls are limited. The call and video parts are hidden, and gift and
     * red packet are centred at one and three quarters of the width, 270 and 810 px on a 1080 px
     * screen.
     */
    private void initNoVideoGuide(){
        michatPhoneImage.setVisibility(View.GONE);
        michatVideoImage.setVisibility(View.GONE);
        mMichatPhone.setVisibility(View.GONE);
        mMichatVideo.setVisibility(View.GONE);
        mMichatVideoText.setVisibility(View.GONE);
        mMichatPhoneText.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params;

        int with = (DimenUtil.getScreenWidth(this) / 4);

        params = new RelativeLayout.LayoutParams(DimenUtil.dp2px(this, 60), DimenUtil.dp2px(this, 100));
        params.leftMargin = with  * 3 - DimenUtil.dp2px(this, 60) / 2;
        mMichatRedPacket.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(DimenUtil.dp2px(this, 60), DimenUtil.dp2px(this, 60));
        params.leftMargin = with - DimenUtil.dp2px(this, 60) / 2;
        mMichatGift.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(with, DimenUtil.dp2px(this, 100));

        // Labels begin 40 dp, half of 80 dp, left of the centre.
        params.leftMargin = with  * 3 - DimenUtil.dp2px(this, 80) / 2;

        params.topMargin = DimenUtil.getScreenHeight(this) - DimenUtil.dp2px(this, 270);

        mMichatRedPacketText.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(with, DimenUtil.dp2px(this, 20));
        params.leftMargin = with - DimenUtil.dp2px(this, 80) / 2;
        params.topMargin = DimenUtil.getScreenHeight(this) - DimenUtil.dp2px(this, 240);
        mMichatGiftText.setLayoutParams(params);


        AnimationSet animationSet = new AnimationSet(false);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(200);
        // The labels fade in from 1.5 s, right after the second icon's drop ends at 1.4 s.
        animationSet.setStartOffset(1500);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(alpha);

        mMichatGiftText.startAnimation(animationSet);
        mMichatRedPacketText.startAnimation(animationSet);

        setAnim(0, 700, 200, mMichatGift);
        setAnim(700, 700, 230, mMichatRedPacket);

    }

    /**
     * Fades an icon in and drops it by screen height minus distance dp, bouncing at the end, after
     * a delay of shart ms. Example: on a 2000 px screen with density 3, a distance of 200 dp gives
     * a 1400 px drop. Fill-after keeps the icon where the drop ends.
     */
    public void setAnim(int shart, int duration, int distance, ImageView imageView) {

        AnimationSet animationSet = new AnimationSet(false);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(duration);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                DimenUtil.getScreenHeight(this) - DimenUtil.dp2px(this, distance));

        animation.setDuration(duration);
        animation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(animation);
        animationSet.setStartOffset(shart);
        animationSet.setFillAfter(true);
        imageView.startAnimation(animationSet);

    }



    /**
     * Three unread slots in the top strip; unReadUserMaxNum matches the array sizes.
     */
    RoundImageView[] roundImageView = new RoundImageView[3];
    FrameLayout []unread_top_layout = new FrameLayout[3];
    TextView [] unReadNum = new TextView[3];
    int unReadUserMaxNum = 3;
    /**
     * Fills the top strip from MiChatApplication.unReadUserTopListBeanList. Slot i shows the
     * list's i-th user head and unread count, with counts over 99 shown as "99+", and it is hidden
     * when that user is the current peer. A list longer than three reaches index 3 of the arrays,
     * and the IndexOutOfBoundsException catch ends the loop there.
     */
    void setTopUnreadUser(boolean isInit){


        try{

            if (isInit) {
                roundImageView[0] = findViewById(R.id.riv_userheader00);
                roundImageView[1] = findViewById(R.id.riv_userheader11);
                roundImageView[2] = findViewById(R.id.riv_userheader22);

                unReadNum[0] = findViewById(R.id.txt_unread00);
                unReadNum[1] = findViewById(R.id.txt_unread11);
                unReadNum[2] = findViewById(R.id.txt_unread22);

                unread_top_layout[0] = findViewById(R.id.unread_top_layout00);
                unread_top_layout[1] = findViewById(R.id.unread_top_layout11);
                unread_top_layout[2] = findViewById(R.id.unread_top_layout22);

                for(int i = 0; i < unReadUserMaxNum;i++){
                    unread_top_layout[i].setVisibility(View.GONE);
                }
            }
            if(MiChatApplication.unReadUserTopListBeanList == null || MiChatApplication.unReadUserTopListBeanList.size() == 0)
                return;
            for(int i = 0; i < MiChatApplication.unReadUserTopListBeanList.size();i++){

                if(!MiChatApplication.unReadUserTopListBeanList.get(i).getUserId().equals(friendPersonalInfo.userid)){
                    unread_top_layout[i].setVisibility(View.VISIBLE);
                }else{
                    unread_top_layout[i].setVisibility(View.GONE);
                }
                // Setting the view id to i passes the slot index to the click listener, which
                // reads it back with v.getId().
                roundImageView[i].setId(i);
                roundImageView[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // finish() comes first and the index is recorded afterwards; onDestroy
                        // runs later and posts ChatToChat for that user.
                        try{
                            finish();
                            chatToChatIndex = v.getId();
                        }catch(IndexOutOfBoundsException e){
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }


                    }
                });
                    // skipMemoryCache reloads the head image on each refresh, while the disk cache
                    // still keeps the transformed resource.
                    Glide.with(this)
                            .load(MiChatApplication.unReadUserTopListBeanList.get(i).getUserHead())
                            .priority(Priority.HIGH)
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.head_default)
                            .into(roundImageView[i]);
                if(MiChatApplication.unReadUserTopListBeanList.get(i).getUnReadNum() <= 99){
                    unReadNum[i].setText(""+MiChatApplication.unReadUserTopListBeanList.get(i).getUnReadNum());
                }else{
                    unReadNum[i].setText("99+");
                }
            }

        }catch(IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Frees Glide memory through GlideUtils every time the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        GlideUtils.GuideClearMemory(this);

    }

    /**
     * Request code for the payment flow opened after a failed call check; on RESULT_OK
     * onActivityResult retries the call.
     */
    private final int CALL_CODE = 14;

    /**
     * Shows the follow controls from the latest peer details. A followed peer hides the follow
     * icon; otherwise the follow button shows unless the peer is official, AppConstants.IS_MI is
     * set or the view is blocked history. For a peer whose sex is "2" while the follow icon is
     * visible, a tip appears for about five seconds.
     */
    void initFollowView()
    {
        try {
            if(otherUserInfoReqParam != null) {
                if (otherUserInfoReqParam.isfollow.equals("Y")) {
                    Iv_follow.setVisibility(View.GONE);
                } else {
                    if (judgeIsOffical() || AppConstants.IS_MI) {
                        llFollow.setVisibility(View.GONE);
                    } else {
                        if(blocked != null){
                            llFollow.setVisibility(View.GONE);
                        } else {
                            llFollow.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if(otherUserInfoReqParam.sex != null && otherUserInfoReqParam.sex.equals("2") && Iv_follow.getVisibility() == View.VISIBLE){
                    if (AppConstants.IS_MI)
                        return;
                    txt_follow_tips.setVisibility(View.VISIBLE);
                    txt_follow_tips.bringToFront();
                    // runOnUiThread runs the runnable straight away on the main thread. The first
                    // run finds the flag false and reposts itself 5000 ms later; the second run
                    // hides the tip and drops the handler and runnable.
                    runOnUiThread(delay_runnable = new Runnable() {

                        @Override
                        public void run() {
                            if(txt_follow_tips_flag) {
                                txt_follow_tips.setVisibility(View.GONE);
                                if(delay_handler != null && delay_runnable != null){
                                    delay_handler.removeCallbacks(delay_runnable);
                                    delay_handler = null;
                                    delay_runnable = null;
                                }
                            }else{

                                delay_handler.postDelayed(delay_runnable,5000);
                            }
                            txt_follow_tips_flag = true;
                        }
                    });
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registers for proximity readings at the normal rate; destoryRes unregisters. Errors are
     * printed and ignored.
     */
    private void initSensorManage(){

        try {
            mSenserManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSenserManager.registerListener(DebugMiChatActivity.this, mSenserManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds the title in two steps. A fresh cached peer record first fills the title, the head
     * image and the video upload flag. Then, when the peer id is known, the peer is fetched again
     * with the photo, trend, honour and gift headers off and intimacy on. The response replaces
     * otherUserInfoReqParam, switches the call buttons, shows the guide the first time, and sets
     * the final title.
     */
    private void initTitleBar() {

        try {

            if (friendPersonalInfo != null) {
                m_OtherUserMode = OtherUserInfoDB.queryOtherUserInfo(friendPersonalInfo.userid);
            }
            // The cache is used while it is under 1800 s old: a record saved at t and read at
            // t+1000 s is used, while one read at t+2000 s is skipped.
            if (m_OtherUserMode != null  && System.currentTimeMillis() / 1000 - m_OtherUserMode.timestamp < MAX_USER_INFO_TIMESTAMP ) {

                otherUserInfoReqParam = new Gson().fromJson(m_OtherUserMode.json, OtherUserInfoReqParam.class);
                if (otherUserInfoReqParam != null) {
                    Log.e(TAG, "initTitleBar: 22222222222222222222222 ");
                    if (otherUserInfoReqParam.msgvoiceupload.equals("1")) {
                        voice_compatibility_version = true;
                    } else {
                        voice_compatibility_version = true;
                    }
                    // The video upload queue is used only when the cached record's msgvideoupload
                    // is "1".
                    if (otherUserInfoReqParam.msgvideoupload.equals("1")) {
                        video_compatibility_version = true;
                    } else {
                        video_compatibility_version = false;
                    }
                    String[] title = new String[2];

                    // The title falls back to the user id when the nickname is empty.
                    if(!TextUtils.isEmpty(otherUserInfoReqParam.nickname))
                    {
                        title[0] = otherUserInfoReqParam.nickname;
                    }else if(!TextUtils.isEmpty(otherUserInfoReqParam.userid))
                    {
                        title[0] = otherUserInfoReqParam.userid;
                    }
                    // Intimacy line: label, friendly value and title in parentheses, taken from
                    // friendInfo when present and from the top-level fields otherwise.
                    if (otherUserInfoReqParam.friendInfo != null) {
                        title[1] = getResourceString(R.string.intimacy_string) + otherUserInfoReqParam.friendInfo.friendly + "(" + otherUserInfoReqParam.friendInfo.friendtitle + ")";
                    } else {
                        title[1] = getResourceString(R.string.intimacy_string) + otherUserInfoReqParam.friendly + " (" + otherUserInfoReqParam.friendtitle + ")";
                    }
                    setTopTitleBar(title);
                    GlideUtils.loadImageView(this, otherUserInfoReqParam.headpho, ivHead);
                }

            }
            if (friendPersonalInfo.userid != null) {
                Log.i(TAG, "initTitleBar: 22222222222222222222222 ");
                OtherUserInfoReqParam reqParam = new OtherUserInfoReqParam();
                reqParam.userid = friendPersonalInfo.userid;
                reqParam.getphotoheader = "N";
                reqParam.gettrendheader = "N";
                reqParam.gethonorheader = "N";
                reqParam.getgiftheader = "N";
                reqParam.getfriendly = "Y";
                UserService userService = new UserService();
                userService.getUserinfo(reqParam, new ReqCallback<OtherUserInfoReqParam>() {
                    @Override
                    public void onSuccess(OtherUserInfoReqParam result) {
                        Log.i(TAG, "onSuccess: initTitleBar");
                        String[] title = new String[2];
                        title[0] = result.nickname;
                        otherUserInfoReqParam = result;
                        if (otherUserInfoReqParam.friendInfo != null) {
                            title[1] = getResourceString(R.string.intimacy_string) + otherUserInfoReqParam.friendInfo.friendly + "(" + otherUserInfoReqParam.friendInfo.friendtitle + ")";
                        } else {
                            title[1] = getResourceString(R.string.intimacy_string) + otherUserInfoReqParam.friendly + " (" + otherUserInfoReqParam.friendtitle + ")";
                        }
                        DebugMiChatActivity.this.otherUserInfoReqParam = result;
                        // contentLimitation hides the call buttons in both bar layouts; with
                        // AppConstants.IS_MI set, the main-layout buttons come back.
                        if (DebugMiChatActivity.this.otherUserInfoReqParam.contentLimitation) {
                            ekBar.btn_call_audio.setVisibility(View.GONE);
                            ekBar.btnCallVideo.setVisibility(View.GONE);
                            ekBar.btnCallAudioNoShow.setVisibility(View.GONE);
                            ekBar.btnCallVideoNoShow.setVisibility(View.GONE);
                            if (AppConstants.IS_MI) {
                                ekBar.btn_call_audio.setVisibility(View.VISIBLE);
                                ekBar.btnCallVideo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ekBar.btn_call_audio.setVisibility(View.VISIBLE);
                            ekBar.btnCallVideo.setVisibility(View.VISIBLE);
                            ekBar.btnCallAudioNoShow.setVisibility(View.VISIBLE);
                            ekBar.btnCallVideoNoShow.setVisibility(View.VISIBLE);
                        }

                        if (!judgeIsOffical()) {
                            // The guide shows only while the stored UP_HEAD_DIALOG flag is true;
                            // it defaults to true and is written false right after the guide
                            // shows.
                            if (((Boolean) ShareUtil.get(DebugMiChatActivity.this, "UP_HEAD_DIALOG", true)) && !AppConstants.IS_MI) {
                                mGuideLayout.setVisibility(View.VISIBLE);
                                if(DebugMiChatActivity.this.otherUserInfoReqParam.contentLimitation){
                                    initNoVideoGuide();
                                }else {
                                    initGuide();
                                }
                                ShareUtil.put(DebugMiChatActivity.this, "UP_HEAD_DIALOG", false);
                                // A semi-transparent view over the title bar matches the guide's
                                // dimming; tapping the guide removes it.
                                mTitleView = new View(DebugMiChatActivity.this);
                                mTitleView.setBackgroundColor(getResources().getColor(R.color.transparent60));
                                titleBar.addView(mTitleView);

                            }
                        }

                        setTopTitleBar(title);
                    }

                    @Override
                    public void onFail(final int code, final String msg) {
                        Log.i(TAG, "onFail: initTitleBar ");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 全部设置为已读
     */
    void readAllMessage(){
        // Marks the peer's conversation read in the local conversation table.
        ConversionDB.updataConversonHasRead(friendPersonalInfo.userid);
    }

    /**
     * After finishing, posts an unread refresh for chat messages with count 0.
     */
    @Override
    public void onBackPressed() {
        finish();
        // 刷新 未读角标
        EventBus.getDefault().post(new RefreshUnReadEvent(0, RefreshUnReadEvent.UnReadType.CHAT_MSG));
    }

    /**
     * The title bar's back button behaves like the system back key.
     */
    @Override
    public void left_1_click(boolean isHasEdit) {
        onBackPressed();
    }

    /**
     * Emoticon panel taps. The delete key deletes from the edit text, and large-image stickers are
     * ignored. Emoji or emoticon text is inserted at the cursor; null items and empty content do
     * nothing.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                QqEmoticonsUtil.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    // 大表情点击不做处理
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = ekBar.getEtChat().getSelectionStart();
                    ekBar.getEtChat().getText().insert(index, content);
                }
            }
        }
    };

    /**
     * Wires the input bar: emoticon rendering in the text field, and the emoticon, red packet,
     * gift and (when the peer is known) more panels. It also sets scroll-to-bottom on resize, the
     * send and plus buttons, and the press-to-talk listener.
     */
    private void initEmoticonsKeyBoardBar(){
        redPacketLayout = new RedPacketLayout(this,getSupportFragmentManager(),this);
        QqEmoticonsUtil.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setVisibleBottom(this);
        ekBar.setAdapter(QqEmoticonsUtil.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        ekBar.addFuncView(DebugQqEmoticonsKeyBoard.FUNC_EMOTICON, new SimpleQqGridView(this));
        ekBar.addFuncView(DebugQqEmoticonsKeyBoard.FUNC_RED_PACKET, redPacketLayout);
        ekBar.addFuncView(DebugQqEmoticonsKeyBoard.FUNC_GIFTS, sendGiftsViewPager);

        if(friendPersonalInfo != null)
            ekBar.addFuncView(DebugQqEmoticonsKeyBoard.FUNC_MORE,new MichatMoreGridView(this,friendPersonalInfo.userid));
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // When the field resizes, for example as it grows a line, the list scrolls to the
                // newest message.
                mAdapter.scrollToBottom(true);
            }
        });
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the field is cleared; empty text sends nothing.
                onSendBtnClick(ekBar.getEtChat().getText().toString());
                ekBar.getEtChat().setText("");
            }
        });
        ekBar.getBtnPlus().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ekBar.showMoreView();
                // The hot-heart icon is hidden while the more panel is open; touching the list
                // runs setHotheartConfig again and restores it.
                mHotheart_IV.setVisibility(View.INVISIBLE);
            }
        });

        mLodingMore.setVisibility(View.GONE);
        // With the flag true the listener records and sends audio; the other listener only drives
        // the timer and the button state.
        if (voice_compatibility_version) {
            ekBar.setBtnTalkOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A press starts recording only when no AudioRecord is active, so a second
                        // finger-down during recording is ignored.
                        if (RecordPcmUtils.getInstance().audioRecord == null) {
                            startSystemSendVoice();
                            // The record timer starts on every accepted press, even while the
                            // permission request is on screen.
                            startRecordTimer();
                            voiceSendingView.chronometer_timer.setText("00:00");
                            ekBar.getBtnTalk().setText(R.string.chat_press_talk);
                            ekBar.getBtnTalk().setBackgroundResource(R.drawable.btn_voice_pressed);
                            voiceSendingView.showCancel(false);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (isCancelled(v, event)) {
                            RecordPcmUtils.getInstance().stopRecord();
                            voiceSendingView.setVisibility(View.GONE);
                        } else {
                            endSystemSendVoice();
                        }
                        stopRecordTimer();
                        ekBar.getBtnTalk().setText(R.string.chat_press_talk);
                        ekBar.getBtnTalk().setBackgroundResource(R.drawable.btn_voice_normal);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        boolean isCancelled = isCancelled(v, event);
                        voiceSendingView.showCancel(isCancelled);
                        if (isCancelled) {
                            ekBar.getBtnTalk().setText(R.string.chat_release_send);
                        } else {
                            ekBar.getBtnTalk().setText(R.string.chat_press_talk);
                        }
                    }
                    return true;
                }
            });
        } else {
            ekBar.setBtnTalkOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        // Stores the release time in lastEncRecordTime and warns when less than
                        // one second was counted.
                        lastEncRecordTime = System.currentTimeMillis();
                        if (isCancelled(v, event)) {
                            voiceSendingView.setVisibility(View.GONE);
                        } else {
                            voiceSendingView.setVisibility(View.GONE);
                            Log.i(TAG, "recordDuration =" + recordDuration);
                            if (recordDuration < 1) {
                                voiceSendingView.setVisibility(View.GONE);
                                ToastUtil.showShortToastCenter(DebugMiChatActivity.this, R.string.chat_audio_too_short);
                            }
                        }
                        stopRecordTimer();
                        ekBar.getBtnTalk().setText(R.string.chat_press_talk);
                        ekBar.getBtnTalk().setBackgroundResource(R.drawable.btn_voice_normal);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        boolean isCancelled = isCancelled(v, event);
                        voiceSendingView.showCancel(isCancelled);
                        if (isCancelled) {
                            ekBar.getBtnTalk().setText(R.string.chat_release_send);
                        } else {
                            ekBar.getBtnTalk().setText(R.string.chat_press_talk);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Checks the microphone permission, then starts recording for the peer on a background thread.
     * Without the permission it asks with request code 1000 and leaves the sending view hidden.
     */
    public void startSystemSendVoice(){
        if (EasyPermissions.hasPermissions(this, "android.permission.RECORD_AUDIO")) {
            voiceSendingView.setVisibility(View.VISIBLE);
            voiceSendingView.showRecording();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    RecordPcmUtils.getInstance().startRecord(friendPersonalInfo.userid);
                }
            }).start();
        } else {
            EasyPermissions.requestPermissions(this, getResourceString(R.string.no_permission), 1000, "android.permission.RECORD_AUDIO");
        }
    }


    /**
     * Uniform random int from 0 to max-1.
     */
    int getRand(int max){
        return new Random().nextInt(max);
    }


    /**
     * Stops recording and hides the overlay. Under one counted second shows a too-short toast;
     * otherwise the voice is queued with the counted seconds.
     */
    public void endSystemSendVoice(){
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        RecordPcmUtils.getInstance().stopRecord();
        // recordDuration counts timer ticks, so a press released within the first 240 ms counts 0
        // and is rejected.
        if(recordDuration < 1){
            ToastUtil.showShortToastCenter(this,R.string.chat_audio_too_short);
        }else
            addVoiceMsgToQueue(recordDuration, friendPersonalInfo.userid);
    }

    /**
     * 增加聊天语音到发送队列
     * @param duration
     * @param target_id
     */
    void addVoiceMsgToQueue(long duration,String target_id){

        // Builds a voice message bean from the encoded mp3 path and hands it to the voice queue. A
        // null path means encoding failed, and only a toast is shown.
        try{
            MessageVoiceBean messageVoiceBean = new MessageVoiceBean();
            String mp3FilePath = RecordPcmUtils.getInstance().getMp3FilePath();
            if(mp3FilePath == null){
                ToastUtil.showShortToastCenter(getResourceString(R.string.recording_failed));
                return;
            }
            messageVoiceBean.setDuration(duration);
            messageVoiceBean.setFilePath(mp3FilePath);
            messageVoiceBean.setTarget_id(target_id);

            // msg_id is the decimal text of msg_rand (0 to 99,999,999), msg_sel is 0 to 99,998,
            // and the timestamp is in seconds.
            long msg_rand = getRand(100000000);
            String msg_id = "" + msg_rand;
            long msg_sel = getRand(99999);
            long msg_timestamp = System.currentTimeMillis() / 1000;
            messageVoiceBean.setMsg_id(msg_id);
            messageVoiceBean.setMsg_rand(msg_rand);
            messageVoiceBean.setMsg_sel(msg_sel);
            messageVoiceBean.setTimestamp(msg_timestamp);
            SendMessageVoiceUtils.getInstance().addListAndDispose(messageVoiceBean);

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 增加聊天视频到发送队列
     * @param duration
     * @param target_id
     */
    void addVideoMsgToQueue(long duration,String videoPath,String coverPath,String target_id){

        // With upload support, the bean goes to the video queue with random ids, as in the voice
        // path; without it, SendMessage.sendUGCMessage sends the files directly.
        if(video_compatibility_version){
            MessageVideoBean messageVideoBean = new MessageVideoBean();

            messageVideoBean.setDuration(duration);
            messageVideoBean.setVideofilePath(videoPath);
            messageVideoBean.setConverfilePath(coverPath);

            messageVideoBean.setTarget_id(target_id);

            long msg_rand = getRand(100000000);
            String msg_id = "" + msg_rand;
            long msg_sel = getRand(99999);
            long msg_timestamp = System.currentTimeMillis() / 1000;
            messageVideoBean.setMsg_id(msg_id);
            messageVideoBean.setMsg_rand(msg_rand);
            messageVideoBean.setMsg_sel(msg_sel);
            messageVideoBean.setTimestamp(msg_timestamp);
            SendMessageVideoUtils.getInstance().addListAndDispose(messageVideoBean);



        }else{
            SendMessage.getInstance().sendUGCMessage(videoPath,coverPath,duration);
        }

    }

    /**
     * Configures the message list and its adapter: image loading, plus callbacks for taps, long
     * presses, resend, photo request actions, avatars, paging and system notices.
     */
    private void initListView() {
        msg_listview.setHasFixedSize(true);

        msg_listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        msg_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();

                Rect rect = new Rect();
                msg_listview.getGlobalVisibleRect(rect);

                // Any touch on the list resets the input bar and then re-applies the hot-heart
                // icon that the plus button hid. Returning false lets the list still handle the
                // touch and scroll.
                ekBar.reset();
                if (!AppConstants.IS_MI) {
                    setHotheartConfig();
                }
                return false;
            }
        });
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView imageView, String url) {
                // A URL containing R.drawable names a local drawable; "R.drawable.head_default" is
                // looked up as the resource named head_default.
                if (url.contains("R.drawable")) {
                    imageView.setImageResource(getResources().getIdentifier(url.replace("R.drawable.", ""), "drawable", getPackageName()));
                } else {
                    Glide.with(getApplicationContext()).load(url)
                            .placeholder(R.drawable.head_default).into(imageView);
                }
            }

            @Override
            public void loadImage(ImageView imageView, String url) {
                // Chat images are loaded at width 400 with their original height.
                Glide.with(getApplicationContext()).load(url).fitCenter()
                        .placeholder(R.drawable.michat_picture_not_found).override(400, Target.SIZE_ORIGINAL)
                        .into(imageView);
            }
        };
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        mAdapter = new MsgListAdapter<>("0", holdersConfig, imageLoader);
        mAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<MessageBean>() {
            @Override
            public void onMessageClick(MessageBean message) {
                messageClick(message);
            }
        });
        mAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<MessageBean>() {
            @Override
            public void onMessageLongClick(MessageBean message) {
                messageItemOnLongClickMenu(message);
            }
        });
        mAdapter.setMsgResendListener(new MsgListAdapter.OnMsgResendListener<MessageBean>() {
            @Override
            public void onMessageResend(MessageBean oldMessage) {
                // Only the user's own messages can be resent.
                if (oldMessage.getIsSelf() == 1) {

                    // custom_int values from 120001 to 120100 skip the generic resend. For
                    // example, 120050 is left to the upload checks below, while 0 or 130000 resend
                    // normally.
                    if (oldMessage.getCustom_int() <= 120000 || oldMessage.getCustom_int() > 120100) {
                        ResendMessage.getInstance().resendMsg(oldMessage, DebugMiChatActivity.this, mAdapter);
                    }

                    // A voice or video message whose custom_int holds the upload failure code is
                    // uploaded again and then sent.
                    if (oldMessage.getMsg_type().equals(MessageBigType.messageCustomVoice)) {
                        if (oldMessage.getCustom_int() == SendMessageVoiceUtils.uploadVoiceFailedErrorCode)
                            SendMessageVoiceUtils.getInstance().reUploadAndSend(oldMessage, DebugMiChatActivity.this, mAdapter);
                    }
                    if (oldMessage.getMsg_type().equals(MessageBigType.messageCustomVideo)) {
                        if (oldMessage.getCustom_int() == SendMessageVideoUtils.uploadVideoFailedErrorCode)
                            SendMessageVideoUtils.getInstance().reUploadAndSend(oldMessage, DebugMiChatActivity.this, mAdapter);
                    }
                }
            }
        });

        mAdapter.OnRemandPhoCommitClickListener(new MsgListAdapter.OnRemandPhoCommitClickListener<MessageBean>() {
            @Override
            public void onRemandPhoCommitClick(MessageBean messageBean) {

                if(messageBean != null){
                    // Remembers the request message so the chosen picture can be tied to it;
                    // onActivityResult clears it on cancel or failed upload.
                    remandPhoMessageBean = messageBean;
                    // Request code 912 is matched in onActivityResult.
                    PictureSelectorUtil.selectPictureForDemandPho(DebugMiChatActivity.this,912);
                }
            }
        });

        mAdapter.OnRemandPhoResultClickListener(new MsgListAdapter.OnRemandPhoResultClickListener<MessageBean>() {
            @Override
            public void onRemandPhoResultClick(MessageBean messageBean) {

                if(messageBean != null) {
                    // The message description holds DemandPhoBean JSON, and its url opens in the
                    // single-image preview.
                    if(StringUtil.isEmpty(messageBean.getDesrc())) return;
                    DemandPhoBean demandPhoBean = GsonUtil.parseJsonWithGson(messageBean.getDesrc(), DemandPhoBean.class);
                    UserIntentManager.navToSingleHeadphoPreviewActivity(DebugMiChatActivity.this, demandPhoBean.url);
                }
            }
        });

        mAdapter.setOnAvatarClickListener(new MsgListAdapter.OnAvatarClickListener<MessageBean>() {
            @Override
            public void onAvatarClick(MessageBean message) {
                if (!AppConstants.IS_MI) {
                    // The user's own avatar opens their own profile, other avatars open the
                    // sender's. Avatar taps do nothing when AppConstants.IS_MI is set.
                    if (message.getIsSelf() == 1)
                        HomeIntentManager.navToOtherUserInfoActivity(DebugMiChatActivity.this, AppConstants.SELF_ID);
                    else
                        HomeIntentManager.navToOtherUserInfoActivity(DebugMiChatActivity.this, message.getUser_id());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new MsgListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalCount) {
                // Paging starts only once the adapter reports more than 10 items.
                if (totalCount > 10) {
                    loadNextPage();
                }
            }
        });
        mAdapter.setSystemNoticeClickListener(new MsgListAdapter.OnSystemNoticeClickListener<MessageBean>() {

            @Override
            public void onClickSystemNotice(MessageBean messageBean) {
                // The system notice description is parsed as JSON, and its href is opened as a web
                // tag.
                XiaoMishuMsgBean xiaoMishuMsgBean = GsonUtil.parseJsonWithGson(messageBean.getDesrc(), XiaoMishuMsgBean.class);
                if (xiaoMishuMsgBean != null) {
                    PaseJsonData.parseWebViewTag(xiaoMishuMsgBean.getHref(), DebugMiChatActivity.this);
                }

            }
        });

        msg_listview.setAdapter(mAdapter);
    }

    /**
     * Click guard for the call flow: cleared while a pre-call check is pending and set again when
     * the check succeeds or fails.
     */
    private boolean isClick = true;
    private UserService userService = new UserService();
    /**
     * Starts an audio call (type 1001) or video call (type 1000) after a server pre-check, shown
     * behind a loading dialog and run 1100 ms later on a Handler. On success the call screen
     * starts with the server's max call time, or MAX_CALL_TIME when the response does not parse,
     * plus the peer's cached profile JSON. On failure, a 404 for a user whose sex is "2" looks up
     * the auth status and opens the pay page when the status is 2. Other failures are parsed for a
     * toast or a quick-pay offer.
     */
    public void callAudioOrVideo(final Context context, final int type, final String friendUserId,
                                 String inmode, int callType) {
        if (!isClick) {
            return;
        }
        isClick = false;
        ProgressDialogUtils.showProgressDialog(this, MiChatApplication.getContext().getResources().getString(R.string.loading));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (friendUserId == null) return;
                if (type == 1000) {
                    isVideo = "Y";
                } else {
                    isVideo = "N";
                }
                // callType 3 marks a paired call in the pre-check; other types send an empty pair
                // value.
                String paircall = callType == 3 ? "pair" : "";
                UserService service = new UserService();
                service.getBeforCallCheck(paircall, AppConstants.SELF_ID, friendUserId, inmode, isVideo,
                        new ReqCallback<String>() {
                            @Override
                            public void onSuccess(final String result) {
                                isClick = true;
                                ProgressDialogUtils.closeProgressDialog();
                                final CallCheck callCheck = JsonParse.jsonParseCallCheck(result);
                                if (callCheck != null) {
                                    Log.i(TAG, " remote max_call_time = " + callCheck.getMaxCallTime());
                                }
                                OtherUserModel otherUserModel = null;
                                String json = "";
                                if (OtherUserInfoDB.queryOtherUserInfo(friendUserId) != null) {
                                    otherUserModel = OtherUserInfoDB.queryOtherUserInfo(friendUserId);
                                    json = otherUserModel.json;
                                }
                                // Audio calls always start with call type 1; video calls pass
                                // callType through.
                                if (type == 1001) {
                                    if (callCheck != null) {
                                        CallIntentManager.makeCallAudio(context, friendUserId, json, callCheck.getMaxCallTime(), 1);
                                    } else {
                                        CallIntentManager.makeCallAudio(context, friendUserId, json, MAX_CALL_TIME, 1);
                                    }
                                }
                                if (type == 1000) {
                                    if (callCheck != null) {
                                        CallIntentManager.makeCallVideo(context, friendUserId, json, callCheck.getMaxCallTime(), callType);
                                    } else {
                                        CallIntentManager.makeCallVideo(context, friendUserId, json, MAX_CALL_TIME, callType);
                                    }
                                }
                                // Calls started from the message screen set jumpFlag to 0.
                                if (inmode.equals("message")) {
                                    jumpFlag = 0;
                                }
                            }

                            @Override
                            public void onFail(final int code, final String result) {
                                KLog.d(result);
                                isClick = true;
                                ProgressDialogUtils.closeProgressDialog();
                                if(code == 404 && AppConstants.SELF_SEX.equals("2")) {
                                    userService.getAuthStatus(new ReqCallback<AuthStatusBean>() {
                                        @Override
                                        public void onSuccess(AuthStatusBean result) {
                                            if (context == null) return;
                                            if (result.getStatus() == 2) {
                                                Intent intent = new Intent(context, FastPayWebActivity2.class);
                                                intent.putExtra("URI", result.getUrl());
                                                intent.putExtra("title", "");
                                                context.startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                        }
                                    });
                                } else {
                                    final CallCheck callCheck = JsonParse.jsonParseCallCheck(result);
                                    if (callCheck != null) {
                                        // A check with no button name but with content is only a
                                        // notice. Anything else opens the quick-pay gift flow with
                                        // request code 2.
                                        if (callCheck.getbuttonname() == null && callCheck.getContent() != null) {
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(MiChatApplication.getContext(), callCheck.getContent(), Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        } else {
                                            new SendGiftUtil().analysisGiftData(context, callCheck.getQuick_pay(),2);
                                        }
                                    }
                                }
                            }
                        });
            }
        }, 1100);
    }
    /**
     * Variant used from this activity and from onActivityResult, tied to an Activity for the pay
     * page and results. callType 3 bypasses the click guard. The auth page opens only while the
     * activity is not finishing, and a missing button name alone triggers the toast. Quick-pay
     * uses CALL_CODE, so a successful payment retries the call.
     */
    public void callAudioOrVideo(final Activity activity, final Context context, final int type, final String friendUserId,
                                 String inmode, int callType) {
        if (callType == 3)  isClick =true;
        if (!isClick) {
            return;
        }
        isClick = false;
        ProgressDialogUtils.showProgressDialog(context, MiChatApplication.getContext().getResources().getString(R.string.loading));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (friendUserId == null) return;
                if (type == 1000) {
                    isVideo = "Y";
                } else {
                    isVideo = "N";
                }
                String paircall = callType == 3 ? "pair" : "";
                UserService service = new UserService();
                service.getBeforCallCheck(paircall, AppConstants.SELF_ID, friendUserId, inmode, isVideo,
                        new ReqCallback<String>() {
                            @Override
                            public void onSuccess(final String result) {
                                isClick = true;
                                ProgressDialogUtils.closeProgressDialog();
                                final CallCheck callCheck = JsonParse.jsonParseCallCheck(result);
                                if (callCheck != null) {
                                    Log.i(TAG, " remote max_call_time = " + callCheck.getMaxCallTime());
                                }
                                OtherUserModel otherUserModel = null;
                                String json = "";
                                if (OtherUserInfoDB.queryOtherUserInfo(friendUserId) != null) {
                                    otherUserModel = OtherUserInfoDB.queryOtherUserInfo(friendUserId);
                                    json = otherUserModel.json;
                                }
                                if (type == 1001) {
                                    if (callCheck != null) {
                                        CallIntentManager.makeCallAudio(context, friendUserId, json, callCheck.getMaxCallTime(), 1);
                                    } else {
                                        CallIntentManager.makeCallAudio(context, friendUserId, json, MAX_CALL_TIME, 1);
                                    }
                                }
                                if (type == 1000) {
                                    if (callCheck != null) {
                                        CallIntentManager.makeCallVideo(context, friendUserId, json, callCheck.getMaxCallTime(), callType);
                                    } else {
                                        CallIntentManager.makeCallVideo(context, friendUserId, json, MAX_CALL_TIME, callType);
                                    }
                                }
                                if (inmode.equals("message")) {
                                    jumpFlag = 0;
                                }
                            }

                            @Override
                            public void onFail(final int code, final String result) {
                                KLog.d(result);
                                isClick = true;
                                ProgressDialogUtils.closeProgressDialog();
                                if(code == 404 && AppConstants.SELF_SEX.equals("2")) {
                                    userService.getAuthStatus(new ReqCallback<AuthStatusBean>() {
                                        @Override
                                        public void onSuccess(AuthStatusBean result) {
                                            if (LifeCycleUtil.isFinishing(activity)) return;
                                            if (result.getStatus() == 2) {
                                                Intent intent = new Intent(activity, FastPayWebActivity2.class);
                                                intent.putExtra("URI", result.getUrl());
                                                intent.putExtra("title", "");
                                                activity.startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                        }
                                    });
                                } else {
                                    final CallCheck callCheck = JsonParse.jsonParseCallCheck(result);
                                    if (callCheck != null) {
                                        if (callCheck.getbuttonname() == null) {
                                            ToastUtil.showLongToastCenter(activity, callCheck.getContent());
                                        } else {
                                            Log.i(TAG, "onFail:  " + callCheck.getPay_list());
                                            new SendGiftUtil().analysisGiftData(activity, callCheck.getQuick_pay(),CALL_CODE);
                                        }
                                    }
                                }
                            }
                        });
            }
        }, 1100);
    }

    /**
     * Shared call state: call_desc is the text sent with a call record, and customSendType and
     * call_desc are reset on release.
     */
    public static String call_desc ="";
    /**
     * "Y" for a video call and "N" for audio; onActivityResult uses it to retry the same kind of
     * call.
     */
    private String isVideo = "";
    /**
     * Set to 0 when a call starts from the message screen, and back to -1 after a call record is
     * sent or the screen is released.
     */
    public static int jumpFlag = -1;
    public static int customSendType = 0;// 自定义发送消息类

    /**
     * Main-thread handler: 0 refreshes the recording clock from recordDuration, 2 marks stale
     * sending messages failed, and 3 queues the MessageVoiceBean carried in msg.obj.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    voiceSendingView.chronometer_timer.setText(TimeUtil.get_minute_second_foramt(recordDuration));
                    break;
                case 2:
                    updateMsgStatusSendTimeout();
                    break;
                case 3:
                    MessageVoiceBean messageVoiceBean = (MessageVoiceBean)msg.obj;
                    SendMessageVoiceUtils.getInstance().addListAndDispose(messageVoiceBean);
                    break;

            }


        }
    };


    /**
     * Marks messages that are still sending more than 300 seconds after their timestamp as failed,
     * and redraws each one.
     */
    private void updateMsgStatusSendTimeout(){

        if(mAdapter != null && mAdapter.getItemCount() > 0){
            for (MessageBean messageBean : mAdapter.getMessageList()) {
                // Example: a message stamped 1000 that is still sending at 1301 becomes failed,
                // while at 1300 it stays as it is.
                if(System.currentTimeMillis() / 1000 - messageBean.getMsg_timestamp() > 5*60 && messageBean.getStatus() == MessageStatus.msg_sending){
                    messageBean.setStatus(MessageStatus.msg_send_fail);
                    mAdapter.updateMessage(messageBean);
                }
            }

        }


    }
    /**
     * Resets the count, ticks first after 240 ms and then every 1000 ms; each tick adds one and
     * posts a clock refresh. Example: a 2.5 s press gets ticks at 0.24, 1.24 and 2.24 s, so
     * recordDuration ends at 3.
     */
    public void startRecordTimer() {
        stopRecordTimer();
        recordDuration = 0;
        recordTimer = new Timer();
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                recordDuration++;
                mHandler.sendEmptyMessage(0);
            }
        }, 240, 1000);
    }

    /**
     * Cancels and clears the timer; does nothing when no timer runs.
     */
    public void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    long lastEncRecordTime = 0;


    /**
     * Passes each message's own timestamp and the next item's timestamp to setHasTime, in the
     * order the list arrives; the last item gets (0, -400). The list is changed in place and
     * returned.
     */
    private List<MessageBean> hasTime(List<MessageBean> response) {

        try{

            int i = -1;
            for (MessageBean bean : response) {
                i++;
                if (i != response.size() - 1) {
                    bean.setHasTime(bean.getMsg_timestamp(), response.get(i + 1).getMsg_timestamp());
                } else if (i == response.size() - 1) {
                    bean.setHasTime(0, -400);
                } else {
                    bean.setHasTime(0, 0);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Loads the next page of stored messages for the peer and appends it, with timestamps paired
     * by hasTime. The first non-empty load scrolls to the bottom once. The spinner is hidden on
     * empty results and after a load. A null or empty user id does nothing.
     */
    private void loadData(boolean nextPage){
        try{
            if(friendPersonalInfo.userid == null)
                return;
            if(friendPersonalInfo.userid.equals(""))
                return;
            message_db_positon= mAdapter.getItemCount();
            // One table per peer: prefix plus user id. The offset is the adapter's count, so with
            // 20 messages shown the query starts at row 20.
            List<MessageBean> response = ChatMessageDB.queryRecord(ChatMessageDB.tableNamePrefix + friendPersonalInfo.userid,message_db_positon);
            if(response == null) {
                mLodingMore.setVisibility(View.GONE);
                return;
            }
            if(response.size() == 0) {
                mLodingMore.setVisibility(View.GONE);
                return;
            }
            // Older pages go to the end of the adapter's list, and new arrivals go to the start.
            mAdapter.addToEnd(hasTime(response));
            if (!scrollToBottom) {
                mAdapter.scrollToBottom(true);
                scrollToBottom = true;
            }
            mLodingMore.setVisibility(View.GONE);

            if(!nextPage)
                mAdapter.scrollToBottom(false);

            // The unread distance helper is re-initialised with the adapter after each load;
            // onDestroy passes null.
            SetChatUnreadDistanceUtils.getInstace().init(mAdapter);
        }catch(IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        catch(Exception e){
            Log.i(TAG,"loadData error");
        }
    }

    /**
     * Shows the spinner and loads the next page 500 ms later through a Handler.
     */
    private void loadNextPage() {
        try{

            mLodingMore.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    loadData(true);

                }
            }, 500);
         }catch(IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Copies only the user id and head image; the other fields keep their defaults.
     */
    public static OtherUserInfoReqParam ConversitonPersonToOtherUserInfoReqParam(PersonalInfo personalInfo) {


        OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
        otherUserInfoReqParam.userid = personalInfo.userid;
        otherUserInfoReqParam.headpho = personalInfo.headpho;
        return otherUserInfoReqParam;
    }

    /**
     * Only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UpdateChatToChat updateChatToChat) {

        Log.i(TAG,"onEventBus1");
        if(isFinishing() && isDestroyed()){
            return;
        }
    }
    /**
     * Refreshes the unread strip without rebinding its slots, unless the screen is going away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ConversionUnReadTop conversionUnReadTop) {

        Log.i(TAG,"onEventBus1");
        if(!isFinishing() && !isDestroyed()){
            setTopUnreadUser(false);
        }
    }


    /** A memo name was set: the title shows the peer's name anew. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshNicknameEvent event) {
        // initTitleBar re-reads the cache and fetches the peer again, so the new name shows.
        initTitleBar();
    }

    /**
     * 资产改变事件，刷新礼物面板的余额
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshOtherUserInfo(RefreshOtherUserInfoEvent event) {

        // Activity.isDestroyed needs API 17, so it is checked only on newer versions; events
        // arriving after the screen finishes are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        // Only a non-empty money value reaches the gift pager's balance.
        if (event == null) return;
        SendGiftBean bean = event.getSendGiftBean();
        if(bean == null ) return;
        if( StringUtil.isEmpty(bean.money)) return;
        if(sendGiftsViewPager != null){
            sendGiftsViewPager.setMoneyData(bean.money);
        }
    }

    /**
     * Applies a finished voice download to the matching message: same user, msg id and sequence,
     * and a non-empty path. The same version guard as other handlers drops events after the screen
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UpdateVoiceDownloadPath updateVoiceDownloadPath) {
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
            }
            List<MessageBean> messageBeanList = mAdapter.getMessageList();
            for(MessageBean messageBean:messageBeanList){
                if(messageBean.user_id.equals(updateVoiceDownloadPath.user_id) && messageBean.getMsg_id().equals(updateVoiceDownloadPath.msg_id)){
                    if(messageBean.getMsg_seq() == updateVoiceDownloadPath.msg_seq && updateVoiceDownloadPath.voicePath != null && updateVoiceDownloadPath.voicePath.length() > 0){
                        messageBean.setVoice_path(updateVoiceDownloadPath.voicePath);
                        mAdapter.updateMessage(messageBean);
                    }
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends an askPhotoPay custom message. Unless the sys_setting flag demandphoswitch is true, a
     * non-cancelable dialog asks first, and only its commit sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DemandPhoEvent event) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        boolean demandphoswitch = new SPUtil("sys_setting").getBoolean("demandphoswitch",false);
        if (!demandphoswitch) {
            DemandPhoDialog demandPhoDialog = new DemandPhoDialog(this);
            demandPhoDialog.setCommitOnclickListener(new DemandPhoDialog.onCommitOnclickListener() {
                @Override
                public void onCommitClick() {
                    SendMessage.getInstance().sendCustomMsg("askPhotoPay");
                }
            });
            demandPhoDialog.setCancleListener(new DemandPhoDialog.onCancleOnclickListener() {
                @Override
                public void onCancleClick() {
                }
            });
            demandPhoDialog.setHintOnclickListener(new DemandPhoDialog.onHintOnChangeListener() {
                @Override
                public void onHintChange(boolean onHintChange) {
                }
            });
            demandPhoDialog.setCancelable(false);
            demandPhoDialog.show();
        } else {
            SendMessage.getInstance().sendCustomMsg("askPhotoPay");
        }


    }
    /**
     * Builds a gift CustomMessage from the event into the static message field, with the current
     * user as sender, only when the gift targets this peer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SendGiftMessageEvent sendGiftMsg) {


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
            }

            if(sendGiftMsg == null)
                return;
            if(friendPersonalInfo.userid == null)
                return;
            if (sendGiftMsg.userId.equals(friendPersonalInfo.userid)) {
                String gifturl = sendGiftMsg.gifturl;
                String targetid = sendGiftMsg.userId;
                int count = sendGiftMsg.count;
                String giftid = sendGiftMsg.giftid;
                String giftname = sendGiftMsg.name;
                String animal_type = sendGiftMsg.animal_type;

                CustomGiftInfo customGiftInfo = new CustomGiftInfo(gifturl, targetid, count, giftid, giftname, animal_type);
                message = new CustomMessage(customGiftInfo);
                message.setFromUser(ConversitonPersonToOtherUserInfoReqParam(UserSession.getPersonalInfo()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 收到已读回执
     *
     * @param readReceiptEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ReadReceiptEvent readReceiptEvent) {
        Log.i(TAG, "onEventBus");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
            }
            // When the receipt list contains the peer, every listed message whose peer_read is 0
            // is set to 1 and redrawn.
            boolean peerRead = false;
            for (String user_id : readReceiptEvent.list) {
                if (user_id.equals(friendPersonalInfo.userid)) {
                    peerRead = true;
                    break;
                }
            }
            if (peerRead) {
                if (mAdapter != null) {
                    List<MessageBean> messageBeanList = mAdapter.getMessageList();
                    for (MessageBean messageBean : messageBeanList) {
                        if (messageBean.getPeer_read() == 0) {
                            messageBean.setPeer_read(1);
                            mAdapter.updateMessage(messageBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查列表中是否已有 msg_id 与 msg_seq 都相同的消息，用于过滤重复消息
     * @param messageBean
     * @return
     */
    private boolean compareGiftMessageId(MessageBean messageBean){

        try{
            if(mAdapter == null)
                return false;
            if(mAdapter.getItemCount() == 0)
                return false;
            // Linear scan over the loaded messages; both the id and the sequence must match for a
            // duplicate.
            for (MessageBean existing : mAdapter.getMessageList()) {
                if (existing.getMsg_id().equals(messageBean.getMsg_id()) && existing.getMsg_seq() == messageBean.getMsg_seq()) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;

    }
    /**
     * 收到聊天消息，属于当前会话的消息加入列表
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChatMessageEvent event) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        ChatMessage message = event.getChatMessage();
        if (event == null) return;
        if(message == null) return;
        // The action code in the message description decides which messages reach the list.
        int userAction = JsonParse.getUserAction(message.getDesc());

        //自己在其他端 发送消息
        if(event.getChatMessage().getSender().equals(AppConstants.SELF_ID) && userAction == 800 ){
            // The user's own action-800 messages arriving from another device are shown too. They
            // are timed against the newest message and skipped when already listed.
            MessageBean messageBean = MessageDBUtils.constructionSendMessage(message, AppConstants.SELF_ID, userAction);
            if(messageBean != null) {
                //增加时间显示
                if(mAdapter.getLastMessage() != null)
                    messageBean.setHasTime(messageBean.getMsg_timestamp(), mAdapter.getLastMessage().getMsg_timestamp());
                else
                    messageBean.setHasTime(messageBean.getMsg_timestamp(), 0L);
                if(!compareGiftMessageId(messageBean))
                    mAdapter.addToStart(messageBean, true);
            }

        }

        //1. 公众号 "111111"，在小米上暂时不需要

        if(event.getChatMessage().getSender().equals("111111") && AppConstants.IS_MI)
            return;

        //判断这个消息是不是 此聊天框内的，如果不是，则不处理；如果是，则需要更新 列表
        if(friendPersonalInfo.userid.equals(event.getChatMessage().getSender())){
            // Only messages from this peer go on; they are tagged with the peer before conversion.
            message.setFromUser(friendPersonalInfo);

            // The listed action codes become list items, and other codes are ignored here. Own
            // copies (isSelf) are not added in this branch, and duplicates by id and sequence are
            // dropped.
            switch (userAction) {
                case 813:
                case 800:
                case 801:
                case -1:
                case 1000:
                case 1001:
                case 814:
                case 815:
                case 8888:
                    MessageBean messageBean = MessageDBUtils.constructionSendMessage(message, friendPersonalInfo.userid, userAction);
                    if(messageBean != null) {
                        if (!message.isSelf()){
                            if(mAdapter.getLastMessage() != null)
                                messageBean.setHasTime(messageBean.getMsg_timestamp(), mAdapter.getLastMessage().getMsg_timestamp());
                            else
                                messageBean.setHasTime(messageBean.getMsg_timestamp(), 0L);

                            if(!compareGiftMessageId(messageBean))
                                mAdapter.addToStart(messageBean, true);
                        }
                    }

                    Log.d(TAG, "onEventBus receive and refresh new messages.");
                    // While the app is in the foreground, the conversation is marked read both
                    // locally and through ChatService.
                    if (Foreground.get().isForeground()) {
                        readAllMessage();
                        if(chatService != null)
                            chatService.readMessages();
                    }
                    break;

                default:
                    break;

            }
        }
    }


    /**
     * Fills the gift pager and the red packet panel from the current list, or from the cached
     * store-mode list in the system settings when there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SendGiftsEvent sendGiftsEvent){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        try{

            if(giftsListInfo != null){
                sendGiftsViewPager.addData(giftsListInfo, friendPersonalInfo.userid, AppConstants.IMMODE_TYPE_MESSAGE);
            }else {
                String json = new SPUtil("michat_systemsetting").getString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + AppConstants.GIFTMODE_TYPE_STORE);
                if(json != null){
                    giftsListInfo = GiftsListsInfo.PaseJsonData(json);
                }

                sendGiftsViewPager.addData(giftsListInfo, friendPersonalInfo.userid, AppConstants.IMMODE_TYPE_MESSAGE);
            }
            // The red packet panel gets the same list as the gift pager.
            redPacketLayout.addRedPacket(giftsListInfo, friendPersonalInfo.userid, AppConstants.IMMODE_TYPE_MESSAGE);

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Sends a call record custom message with the event's action and call_desc, resets the shared
     * call time text to "0", and resets jumpFlag to -1 even when sending throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CustomCallRecordEvent customCallRecordEvent){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        try {
            SendMessage.getInstance().sendCustomMsg(customCallRecordEvent.UserAction, call_desc);
            sendCustomCallRecordUtils.timeStr = "0";


        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            /** 在这里重置jumpflag */
            jumpFlag = -1;

        }
    }
    /**
     * 消息被撤回后，更新列表中该消息的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CancelMessageEvent oldMessage)
    {
        Log.i(TAG, "onEventBus oldMessage");
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
            }
            if (oldMessage == null || mAdapter == null) return;
            // A revoked message becomes a text item with revoked status and is redrawn.
            oldMessage.messageBean.setMsg_type(MessageBigType.messageText);
            oldMessage.messageBean.setStatus(MessageStatus.msg_has_revoke);
            mAdapter.updateMessage(oldMessage.messageBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Photo-request message waiting for a chosen picture (request 912).
     */
    MessageBean remandPhoMessageBean;
    /**
     * Handles returns from pickers and pages. Only RESULT_OK runs the sends; a cancelled 912 just
     * forgets the pending photo request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File file = null;

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEND_GIFT://礼物选择
                    sendGiftsViewPager.mChooseGiftCountDialog.sendGift();
                    break;
                // Each picked image is sent from its compressed path.
                case 188://选择照片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            KLog.e(TAG, "getCompressPath:=" + media.getCompressPath());
                            SendMessage.getInstance().sendImageMsg(media.getCompressPath(), true);
                        }
                    }
                    KLog.e(TAG, "onActivityResult:" + selectList.size());

                    break;
                case 911://拍摄视频
                    // A captured video returns paths and a duration in ms, which is sent in whole
                    // seconds: 15500 becomes 15.
                    String videoPath = data.getStringExtra("videoPath");
                    String coverPath = data.getStringExtra("coverPath");
                    long duration = data.getLongExtra("duration", 0);
                    KLog.e(TAG, "onActivityResult videoPath :" + videoPath);
                    KLog.e(TAG, "onActivityResult coverPath :" + coverPath);
                    addVideoMsgToQueue(duration / 1000, videoPath, coverPath, friendPersonalInfo.userid);
                    break;
                case 910://本地视频
                    // Only the first picked local video is sent.
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    if (selectLists != null && selectLists.size() != 0) {
                        videoPath = selectLists.get(0).getPath();
                        coverPath = selectLists.get(0).getCoverPath(); //封面
                        duration = selectLists.get(0).getDuration();
                        addVideoMsgToQueue(duration / 1000, videoPath, coverPath, friendPersonalInfo.userid);
                    }

                    break;
                case 1111:
                    // The location picker's result is sent as a custom message.
                    LocationInfoBean locationInfoBean = data.getParcelableExtra("location");
                    SendMessage.getInstance().sendCustomMsg(locationInfoBean);
                    break;
                case CALL_CODE:
                    // Back from the pay page: the same kind of call is tried again.
                    if(isVideo.equals("Y")){
                        callAudioOrVideo(this,this,1000, friendPersonalInfo.userid, "message", 2);
                    } else {
                        callAudioOrVideo(this,this,1001, friendPersonalInfo.userid, "message", 2);
                    }
                    break;
                case 912:
                    List<LocalMedia> selectListDemandPho = PictureSelector.obtainMultipleResult(data);
                    if (selectListDemandPho != null && selectListDemandPho.size() > 0) {
                        // Uploads the compressed file if there is one, else the cropped one, else
                        // the original.
                        if (selectListDemandPho.get(0).isCompressed()) {
                            file = FileUtil.getFileByPath(selectListDemandPho.get(0).getCompressPath());
                        } else if (selectListDemandPho.get(0).isCut()) {
                            file = FileUtil.getFileByPath(selectListDemandPho.get(0).getCutPath());
                        } else {
                            file = FileUtil.getFileByPath(selectListDemandPho.get(0).getPath());
                        }
                    }

                    if (file != null) {
                        new UploadFileService().askPhotoFile(file, new ReqCallback<DemandPhoBean>() {
                            @Override
                            public void onSuccess(DemandPhoBean result) {//发送给对方图片信息

                                if (!StringUtil.isEmpty(result.url)) {

                                    // The reply carries the request's timestamp. After sending,
                                    // the request message is deleted from the database and from
                                    // the list.
                                    if (remandPhoMessageBean != null) result.msgTimestamp = remandPhoMessageBean.getMsg_timestamp();
                                    SendMessage.getInstance().sendCustomMsg(result);

                                    if (remandPhoMessageBean != null) {
                                        MessageDBUtils.deleteOneMsg(remandPhoMessageBean);
                                        mAdapter.deleteById(remandPhoMessageBean.getMsg_id());
                                        mAdapter.notifyDataSetChanged();
                                        remandPhoMessageBean = null;
                                    }
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // A failed upload forgets the request and shows the server
                                // message.
                                remandPhoMessageBean = null;
                                ToastUtil.showShortToastCenter(msg);
                            }
                        });

                    }else{
                        ToastUtil.showShortToastCenter(getResourceString(R.string.picture_corrupted));
                    }
                    KLog.e(TAG, "onActivityResult:" + selectListDemandPho.size());

                    break;
                default:
                    break;
            }
        }else if(resultCode == RESULT_CANCELED){
            switch (requestCode){
                case 912:
                    remandPhoMessageBean = null;
                    break;

            }
        }
    }

    /**
     * Releases and clears the wake lock held in ScreenManagerUtil, if any.
     */
    public static void releaseScreenResouse() {

        try {
            if(ScreenManagerUtil.mPowerWakeLock != null) {
                ScreenManagerUtil.mPowerWakeLock.release();
                ScreenManagerUtil.mPowerWakeLock = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores a non-empty saved draft into the text field.
     */
    void setDraft(){

        try{
            if(friendPersonalInfo != null){
                String draft = MessageDBUtils.getCoversionDraft(friendPersonalInfo.userid);
                if(draft != null)
                    if(draft.length() > 0)
                        ekBar.getEtChat().setText(draft);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Stores the current text as the conversation draft, including empty text.
     */
    void saveDraft(){

        try{
            if(friendPersonalInfo != null && ekBar != null){
                String draft = ekBar.getEtChat().getText().toString();
                if(draft != null)
                    MessageDBUtils.updateCoversionDraft(friendPersonalInfo.userid,draft);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 释放资源
     */
    private void destoryRes(){
        // Release in order: clear the open-chat marker, cancel the follow tip, save the draft,
        // return audio to normal mode and post the conversation index. Then stop the proximity
        // sensor, release both wake locks, unregister the headset receiver, reset shared statics,
        // mark read, stop playback and leave EventBus. An exception stops the remaining steps and
        // is only printed.
        try {
            SessionListFragment.current_chat_userId = "";
            if (delay_handler != null && delay_runnable != null) {
                delay_handler.removeCallbacks(delay_runnable);
            }
            saveDraft();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            WriteLogFileUtil.writeFileToSD(TAG, "releaseRes");
            // The index goes out as a plain string event.
            EventBus.getDefault().post(conversation_index + "");
            if (mSenserManager != null) {
                mSenserManager.unregisterListener(this);
            }
            releaseScreenResouse();
            setScreenOn();
            unRegisterHeadset();

            chatService = null;
            jumpFlag = -1;
            customSendType = 0;
            call_desc = "";

            readAllMessage();
            if (MediaUtil.getInstance().isPlaying()) {
                MediaUtil.getInstance().stop();
            }
            // EventBus is left last, so handlers stay subscribed until the other release steps are
            // done.
            EventBus.getDefault().unregister(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Resets the input bar and ends analytics page tracking. When the activity is finishing,
     * release runs here, before destruction.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ekBar.reset();
        /**友盟统计*/
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        if (DebugMiChatActivity.this.isFinishing()) {
            destroyOnce();
        }
    }
    /**
     * After release, posts ChatToChat for a tapped unread head (index from setTopUnreadUser), then
     * unbinds SendMessage and clears the unread distance helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyOnce();
        // The index is checked against the current list size, since the list may have changed
        // since the tap.
        if(chatToChatIndex >= 0 && chatToChatIndex < MiChatApplication.unReadUserTopListBeanList.size() )
            EventBus.getDefault().post(new ChatToChat(MiChatApplication.unReadUserTopListBeanList.get(chatToChatIndex).getUserId()));
        SendMessage.getInstance().unbindData();
        SetChatUnreadDistanceUtils.getInstace().init(null);
    }
    /**
     * On each return: follow controls, read marks while in the foreground, analytics, gift lists,
     * and a hot-heart request whose success re-applies the cached setting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initFollowView();
        if (Foreground.get().isForeground()) {
            readAllMessage(); //全部设置为已读
            if(chatService != null)
                chatService.readMessages();

        }
        /**友盟统计*/
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Gift lists are reloaded every time the screen resumes.
        loadGiftData();

        if (!AppConstants.IS_MI) {
            SettingService service = new SettingService();
            service.getHotheart_info(new ReqCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    setHotheartConfig();
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }
    }
    /**
     * Data setup: creates the C2C ChatService, loads the first page, marks read, restores the
     * draft and binds SendMessage. It then starts headset and proximity monitoring, and
     * default-message extras fetch house info and send a card. After the try block the peer is
     * also reported through commitUser, whatever happened inside.
     */
    @Override
    protected void initData() {

        try{
            chatService = new ChatService(friendPersonalInfo.userid, TIMConversationType.C2C);
            loadData(false);
            chatService.readMessages();
            //请求草稿初始化
            setDraft();
            // The send calls in this class pass no peer id; this binding is where SendMessage gets
            // the peer, activity, adapter and service.
            SendMessage.getInstance().bindData(friendPersonalInfo.userid,DebugMiChatActivity.this,mAdapter,chatService);
            //注册耳机监听
            RegisterHeadset();
            initSensorManage();
            String default_msg = this.getIntent().getStringExtra(EXTRA_DEFAULT_MSG);
            // Opening card: the house opening text and image, with webViewUrl "default_msg".
            if (default_msg != null && default_msg.equals(EXTRA_DEFAULT_MSG)) {
                SettingService settingService = new SettingService();
                settingService.getGhouseInfo(new ReqCallback<HouseMessage>() {


                    @Override
                    public void onSuccess(HouseMessage result) {


                        HotHeartInfoBean hotHeartInfoBean = new HotHeartInfoBean();
                        hotHeartInfoBean.heartInfo = result.getData().getOpening().getDesc();
                        hotHeartInfoBean.imgUrl = result.getData().getOpening().getImg();
                        hotHeartInfoBean.webViewUrl = "default_msg";
                        SendMessage.getInstance().sendHotHeartMsg(hotHeartInfoBean);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showShortToastCenter(msg);
                    }
                });
            }

            String default_msg2 = this.getIntent().getStringExtra(EXTRA_DEFAULT_MSG2);
            // Renewal card: the renew text and image, with webViewUrl "default_msg2".
            if (default_msg2!= null && default_msg2.equals(EXTRA_DEFAULT_MSG2)) {
                SettingService settingService = new SettingService();
                settingService.getGhouseInfo(new ReqCallback<HouseMessage>() {
                    @Override
                    public void onSuccess(HouseMessage result) {


                        HotHeartInfoBean hotHeartInfoBean = new HotHeartInfoBean();
                        hotHeartInfoBean.heartInfo = result.getData().getRenew().getDesc();
                        hotHeartInfoBean.imgUrl = result.getData().getRenew().getImg();
                        hotHeartInfoBean.webViewUrl = "default_msg2";
                        SendMessage.getInstance().sendHotHeartMsg(hotHeartInfoBean);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showShortToastCenter(msg);
                    }
                });
            }


        }catch(Exception e){
            e.printStackTrace();
        }
        UserService service = UserService.getInstance();
        service.commitUser(friendPersonalInfo.userid, new ReqCallback<SResult>() {
            @Override
            public void onSuccess(SResult result) {

            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    /**
     * Shows the cached message-mode gift list at once and then refreshes it from the network. The
     * result also fills the red packet panel and switches the call buttons by contentLimitation,
     * as initTitleBar does.
     */
    private void loadGiftData() {

        try {
            SPUtil spUtil = new SPUtil("michat_systemsetting");// 礼物数据暂存

            String val = spUtil.getString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + AppConstants.GIFTMODE_TYPE_MESSAGE, "");
            if(!StringUtil.isEmpty(val)){
                giftsListInfo = GiftsListsInfo.PaseJsonData(val);
                if(giftsListInfo != null)
                    sendGiftsViewPager.addData(giftsListInfo, friendPersonalInfo.userid, AppConstants.IMMODE_TYPE_MESSAGE);
            }

            // update gift data
            giftsService.getGiftsListByMode("0", AppConstants.GIFTMODE_TYPE_MESSAGE,friendPersonalInfo.userid, new ReqCallback<GiftsListsInfo>() {
                @Override
                public void onSuccess(GiftsListsInfo result) {

                    giftsListInfo = result;
                    if(giftsListInfo != null){
                        sendGiftsViewPager.addData(giftsListInfo, friendPersonalInfo.userid, AppConstants.IMMODE_TYPE_MESSAGE);
                        redPacketLayout.addRedPacket(giftsListInfo, friendPersonalInfo.userid, AppConstants.IMMODE_TYPE_MESSAGE);
                    }


                    if(giftsListInfo.contentLimitation){
                        ekBar.btn_call_audio.setVisibility(View.GONE);
                        ekBar.btnCallVideo.setVisibility(View.GONE);

                        ekBar.btnCallAudioNoShow.setVisibility(View.GONE);
                        ekBar.btnCallVideoNoShow.setVisibility(View.GONE);
                        if(AppConstants.IS_MI) {
                            ekBar.btn_call_audio.setVisibility(View.VISIBLE);
                            ekBar.btnCallVideo.setVisibility(View.VISIBLE);
                        }
                    }else{
                        ekBar.btn_call_audio.setVisibility(View.VISIBLE);
                        ekBar.btnCallVideo.setVisibility(View.VISIBLE);
                        ekBar.btnCallAudioNoShow.setVisibility(View.VISIBLE);
                        ekBar.btnCallVideoNoShow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty text is ignored; the send uses the peer bound in initData.
     */
    private void onSendBtnClick(String text) {
        if (!TextUtils.isEmpty(text)) {
            SendMessage.getInstance().sendTextMsg(text);
        }
    }


    /**
     * Keeps the newest message visible when a panel opens.
     */
    @Override
    public void onFuncPop(int height) {
        mAdapter.scrollToBottom(true);
    }

    /**
     * Restores the gift and red packet button icons when the panels close.
     */
    @Override
    public void onFuncClose() {

        if(ekBar != null){

            if(ekBar.btn_sendgifts != null)
                ekBar.btn_sendgifts.setImageResource(R.drawable.chat_sendgifts_icon);

            if(ekBar.btn_red_packet != null)
                ekBar.btn_red_packet.setImageResource(R.drawable.chat_redpacket_icon);

        }
    }

    /**
     * Handles a tap on a message, first checking it for an upgrade notice. Call records (1000,
     * 1001) start a call of that type. Custom messages branch on summary: location opens the
     * location view, hot-heart cards open house or web pages, a card from the peer opens the
     * peer's profile, and others follow their first link. Images open in preview: the local path
     * for own images, the large path for received ones.
     */
    public void messageClick(MessageBean message) {
        upgradeCheck(message);

        int userAction = JsonParse.getUserAction(message.getDesrc());
        // 1000 视频通话，1001 语音通话
        if (userAction == 1000 || userAction == 1001) {
            callAudioOrVideo(this, userAction, friendPersonalInfo.userid, "message", 2);
            return;
        }
        if (message != null && message.getMsg_type().equals(MessageBigType.messageCustom)) {

            if (message.getSummary().equals(CustomMessage.SUMMARY_LOCATION)) {
                HomeIntentManager.navToSeeLocationActivity(this, message.getDesrc(), message.isSelf);
            } else if (message.getSummary().equals(CustomMessage.SUMMARY_HOTHEART)) {
                try {
                    JSONObject descObj = new JSONObject(message.getDesrc());
                    String webViewUrl = descObj.getString("webViewUrl");
                    if (!webViewUrl.isEmpty()) {
                        // The default_msg and default_msg2 cards come from initData. For a user
                        // whose sex is "1", the opening card creates a house for the peer when
                        // none exists and otherwise opens the peer's house; the renewal card opens
                        // the peer's house.
                        if (webViewUrl.equals("default_msg") && AppConstants.SELF_SEX.equals("1")) {
                            if (otherUserInfoReqParam.house_id.isEmpty()) {
                                HouseList.DataBean.RecommendBean data = new HouseList.DataBean.RecommendBean();
                                data.setUser_id(friendPersonalInfo.userid);
                                data.setNickname(otherUserInfoReqParam.nickname);
                                data.setHeadpho(otherUserInfoReqParam.headpho);
                                AddHouseActivity.Companion.start(DebugMiChatActivity.this, data);
                            } else {
                                GHouseActivity.Companion.start(DebugMiChatActivity.this, otherUserInfoReqParam.house_id, friendPersonalInfo.userid, new HouseList.DataBean.ListBean());
                            }

                        } else if (webViewUrl.equals("default_msg2") && AppConstants.SELF_SEX.equals("1")) {
                            GHouseActivity.Companion.start(DebugMiChatActivity.this, otherUserInfoReqParam.house_id, friendPersonalInfo.userid, new HouseList.DataBean.ListBean());

                        } else if (webViewUrl.contains("#")) {
                            // A # separates page and video id: "page#42" opens
                            // "page?to_user=<sender>&isH5Pay=isH5Pay&video_id=42". Without #, only
                            // the first two parameters are added.
                            String parts[] = webViewUrl.split("#");
                            PaseJsonData.parseWebViewTag(parts[0] + "?to_user=" + message.user_id + "&isH5Pay=isH5Pay&video_id=" + parts[1], this);
                        } else {
                            PaseJsonData.parseWebViewTag(webViewUrl + "?to_user=" + message.user_id + "&isH5Pay=isH5Pay", this);
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showShortToastCenter(this, "error goto url");
                    e.printStackTrace();
                }
            } else if (message.getSummary().equals(CustomMessage.SUMMARY_CARD)) {
                // Only cards received from the peer open a profile.
                if (message.isSelf == 0) {
                    HomeIntentManager.navToOtherUserInfoActivity(this, friendPersonalInfo.userid);
                }
            } else if (message.getSummary().equals(CustomMessage.SUMMARY_SYSTEM_MSG)) {
                msgHtmlClickTo(message);
            }else {
                msgHtmlClickTo(message);
            }

        }
        if (message != null && message.getMsg_type().equals(MessageBigType.messageText)) {


        }
        if (message != null && message.getMsg_type().equals(MessageBigType.messageImage)) {

            if (message.getIsSelf() == 1)
                UserIntentManager.navToSingleHeadphoPreviewActivity(this, message.getImagelocal_path());
            else {
                UserIntentManager.navToSingleHeadphoPreviewActivity(this, message.getImage_large_path());
            }
        }
    }

    /**
     * 检测升级消息，如果有消息，直接升级
     * @param msg
     */
    private void upgradeCheck(MessageBean msg) {
        // Reads the action text from the description. If it marks an upgrade, fetches the upgrade
        // info and shows the dialog, or a no-new-version toast when there is none or the request
        // fails.
        String actionText = JsonParse.jsonParseActionText(msg.getDesrc());

        if (CheckValidUtil.isUpgradeInfo(actionText)) {
            settingService.upGradeInfo(new ReqCallback<Upgrade>() {
                @Override
                public void onSuccess(Upgrade upgrade) {
                    AppConstants.upgrade = upgrade;
                    if (upgrade != null) {
                        new UpGradeDialog(upgrade).show(getSupportFragmentManager());
                    } else {
                        ToastUtil.showShortToastCenter(DebugMiChatActivity.this, MiChatApplication.getContext().getResources().getString(
                                R.string.no_upversion
                        ));
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    KLog.d(msg);
                    ToastUtil.showShortToastCenter(DebugMiChatActivity.this, getResources().getString(
                            R.string.no_upversion
                    ));
                }
            });
        }
    }

    /**
     * Long-press menu, only for action codes -1, 814 and 815. Own text: copy, delete and, once
     * sent, recall. Own non-text: delete and, once sent, recall. Peer text: copy and delete; other
     * peer messages: delete only. Each switch numbers the items from 1 in the order they are
     * added.
     */
    private void messageItemOnLongClickMenu(final MessageBean message) {
        if (message == null) return;
        int userAction = JsonParse.getUserAction(message.getDesrc());
        if (userAction == -1 || userAction == 815 || userAction == 814) {
            if (message.getIsSelf() == 1) {
                if (message.getMsg_type().equals(MessageBigType.messageText)) {
                    if (message.getStatus() == MessageStatus.msg_send_succ) {
                        ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switch (which) {
                                    case 1:
                                        ClipboardManagerUtils.copy(DebugMiChatActivity.this, message.getSummary());
                                        break;
                                    case 2:
                                        deleteOneMsg(message);
                                        break;
                                    case 3:
                                        revokeMsg(message);
                                        break;
                                }
                            }
                        };

                        new ActionSheetDialog(this)
                                .builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(true)
                                .setCancelText(getResourceString(R.string.cancel))
                                .addSheetItem(getResourceString(R.string.copy), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .addSheetItem(getResourceString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .addSheetItem(getResourceString(R.string.recall), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .show();

                    } else {
                        ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switch (which) {
                                    case 1:
                                        ClipboardManagerUtils.copy(DebugMiChatActivity.this, message.getSummary());
                                        break;
                                    case 2:
                                        deleteOneMsg(message);
                                        break;
                                }
                            }
                        };

                        new ActionSheetDialog(this)
                                .builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(true)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .addSheetItem(getResourceString(R.string.copy), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .addSheetItem(getResourceString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .show();

                    }
                } else {
                    if (message.getStatus() == MessageStatus.msg_send_succ) {
                        ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switch (which) {
                                    case 1:
                                        deleteOneMsg(message);
                                        break;
                                    case 2:
                                        revokeMsg(message);
                                        break;
                                }
                            }
                        };

                        new ActionSheetDialog(this)
                                .builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(true)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .addSheetItem(getResourceString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .addSheetItem(getResourceString(R.string.recall), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .show();
                    } else {
                        ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switch (which) {
                                    case 1:
                                        deleteOneMsg(message);
                                        break;

                                }
                            }
                        };
                        new ActionSheetDialog(this)
                                .builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(true)
                                .setCancelText(getResources().getString(R.string.cancel))
                                .addSheetItem(getResourceString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                                .show();
                    }

                }
            } else {
                if (message.getMsg_type().equals(MessageBigType.messageText)) {

                    ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            switch (which) {
                                case 1:
                                    ClipboardManagerUtils.copy(DebugMiChatActivity.this, message.getSummary());
                                    break;
                                case 2:
                                    deleteOneMsg(message);
                                    break;
                            }
                        }
                    };

                    new ActionSheetDialog(this)
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .setCancelText(getResources().getString(R.string.cancel))
                            .addSheetItem(getResourceString(R.string.copy), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                            .addSheetItem(getResourceString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                            .show();

                } else {
                    ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            switch (which) {
                                case 1:
                                    deleteOneMsg(message);
                                    break;

                            }
                        }
                    };
                    new ActionSheetDialog(this)
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .setCancelText(getResources().getString(R.string.cancel))
                            .addSheetItem(getResourceString(R.string.delete), ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                            .show();
                }

            }
        }

    }

    /**
     * Sends a revoke for the message; errors are printed.
     */
    private void revokeMsg(final MessageBean messageBean) {
        if (messageBean == null) return;
        try {
            RevokeMessage.getInstance().sendRevokeMsg(messageBean);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the message deleted in the database first. Only a positive row count removes it from
     * the list; otherwise a toast reports the failure.
     */
    private void deleteOneMsg(MessageBean message) {
        if (message == null) return;
        try {
            if (mAdapter != null) {

                {
                    if (MessageDBUtils.updateMsgHasDelete(message) > 0) {
                        mAdapter.deleteById(message.getMsg_id());
                        mAdapter.notifyDataSetChanged();
                    } else
                        ToastUtil.showShortToastCenter(getResourceString(R.string.delete_failed));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the first <a href="..."> link in the message's action text. group() returns the whole
     * match, so the prefix and quotes are stripped: <a href="page?x=1" becomes page?x=1. Matching
     * ignores case, and text without a link does nothing.
     */
    private void msgHtmlClickTo(MessageBean messageBean) {
        try {
            String regex = "<a href=\"(.+?)\"";
            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(JsonParse.jsonParseActionText(messageBean.getDesrc()));
            if (m.find()) {
                String href = m.group();
                href = href.replace("<a href=", "").replaceAll("\"", "");
                PaseJsonData.parseWebViewTag(href, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
