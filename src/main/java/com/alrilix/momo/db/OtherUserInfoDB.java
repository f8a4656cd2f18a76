/*
 * Stores other users' profiles as one row per user id. Each row holds the profile serialised to
 * JSON by Gson and a save time. Reads take the first matching row, and both the follow check and
 * its update go through decoding that JSON.
 */
package com.alrilix.momo.db;

import com.alrilix.momo.chat.model.OtherUserModel;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.new_message_db.ChatMessageDB;
import com.google.gson.Gson;

/** Profiles of other users fetched from the server, kept in the local store. */
public class OtherUserInfoDB {
    private static final String TABLE = "other_user_info";

    public static OtherUserModel queryOtherUserInfo(String userId) {
        java.util.List<OtherUserModel> rows = ChatMessageDB.query(TABLE, OtherUserModel.class, "userid = ?", userId);
        // Returns null when no row matches; when several match, the first is used.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static void save(OtherUserInfoReqParam user) {
        OtherUserModel row = new OtherUserModel();
        row.userid = user.userid;
        row.json = new Gson().toJson(user);
        // Seconds since the epoch, not milliseconds.
        row.timestamp = System.currentTimeMillis() / 1000;
        ChatMessageDB.save(TABLE, "userid", row.userid, row);
    }

    public static boolean isFollowFriend(String userId) {
        OtherUserModel row = queryOtherUserInfo(userId);
        // True only when a row exists and its isfollow is exactly Y; a user never saved counts as
        // not followed.
        return row != null && "Y".equals(new Gson().fromJson(row.json, OtherUserInfoReqParam.class).isfollow);
    }

    public static void updateOtherUserInfoReqParamIsfollow(String userId, String isfollow) {
        OtherUserModel row = queryOtherUserInfo(userId);
        // A user with no stored row is left alone, and no row is created for them.
        if (row == null) return;
        OtherUserInfoReqParam user = new Gson().fromJson(row.json, OtherUserInfoReqParam.class);
        user.isfollow = isfollow;
        row.json = new Gson().toJson(user);
        ChatMessageDB.save(TABLE, "userid", userId, row);
    }
}
