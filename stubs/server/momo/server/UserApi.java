/*
 * Users of the backend replacement (stubs/server): the caller's own profile and uploads.
 */
package momo.server;

import com.quatetia.base.APP_URL;

import java.util.Collections;

class UserApi {

    static void register(MomoServer server) {
        server.route(APP_URL.GET_USERINFO, req -> server.store.user(req.self()));
        server.route(APP_URL.UP_FILE, req -> {
            if (!req.files.containsKey("file")) throw new MomoServer.Fail(2, "没有文件");
            try {
                return Collections.singletonMap("img_url", server.saveUpload(req.fileNames.get("file"), req.files.get("file")));
            } catch (java.io.IOException e) {
                throw new MomoServer.Fail(500, "保存失败");
            }
        });
    }
}
