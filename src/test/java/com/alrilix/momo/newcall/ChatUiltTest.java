/*
 * Checks what ChatUilt does after a custom message is sent. For each action and call status,
 * send() waits for the send to succeed, and handled() reports whether an EventBus code was posted
 * for that message, or whether the message was removed or kept. The second test logs out of IM and
 * checks that a failed outgoing call only shows the error toast.
 */
package com.alrilix.momo.newcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.app.MiChatApplication;
import com.google.gson.Gson;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChatUiltTest extends AppTest {
    /**
     * The shared subscriber collects every EventDto posted while the test runs.
     */
    private final CallTest.Posts posts = new CallTest.Posts();

    @Before
    public void listen() {
        EventBus.getDefault().register(posts);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(posts);
    }

    private static TIMMessage send(String action, String data) {
        // The callback fills this slot; send() returns only after onSuccess has run.
        TIMMessage[] sent = new TIMMessage[1];
        ChatUilt.setMsgCustom(ChatUilt.getConversation("10001"), RuntimeEnvironment.getApplication(), "d", data, action, new ChatUilt.OnImMsgClick() {
            @Override
            public void onSender(TIMMessage msg) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                sent[0] = msg;
            }

            @Override
            public void onError(TIMMessage msg, int code, String errmsg) {
            }
        });
        await(() -> sent[0] != null);
        return sent[0];
    }

    /**
     * Room 42 lets the test confirm that the posted bean is the one parsed from the sent data.
     */
    private static String signal(int status) {
        ChatSysBean bean = new ChatSysBean();
        bean.setStatus("" + status);
        bean.setRoom_id(42);
        return new Gson().toJson(bean);
    }

    /** What Msglogic did with a sent message: "removed", the code it posted, or "kept". */
    private String handled(String action, String data) {
        // Clearing first leaves only the events caused by this one send.
        posts.list.clear();
        TIMMessage msg = send(action, data);
        if (!posts.list.isEmpty()) {
            assertSame(msg, posts.list.get(0).getMessage());
            return "" + posts.list.get(0).getCode();
        }
        // remove() returning true means the message was still there, so Msglogic kept it; false
        // means Msglogic had already removed it.
        return msg.remove() ? "kept" : "removed";
    }

    @Test
    public void msglogicRemovesOrPostsEachSentSignal() {
        login("10002");
        assertEquals("removed", handled(MiChatApplication.HEART, ""));
        assertEquals("" + EventDto.Chat_GIFT, handled(MiChatApplication.GIFT, ""));
        assertEquals("" + EventDto.Chat_SAYHI, handled(MiChatApplication.SAYHI, ""));
        assertEquals("kept", handled(MiChatApplication.SYSTEM, ""));
        for (String call : new String[]{MiChatApplication.VOICE, MiChatApplication.VIDEO}) {
            // Come and Answer signals are removed without a post. Cancel, Out, Refuse and End are
            // each posted with their bean, and SysEnd is kept.
            assertEquals("removed", handled(call, signal(EventDto.Call_Come)));
            assertEquals("removed", handled(call, signal(EventDto.Call_Answer)));
            for (int code : new int[]{EventDto.Call_Cancel, EventDto.Call_Out, EventDto.Call_Refuse, EventDto.Call_End}) {
                assertEquals("" + code, handled(call, signal(code)));
                assertEquals(42, posts.list.get(0).getChatSysBean().getRoom_id());
            }
            assertEquals("kept", handled(call, signal(EventDto.Call_SysEnd)));
        }
    }

    @Test
    public void aFailedCallNotificationReachesTheCaller() {
        login("10002");
        // Logging the IM user out makes setCall fail: the error code and message appear as a toast
        // and no call screen starts.
        TIMManager.getInstance().login(null);
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), "10001", "1", 60);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(TIMConversation.ERR_NOT_LOGGED_IN + "not logged in", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
