package com.alrilix.momo.home.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/** Reports a user ("1") or one of their trends ("2"): the chosen reason goes to the server. */
public class AccusationDialog extends DialogFragment {
    private final String userid;
    private final String type;
    private final String trendid;

    public AccusationDialog(String userid, String type, String trendid) {
        this.userid = userid;
        this.type = type;
        this.trendid = trendid;
    }

    public void show(FragmentManager manager) {
        show(manager, "accusation");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] reasons = getResources().getStringArray(R.array.accusation_reasons);
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.report)
                .setItems(reasons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("userid", userid);
                        params.put("type", type);
                        params.put("trendid", trendid);
                        params.put("reason", reasons[which]);
                        HttpApi.post(HttpApi.User.ACCUSATION, params, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                ToastUtil.showShortToastCenter(MiChatApplication.getContext(), R.string.report_done);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                ToastUtil.showShortToastCenter(msg);
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, null).create();
    }
}
