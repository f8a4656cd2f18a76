/*
 * Binds chat messages to rows of one layout, with position 0 as the newest message. Each row shows
 * either a recall notice or a bubble with an avatar, text or picture, and send-state markers. Taps
 * are routed to optional listeners, and any listener left null is skipped. Binding the last
 * (oldest) row asks loadMoreListener for more, and addToEnd appends the answer. New messages go in
 * at index 0 through addToStart. The RecyclerView is captured on attach, and the scroll methods do
 * nothing until then.
 */
package com.alrilix.momo.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.chat.entity.CustomMessage;
import com.alrilix.momo.common.imageloader.ImageLoader;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.alrilix.momo.new_message_db.MessageBean;
import com.alrilix.momo.new_message_db.MessageBigType;
import com.alrilix.momo.new_message_db.MessageStatus;
import com.alrilix.momo.utils.JsonParse;
import com.alrilix.momo.utils.MediaUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat's messages, newest first (the list shows them bottom up): bubbles of text, pictures
 * and custom messages on the sender's side with the sending, failed and read states, recall
 * notices, and the time where it changed. Reaching the oldest loaded message asks for more.
 */
public class MsgListAdapter<M extends MessageBean> extends RecyclerView.Adapter<MsgListAdapter.Holder> {

    /** The layout of a message row. */
    public static class HoldersConfig {
        /**
         * Inflated for every row regardless of view type; a caller can change it before rows are
         * created.
         */
        int layout = R.layout.item_chat_message;
    }

    public interface OnMsgClickListener<M> {
        void onMessageClick(M message);
    }

    public interface OnMsgLongClickListener<M> {
        void onMessageLongClick(M message);
    }

    public interface OnMsgResendListener<M> {
        void onMessageResend(M message);
    }

    /** The peer's request for a photo was answered ("send"). */
    public interface OnRemandPhoCommitClickListener<M> {
        void onRemandPhoCommitClick(M message);
    }

    /** A photo sent in answer to a request was tapped. */
    public interface OnRemandPhoResultClickListener<M> {
        void onRemandPhoResultClick(M message);
    }

    public interface OnAvatarClickListener<M> {
        void onAvatarClick(M message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalCount);
    }

    public interface OnSystemNoticeClickListener<M> {
        void onClickSystemNotice(M message);
    }

    /**
     * Every row holds all views; onBindViewHolder shows or hides them per message instead of using
     * separate view types.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView notice;
        final LinearLayout row;
        final ImageView avatar;
        final TextView content;
        final ImageView image;
        final View sending;
        final View resend;
        final TextView read;

        Holder(View v) {
            super(v);
            time = v.findViewById(R.id.chat_time);
            notice = v.findViewById(R.id.chat_notice);
            row = v.findViewById(R.id.chat_row);
            avatar = v.findViewById(R.id.chat_avatar);
            content = v.findViewById(R.id.chat_content);
            image = v.findViewById(R.id.chat_image);
            sending = v.findViewById(R.id.chat_sending);
            resend = v.findViewById(R.id.chat_resend);
            read = v.findViewById(R.id.chat_read);
        }
    }

    /**
     * Index 0 is the newest message; higher indexes are older.
     */
    private final List<M> items = new ArrayList<>();
    private final HoldersConfig config;
    private final ImageLoader imageLoader;
    private RecyclerView recyclerView;
    private OnMsgClickListener<M> msgClickListener;
    private OnMsgLongClickListener<M> msgLongClickListener;
    private OnMsgResendListener<M> msgResendListener;
    private OnRemandPhoCommitClickListener<M> remandPhoCommitListener;
    private OnRemandPhoResultClickListener<M> remandPhoResultListener;
    private OnAvatarClickListener<M> avatarClickListener;
    private OnLoadMoreListener loadMoreListener;
    private OnSystemNoticeClickListener<M> systemNoticeClickListener;

    public MsgListAdapter(String senderId, HoldersConfig config, ImageLoader imageLoader) {
        this.config = config;
        this.imageLoader = imageLoader;
    }

    public void setOnMsgClickListener(OnMsgClickListener<M> listener) {
        msgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<M> listener) {
        msgLongClickListener = listener;
    }

    public void setMsgResendListener(OnMsgResendListener<M> listener) {
        msgResendListener = listener;
    }

    public void OnRemandPhoCommitClickListener(OnRemandPhoCommitClickListener<M> listener) {
        remandPhoCommitListener = listener;
    }

