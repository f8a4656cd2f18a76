package com.alrilix.momo.new_message_db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrilix.momo.app.MiChatApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The local message store: the SQLite database "new_message_db" with one table of messages per
 * conversation (tableNamePrefix + the other user's id). Rows are beans whose fields are the
 * columns.
 */
public class ChatMessageDB {
    public static final String tableNamePrefix = "chat_";
    /** Messages in one page of history. */
    public static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();
    private static SQLiteDatabase db;

    /** The database with the table for rows of the given class, made if missing. */
    static synchronized SQLiteDatabase table(String table, Class<?> rowType) {
        Context context = MiChatApplication.getContext();
        String path = context.getDatabasePath("new_message_db").getPath();
        if (db == null || !db.getPath().equals(path)) {
            if (db != null) db.close();
            db = context.openOrCreateDatabase("new_message_db", Context.MODE_PRIVATE, null);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : rowType.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.getName().equals("_id")) continue;
            sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /** Writes a row: updates the one whose key column has the bean's value, else inserts it. */
    public static void save(String table, String key, String value, Object bean) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(bean).getAsJsonObject().entrySet()) {
            if (!e.getKey().equals("_id")) values.put(e.getKey(), e.getValue().getAsString());
        }
        SQLiteDatabase db = table(table, bean.getClass());
        if (db.update("\"" + table + "\"", values, key + " = ?", new String[]{value}) == 0) {
            db.insert("\"" + table + "\"", null, values);
        }
    }

    public static <T> List<T> query(String table, Class<T> rowType, String where, String... args) {
        Cursor c = table(table, rowType).rawQuery("SELECT * FROM \"" + table + "\" WHERE " + where, args);
        List<T> rows = new ArrayList<>();
        while (c.moveToNext()) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < c.getColumnCount(); i++) row.addProperty(c.getColumnName(i), c.getString(i));
            rows.add(GSON.fromJson(row, rowType));
        }
        c.close();
        return rows;
    }

    static String tableOf(MessageBean bean) {
        return tableNamePrefix + bean.user_id;
    }

    /** Keeps a message in its conversation's table (by msg_id). */
    public static void save(MessageBean bean) {
        save(tableOf(bean), "msg_id", bean.msg_id, bean);
    }

    /** One page of a conversation's messages that are not deleted, newest first, after the first offset ones. */
    public static List<MessageBean> queryRecord(String table, int offset) {
        return query(table, MessageBean.class, "status != ? ORDER BY msg_timestamp DESC, _id DESC LIMIT ? OFFSET ?",
                "" + MessageStatus.msg_has_delete, "" + PAGE_SIZE, "" + offset);
    }
}
