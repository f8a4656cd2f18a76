package com.alrilix.momo.new_message_db;

import com.alrilix.momo.db.OtherUserInfoDB;
import com.alrilix.momo.chat.model.OtherUserModel;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The conversation list of the local store: one ConversionBean row per other user. */
public class ConversionDB {
    static final String TABLE = "conversion";

    static ConversionBean query(String userId) {
        List<ConversionBean> rows = ChatMessageDB.query(TABLE, ConversionBean.class, "user_id = ?", userId);
        if (!rows.isEmpty()) return rows.get(0);
        ConversionBean row = new ConversionBean();
        row.user_id = userId;
        return row;
    }

    static void save(ConversionBean row) {
        ChatMessageDB.save(TABLE, "user_id", row.user_id, row);
    }

    /** Shows a message as the conversation's last one; one from the other user counts as unread when countUnread. */
    public static void update(MessageBean bean, boolean countUnread) {
        ConversionBean row = query(bean.user_id);
        row.msg_id = bean.msg_id;
        row.msg_type = bean.msg_type;
        row.rand = bean.msg_rand;
        row.msg_seq = bean.msg_seq;
        row.msg_timestamp = bean.msg_timestamp;
        row.msg_summary = bean.summary;
        row.msg_desrc = bean.desrc;
        if (countUnread && bean.isSelf == 0) row.un_read_num++;
        save(row);
    }

    public static int getUnreadNum(String userId) {
        return (int) query(userId).un_read_num;
    }

    public static void updataConversonHasRead(String userId) {
        ConversionBean row = query(userId);
        if (row.un_read_num == 0) return;
        row.un_read_num = 0;
        save(row);
    }

    /** Up to three conversations with unread messages, newest first, for the unread strip. */
    public static List<UnreadTopBean> queryUnreadTop() {
        List<UnreadTopBean> top = new ArrayList<>();
        for (ConversionBean row : withUsers("un_read_num > 0 ORDER BY msg_timestamp DESC LIMIT 3")) {
            top.add(new UnreadTopBean(row.user_id, row.msg_ext3 == null ? "" : row.msg_ext3, (int) row.un_read_num));
        }
        return top;
    }

    /** The conversations that have had a message, newest first. */
    public static List<ConversionBean> queryAll() {
        return withUsers("msg_timestamp > 0 ORDER BY msg_timestamp DESC");
    }

    /** The rows with the other user's nickname and avatar (msg_ext3) where the profile is stored. */
    private static List<ConversionBean> withUsers(String where) {
        List<ConversionBean> rows = ChatMessageDB.query(TABLE, ConversionBean.class, where);
        for (ConversionBean row : rows) {
            OtherUserModel user = OtherUserInfoDB.queryOtherUserInfo(row.user_id);
            if (user == null) continue;
            OtherUserInfoReqParam profile = new Gson().fromJson(user.json, OtherUserInfoReqParam.class);
            row.user_nickname = profile.nickname;
            row.msg_ext3 = profile.headpho;
        }
        return rows;
    }
}