    public void OnRemandPhoResultClickListener(OnRemandPhoResultClickListener<M> listener) {
        remandPhoResultListener = listener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<M> listener) {
        avatarClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setSystemNoticeClickListener(OnSystemNoticeClickListener<M> listener) {
        systemNoticeClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept only for scrolling; the scroll methods check it for null.
        this.recyclerView = recyclerView;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        // The date format below is rebuilt on each bind. msg_timestamp is in seconds, so it is
        // multiplied by 1000 for Date's milliseconds.
        final M m = items.get(position);
        boolean self = m.isSelf == 1;
        h.time.setVisibility(m.hasTime ? View.VISIBLE : View.GONE);
        h.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(m.msg_timestamp * 1000)));
        // A recalled message shows only the notice with its summary, and the bubble row is hidden.
        boolean revoked = m.status == MessageStatus.msg_has_revoke;
        h.notice.setVisibility(revoked ? View.VISIBLE : View.GONE);
        h.notice.setText(m.summary);
        h.row.setVisibility(revoked ? View.GONE : View.VISIBLE);
        // Right-to-left direction mirrors the row, putting the user's own avatar and bubble on the
        // right.
        h.row.setLayoutDirection(self ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        imageLoader.loadAvatarImage(h.avatar, TextUtils.isEmpty(m.headpho) ? "R.drawable.head_default" : m.headpho);
        boolean picture = MessageBigType.messageImage.equals(m.msg_type);
        h.image.setVisibility(picture ? View.VISIBLE : View.GONE);
        h.content.setVisibility(picture ? View.GONE : View.VISIBLE);
        // For the user's own pictures the local file is preferred while it is set, so a picture
        // still uploading shows at once.
        if (picture) imageLoader.loadImage(h.image, self && m.imagelocal_path != null ? m.imagelocal_path : m.image_large_path);
        h.content.setText(text(m));
        h.content.setBackgroundResource(self ? R.color.chat_bubble_self : R.color.chat_bubble_peer);
        h.sending.setVisibility(self && m.status == MessageStatus.msg_sending ? View.VISIBLE : View.GONE);
        h.resend.setVisibility(self && m.status == MessageStatus.msg_send_fail ? View.VISIBLE : View.GONE);
        h.read.setVisibility(self && m.status == MessageStatus.msg_send_succ ? View.VISIBLE : View.GONE);
        // The read label is set on every row but is visible only for the user's own messages that
        // were sent successfully.
        h.read.setText(m.peer_read == 1 ? R.string.chat_read : R.string.chat_unread);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(m);
            }
        };
        h.content.setOnClickListener(click);
        h.image.setOnClickListener(click);
        View.OnLongClickListener longClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (msgLongClickListener != null) msgLongClickListener.onMessageLongClick(m);
                // Returning true consumes the long press, so the click listener does not fire
                // after it.
                return true;
            }
        };
        h.content.setOnLongClickListener(longClick);
        h.image.setOnLongClickListener(longClick);
        h.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarClickListener != null) avatarClickListener.onAvatarClick(m);
            }
        });
        h.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgResendListener != null) msgResendListener.onMessageResend(m);
            }
        });
        // Runs on every bind of the last row, so the listener may hear the same count more than
        // once. With 40 items and a page size of 20, it gets page 2 and total 40; the page is
        // integer division, so 45 items also give page 2.
        if (position == items.size() - 1 && loadMoreListener != null) {
            loadMoreListener.onLoadMore(items.size() / ChatMessageDB.PAGE_SIZE, items.size());
        }
    }

    /** A bubble's text: the summary, and under a custom message's label what it says. */
    private static String text(MessageBean m) {
        // Plain text shows its summary. For other types, desrc must be a JSON object; an empty
        // desrc becomes "{}" and yields just the summary.
        if (MessageBigType.messageText.equals(m.msg_type)) return m.summary;
        JsonObject data = new JsonParser().parse(TextUtils.isEmpty(m.desrc) ? "{}" : m.desrc).getAsJsonObject();
        // The first key present wins. For example, summary "[礼物]" with desrc
        // {"giftname":"Rose","userAction":801} gives "[礼物]" and "Rose" on two lines.
        for (String key : new String[]{"actionText", "heartInfo", "address", "giftname", "duration"}) {
            if (data.has(key)) return m.summary + "\n" + data.get(key).getAsString();
        }
        return m.summary;
    }

    private void click(M m) {
        boolean self = m.isSelf == 1;
        // Checked in order: a photo request from the peer, a photo answer, userAction 8888, voice
        // playback, then the generic click. Only the first match is handled.
        if (CustomMessage.SUMMARY_ASK_PHOTO.equals(m.summary) && !self) {
            if (remandPhoCommitListener != null) remandPhoCommitListener.onRemandPhoCommitClick(m);
        } else if (CustomMessage.SUMMARY_PHOTO.equals(m.summary)) {
            if (remandPhoResultListener != null) remandPhoResultListener.onRemandPhoResultClick(m);
        } else if (JsonParse.getUserAction(m.desrc) == 8888) {
            if (systemNoticeClickListener != null) systemNoticeClickListener.onClickSystemNotice(m);
        } else if (MessageBigType.messageCustomVoice.equals(m.msg_type)) {
            MediaUtil.getInstance().play(m);
        } else if (msgClickListener != null) {
            msgClickListener.onMessageClick(m);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Older messages, below the loaded ones in the list (above them on screen). */
    public void addToEnd(List<M> older) {
        // Older messages go after the current ones, since higher indexes are older, so existing
        // positions do not shift.
        int start = items.size();
        items.addAll(older);
        notifyItemRangeInserted(start, older.size());
    }

    /** A new message at the bottom. */
    public void addToStart(M message, boolean scroll) {
        // Shifts every existing index up by one; scrolling to 0 then shows the new message.
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll) scrollToBottom(false);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes only the first item with this msg_id. An unknown id changes nothing.
     */
    public void deleteById(String msgId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).msg_id.equals(msgId)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /** Shows a message's new state (the one with its msg_id). */
    public void updateMessage(M message) {
        // Replaces the stored object rather than copying fields into it, so the caller's instance
        // is the one shown from now on.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).msg_id.equals(message.msg_id)) {
                items.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /** The newest message, or null. */
    public M getLastMessage() {
        return items.isEmpty() ? null : items.get(0);
    }

    public List<M> getMessageList() {
        return items;
    }

    /**
     * Position 0 holds the newest message, so scrolling to 0 brings the bottom of the chat into
     * view.
     */
    public void scrollToBottom(boolean smooth) {
        if (recyclerView == null || items.isEmpty()) return;
        if (smooth) recyclerView.smoothScrollToPosition(0);
        else recyclerView.scrollToPosition(0);
    }

    /**
     * Positions count from the newest message, not the oldest.
     */
    public void scrollToPosition(int position) {
        if (recyclerView != null) recyclerView.scrollToPosition(position);
    }
}
