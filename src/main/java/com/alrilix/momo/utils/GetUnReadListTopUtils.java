package com.alrilix.momo.utils;

import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.new_message_db.ConversionDB;
import com.alrilix.momo.new_message_db.UnreadTopBean;

import java.util.ArrayList;
import java.util.List;

/** The strip of other conversations with unread messages that a chat shows (MiChatApplication.unReadUserTopListBeanList). */
public class GetUnReadListTopUtils {
    private static final GetUnReadListTopUtils INSTANCE = new GetUnReadListTopUtils();

    public static GetUnReadListTopUtils getInstance() {
        return INSTANCE;
    }

    /** Renews the strip for opening userId's chat (without that chat); the caller passes no callback. */
    public void getUnReadTop(String userId, ReqCallback<List<UnreadTopBean>> callback) {
        List<UnreadTopBean> top = new ArrayList<>();
        for (UnreadTopBean bean : ConversionDB.queryUnreadTop()) {
            if (!bean.getUserId().equals(userId)) top.add(bean);
        }
        MiChatApplication.unReadUserTopListBeanList = top;
    }
}
