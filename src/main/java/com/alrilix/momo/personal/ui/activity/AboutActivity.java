/*
 * Shows the app's About screen: the version label, an upgrade check, a help link, a list of
 * customer-service IDs that copy to the clipboard, and a hidden host editor. initView reads cached
 * settings from SharedPreferences and wires the list and the debug area. initData then starts the
 * upgrade request, whose callback fills the upgrade field and the badge. onClick reads that field
 * and the settings again to pick dialogs, toasts or navigation. View fields are filled by
 * ButterKnife.bind in onCreate through AboutActivity_ViewBinding, so they are null before that
 * call.
 */
package com.alrilix.momo.personal.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilix.momo.R;
import com.alrilix.momo.app.MiChatApplication;
import com.alrilix.momo.chat.ChatIntentManager;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.base.MichatBaseActivity;
import com.alrilix.momo.common.base.PaseJsonData;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.common.constants.AppConstants;
import com.alrilix.momo.home.params.OtherUserInfoReqParam;
import com.alrilix.momo.new_login.UserLoginHelper;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.personal.entity.Upgrade;
import com.alrilix.momo.personal.model.SysParamBean;
import com.alrilix.momo.personal.service.SettingService;
import com.alrilix.momo.personal.ui.fragment.UpGradeDialog;
import com.alrilix.momo.utils.AppUtil;
import com.alrilix.momo.utils.GetUnReadListTopUtils;
import com.alrilix.momo.utils.SPUtil;
import com.alrilix.momo.utils.StringUtil;
import com.alrilix.momo.utils.ToastUtil;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SuperTextView;

import java.util.List;

