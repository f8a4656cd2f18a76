package com.alrilix.momo.utils;

import com.alrilix.momo.chat.entity.CallCheck;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads the JSON of messages and answers. */
public class JsonParse {

    private static JsonObject object(String json) {
        try {
            JsonElement e = new JsonParser().parse(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A custom message's userAction; -1 for a message without one (plain text). */
    public static int getUserAction(String desc) {
        JsonObject o = desc == null ? null : object(desc);
        return o != null && o.has("userAction") ? o.get("userAction").getAsInt() : -1;
    }

    /** A custom message's actionText (its HTML text); "" when it has none. */
    public static String jsonParseActionText(String desc) {
        JsonObject o = desc == null ? null : object(desc);
        return o != null && o.has("actionText") ? o.get("actionText").getAsString() : "";
    }

    /** The call check of a server answer (its data and content); a refusal's text becomes its content. */
    public static CallCheck jsonParseCallCheck(String result) {
        JsonObject o = object(result);
        if (o == null) {
            CallCheck check = new CallCheck();
            check.content = result;
            return check;
        }
        CallCheck check = o.has("data") && o.get("data").isJsonObject() ? new Gson().fromJson(o.get("data"), CallCheck.class) : new CallCheck();
        if (check.content == null && o.has("content")) check.content = o.get("content").getAsString();
        return check;
    }
}
