/*
 * Calls OkHttpUtils.post against the test server and records what reaches the ResponseCallBack:
 * the status, the body, the error number and the looper of the calling thread. post() polls until
 * the callback has run. The tests cover a logged-in fetch that is answered on the main thread and
 * parses as BaseResult<UserInfo>, a 401 refusal without login, and a refused connection reported
 * as errno -1 with an envelope that carries no data.
 */
package com.quatetia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alrilix.momo.AppTest;
import com.alrilix.momo.app.MiChatApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatetia.entity.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OkHttpUtilsTest extends AppTest {

    /**
     * status is a boxed Boolean so that null can mean the callback has not run yet, which is what
     * post() waits on.
     */
    static class Answer implements ResponseCallBack {
        Boolean status;
        String result;
        int errno;
        Looper looper;

        @Override
        public void setResponseListener(boolean status, String result, int errornumber) {
            this.status = status;
            this.result = result;
            this.errno = errornumber;
            // Keeping the looper tells a main-thread delivery apart from one on a network thread.
            this.looper = Looper.myLooper();
        }
    }

    private Answer post(String path) {
        Answer answer = new Answer();
        new OkHttpUtils(RuntimeEnvironment.getApplication()).post(path, null, answer);
        await(() -> answer.status != null);
        return answer;
    }

    @Test
    public void postReachesTheServerAndAnswersOnTheMainThread() {
        login("10001");
        Answer answer = post(APP_URL.GET_USERINFO);
        assertTrue(answer.status);
        assertEquals(0, answer.errno);
        assertSame(Looper.getMainLooper(), answer.looper);
        BaseResult<UserInfo> result = new Gson().fromJson(answer.result, new TypeToken<BaseResult<UserInfo>>() { }.getType());
        assertEquals("小雨", result.data.getNickname());
    }

    @Test
    public void failuresReachTheCallbackAsFailures() throws Exception {
        // This test never logs in, so the server answers 401 and the body is the plain message
        // text.
        Answer refused = post(APP_URL.GET_USERINFO);
        assertFalse(refused.status);
        assertEquals(401, refused.errno);
        assertEquals("请先登录", refused.result);

        // Binding port 0 reserves a free port, and closing it right away leaves a port with no
        // listener, so the connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        MiChatApplication.HOST = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        Answer failed = post(APP_URL.GET_USER_LIST);
        assertFalse(failed.status);
        assertEquals(-1, failed.errno);
        // list callers parse the body without a check: it is an envelope without data
        assertNull(new Gson().fromJson(failed.result, BaseResult.class).getData());
    }
}