public class AboutActivity extends MichatBaseActivity implements View.OnClickListener {
    String systemUser;
    /**
     * Loaded in initView with an empty-string default; the user-agreement case in onClick only
     * uses it when it is not empty.
     */
    String protocol_url;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_versionname)
    TextView tvVersionname;
    @BindView(R.id.stv_userhelp)
    SuperTextView stvUserhelp;
    @BindView(R.id.stv_checkversion)
    SuperTextView stvCheckversion;
    @BindView(R.id.rb_lianxikefu)
    RoundButton rbLianxikefu;
    /**
     * Stays null until the upgrade request returns a non-null result, and onClick uses it to
     * choose between the upgrade dialog and the no-update toast.
     */
    Upgrade upgrade;

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Counts taps on the debug area; it is never reset, so once it reaches ten every later tap
     * also reapplies the host text.
     */
    private int debugTaps;

    @Override
    protected String getBarTitle() {
        return getResourceString(R.string.about);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        MiChatApplication.needAutoStartPermission = false;
        setImmersive(getResources().getColor(R.color.title_bg), true);
        systemUser =new SPUtil("sys_setting").getString("systemuser");
        // Both reads create a fresh SPUtil on the "sys_setting" store, the same store the
        // help-center URL is read from in onClick.
        protocol_url=new SPUtil("sys_setting").getString("protocol_url","");
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarBackColor(R.color.title_bg);
        titleBar.setCenterText(getResourceString(R.string.about), R.color.black);
        titleBar.setTitleBarCall(this);
        // The version label is the version string resource followed directly by the version name,
        // with no separator added.
        tvVersionname.setText(getResources().getString(R.string.version)+AppUtil.getAppVersionName(this));
        stvUserhelp.setOnClickListener(this);
        stvCheckversion.setOnClickListener(this);
        // The system parameters are parsed from the cached JSON under the GET_SYS_PARAM key, with
        // an empty-string default when nothing is cached.
        SysParamBean sysParamBean = SysParamBean.paseSysPamData((new SPUtil("michat_systemsetting")).getString(HttpApi.Setting.GET_SYS_PARAM, ""));
        // Returning here also skips the adapter, the debug-tap listener and the IS_MI hiding
        // below, so without cached parameters the debug area stays visible but does nothing.
        if(sysParamBean==null){
            return;
        }
        AboutAdapter aboutAdapter=new AboutAdapter(sysParamBean.config.customer_service_wx);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(aboutAdapter);
        aboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // getData is untyped on the raw adapter, so the item is cast back to String before
                // being copied as a plain-text clip.
                cm.setPrimaryClip(ClipData.newPlainText("text", (String)adapter.getData().get(position)));
                Toast.makeText(AboutActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
            }
        });
        // Ten taps on the debug area reveal the host editor and apply its text as the API host
        mDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               debugTaps++;
               // The tenth tap shows the editor and at once applies whatever text it holds at that
               // moment; after the user edits it, the eleventh tap applies the new text, and so
               // on.
               if (debugTaps >=10){
                   mDebugEdit.setVisibility(View.VISIBLE);
                   HttpApi.YUEPAOHOST = mDebugEdit.getText().toString();
                   // BASE_URL and MiChatApplication.HOST all end up with the same editor text as
                   // YUEPAOHOST.
                   HttpApi.BASE_URL =HttpApi.YUEPAOHOST;
                   MiChatApplication.HOST =  mDebugEdit.getText().toString();
               }
            }
        });

        // When UserLoginHelper.IS_MI() is true, both debug containers are hidden, so the tap
        // target cannot be reached.
        if (UserLoginHelper.IS_MI()){
            mDebugLayout.setVisibility(View.GONE);
            mDebugLayout2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        getUpGradeInfo();
    }

    /**
     * 获取升级信息
     */
    private void getUpGradeInfo() {
        new SettingService().upGradeInfo(new ReqCallback<Upgrade>() {
            @Override
            public void onSuccess(Upgrade result) {
                // The result is stored app-wide even when it is null, which replaces any earlier
                // value there.
                AppConstants.upgrade = result;
                // The badge is a child view inside the check-version row, and it is shown only
                // when the server returns an upgrade.
                View badge = stvCheckversion.findViewById(R.id.hasUprade);
                if (result != null) {
                    upgrade = result;
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // A failure is only logged, so upgrade stays null and tapping check-version shows
                // the no-update toast.
                KLog.d(msg);
            }

        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and every @BindView field depends on it.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_userhelp:
                // The help URL is read again on each click; when it is empty the click does
                // nothing.
                String helpsUrl = (new SPUtil("sys_setting")).getString("helps_url", "");//帮助中心
                if (!StringUtil.isEmpty(helpsUrl)) {
                    PaseJsonData.parseWebViewTag(helpsUrl,this);
                }
                break;
            case R.id.stv_useragreement:
                // When no protocol URL is cached, a fixed agreement page is opened instead.
                if (!StringUtil.isEmpty(protocol_url)) {
                    UserIntentManager.navToWebViewActivity(null, "User Agreement", protocol_url, this);
                }else {
                    UserIntentManager.navToWebViewActivity(null, "User Agreement", "http://api.app.example:8009/views/clientpage/regiter_protocol.html", this);
                }

                break;
            case R.id.stv_checkversion:
                if (null != this.upgrade) {
                    new UpGradeDialog(this.upgrade).show(getSupportFragmentManager());
                } else {
                    ToastUtil.showShortToastCenter(AboutActivity.this,getResources().getString(R.string.no_upversion));
                }

                break;
            case R.id.rb_lianxikefu:
                // The system parameters are parsed again on each tap instead of reusing the result
                // from initView.
                SysParamBean sysParamBean = SysParamBean.paseSysPamData((new SPUtil("michat_systemsetting")).getString(HttpApi.Setting.GET_SYS_PARAM, ""));
                if(sysParamBean!=null){
                    OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                    // This takes the official account at index 1, so the cached list must hold at
                    // least two entries or get throws.
                    param.userid = sysParamBean.official_account.get(1).getUserId();
                    // Unread-list state for this user ID is requested with a null second argument
                    // before the chat screen opens.
                    GetUnReadListTopUtils.getInstance().getUnReadTop(param.userid,null);
                    ChatIntentManager.navToMiChatActivity(this, param);
                }
                break;
            default:
        }

    }

    /**
     * Binds each string in the list to item_wx_text in the item_wx layout; the click handler set
     * in initView does the copying.
     */
    public class AboutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AboutAdapter(List<String> list) {
            super(R.layout.item_wx,list);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_wx_text,item);

        }
    }

    @BindView(R.id.about_debug)
    View mDebug;
    @BindView(R.id.about_debug_edit)
    EditText mDebugEdit;
    @BindView(R.id.about_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.debug_about_layout)
    ConstraintLayout mDebugLayout;
    @BindView(R.id.linearLayout4)
    LinearLayout mDebugLayout2;
}
