/*
 * Uploads a local file by path through HttpApi and turns the returned URL string into a
 * DemandPhoBean for the caller. On failure, the code and message pass through unchanged.
 */
package com.alrilix.momo.upload;

import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.personal.entity.DemandPhoBean;

import java.io.File;

/** Uploads of the chat's files. */
public class UploadFileService {

    /** Uploads a photo asked for by the peer. */
    public void askPhotoFile(File file, final ReqCallback<DemandPhoBean> callback) {
        HttpApi.upload(file.getPath(), new ReqCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // Only url is filled in; the bean's other fields keep their defaults.
                DemandPhoBean photo = new DemandPhoBean();
                photo.url = url;
                callback.onSuccess(photo);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }
}
