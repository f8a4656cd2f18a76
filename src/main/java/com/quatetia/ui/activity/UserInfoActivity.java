/*
 * Lets the user edit their own profile: name, birthday, city, picture and four free-text fields.
 * main fills the form from the stored profile and wires the save button. That button first uploads
 * a picked picture when path is set, and otherwise saves straight away. A save needs all seven
 * text fields filled. It then writes the profile back, posts it as a sticky event and to the
 * server, and closes with result 1. The picture picker, the birthday dialog and the city popup
 * each fill one form field.
 */
package com.quatetia.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetia.base.APP_URL;
import com.quatetia.base.BaseResult;
import com.quatetia.base.DebugBaseActivity;
import com.quatetia.base.ResponseCallBack;
import com.quatetia.entity.EventMessage;
import com.quatetia.entity.ImageUpLoad;
import com.quatetia.entity.UserInfo;
import com.quatetia.interfaces.OnTitleClickListener;
import com.quatetia.utils.BitmapUtils;
import com.quatetia.utils.LogUtils;
import com.quatetia.utils.SharedPreferencesUtil;
import com.quatetia.wight.RoundImage;
import com.alrilix.momo.R;
import com.alrilix.momo.home.entity.CityBean;
import com.alrilix.momo.personal.model.GlobalBean;
import com.alrilix.momo.personal.model.GlobalTask;
import com.alrilix.momo.personal.ui.widget.PopupView;
import com.alrilix.momo.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the profile kept as JSON under "user_info" in shared preferences and sends it to the
 * server. A newly picked picture is uploaded first, and its returned URL becomes the head photo.
 */
public class UserInfoActivity extends DebugBaseActivity {

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_birth)
    TextView inputBirth;
    @BindView(R.id.input_city)
    TextView inputCity;
    @BindView(R.id.user_pic)
    RoundImage userPic;
    @BindView(R.id.input_qm)
    EditText inputQm;
    @BindView(R.id.input_hy)
    EditText inputHy;
    @BindView(R.id.input_zy)
    EditText inputZy;
    @BindView(R.id.input_sg)
    EditText inputSg;

    /**
     * path is the local file of a newly picked picture and stays empty until one is chosen.
     * filePath is the URL returned by the upload and stays empty until an upload succeeds.
     */
    private String path = "",filePath="";
    /**
     * Holds the profile being edited. main replaces it with the stored one, so fields the form
     * does not show keep their stored values when saved.
     */
    private UserInfo mUserInfo = new UserInfo();
    /**
     * Supplies the date the birthday picker opens on, which is the time this activity was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    public void main() {
        showTitle("编辑资料", "保存", new OnTitleClickListener() {
            @Override
            public void onTitleClick() {
                // The dialog stays up across the upload and is closed by upLoadFile's callback or
                // by savaUserInfo.
                showDialog("正在保存...");
                if (!path.isEmpty()) {
                    upLoadFile();
                } else {
                    savaUserInfo();
                }
            }
        });
        // With no stored JSON, mUserInfo stays empty and the form starts empty.
        String json = (String) SharedPreferencesUtil.getData("user_info", "");
        if (!json.isEmpty()) {
            mUserInfo = new Gson().fromJson(json, UserInfo.class);
            initUserInfo(mUserInfo);
        }
    }


    /**
     * 保存用户信息到SP
     */
    private void savaUserInfo() {
        String name = inputName.getText().toString().trim();
        String birth = inputBirth.getText().toString().trim();
        String city = inputCity.getText().toString().trim();
        String qm = inputQm.getText().toString().trim();
        String hy = inputHy.getText().toString().trim();
        String zy = inputZy.getText().toString().trim();
        String sg = inputSg.getText().toString().trim();

        // A field that is blank or only spaces stops the save, since each one was trimmed. The
        // dialog then closes, a toast asks for the missing data and the screen stays open.
        if (!name.isEmpty() && !birth.isEmpty() && !city.isEmpty() && !qm.isEmpty() && !hy.isEmpty() && !zy.isEmpty() && !sg.isEmpty()) {
            // Without a fresh upload the stored head photo URL is kept.
            if (!filePath.isEmpty()){
                mUserInfo.setHeadpho(filePath);
            }
            mUserInfo.setNickname(name);
            mUserInfo.setBirthday(birth);
            mUserInfo.setArea(city);
            mUserInfo.setAssess(zy);
            mUserInfo.setQm(qm);
            mUserInfo.setHy(hy);
            mUserInfo.setZy(zy);
            mUserInfo.setSg(sg);
            SharedPreferencesUtil.putData("user_info", new Gson().toJson(mUserInfo));
            // The sticky profile that a Me tab built later reads is the saved one, not the first fetch.
            EventBus.getDefault().postSticky(new EventMessage("user_info", new Gson().toJson(mUserInfo)));
            // The profile goes through a JSON round trip into a Map so its fields become request
            // parameters. Gson's toJson leaves out null fields by default, so unset ones are not
            // sent.
            httpUtils.post(APP_URL.SET_USERINFO, new Gson().fromJson(new Gson().toJson(mUserInfo), Map.class), (ok, message, errno) -> {
                if (!ok) ToastUtil.showShortToastCenter(message);
            });
            // Closing does not depend on the server reply: dismissDialog, setResult(1) and finish
            // run as soon as post returns.
            dismissDialog();
            setResult(1);
            finish();
        } else {
            dismissDialog();
            showToast("请完善信息后提交");
        }
    }

    /**
     * 展示个人资料
     */
    private void initUserInfo(UserInfo mUserInfo) {
        if (mUserInfo != null) {
            onLoadImageGlide(mUserInfo.getHeadpho(), userPic);
            inputName.setText(mUserInfo.getNickname());
            inputBirth.setText(mUserInfo.getBirthday());
            inputCity.setText(mUserInfo.getArea());
            if (TextUtils.isEmpty(mUserInfo.getCheckvideourl())){
                onLoadImageGlide(mUserInfo.getHeadpho(),userPic);
            }
            inputQm.setText(mUserInfo.getQm());
            inputHy.setText(mUserInfo.getHy());
            inputZy.setText(mUserInfo.getZy());
            inputSg.setText(mUserInfo.getSg());
        }
    }

    /**
     * One handler serves three views. The picture opens the picker with request code 1, which
     * onActivityResult checks. The birthday field opens a date dialog, passing 2 as themeResId,
     * and the city field opens the region popup.
     */
    @OnClick({R.id.user_pic, R.id.input_birth, R.id.input_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_pic:
                selectPhoto(1);
                break;
            case R.id.input_birth:
                showDatePickerDialog(this, 2, inputBirth, calendar);
                break;
            case R.id.input_city:
                address(inputCity);
                break;
        }
    }

    /**
     * 上传文件
     */
    private void upLoadFile() {
        // Guards against calls with no picture picked: the dialog closes and the user is asked to
        // choose an image.
        if (path.isEmpty()) {
            dismissDialog();
            showToast("请选择一张图片资源");
            return;
        }
        httpUtils.upLoadRequest("/new_packet/up_file.php", path, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSucceed, String result, int code) {
                LogUtils.e("上传图片："+result);
                // The dialog closes before parsing. If the upload failed or data is null, no save
                // happens and no message is shown.
                dismissDialog();
                Type type = new TypeToken<BaseResult<ImageUpLoad>>() {
                }.getType();
                // A failed request skips parsing, so only a successful response with a data object
                // reaches the save.
                BaseResult<ImageUpLoad> uploadResult = isSucceed ? new Gson().fromJson(result, type) : null;
                ImageUpLoad imageUpLoad = uploadResult == null ? null : uploadResult.data;
                if (imageUpLoad!=null){
                    // The returned URL must be set before savaUserInfo runs, because that method
                    // copies it into the head photo.
                    filePath = imageUpLoad.getImg_url();
                    savaUserInfo();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and request codes other than 1 are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        // The compressed file is preferred, then the cropped one, then the
                        // original, so path points at the version that will be uploaded.
                        if(localMedia.isCompressed()){
                            path=localMedia.getCompressPath();
                        }else if (localMedia.isCut()){
                            path = localMedia.getCutPath();
                        }else{
                            path =localMedia.getPath();
                        }
                        // The preview is decoded from path. If decoding returns null the old
                        // picture stays on screen, but path is still set, so saving will try to
                        // upload it.
                        Bitmap bitmap = BitmapUtils.getBitmap(path);
                        if (bitmap!=null)
                        userPic.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    }


    /**
     * 图像选择器
     *
     * @param requestCode 请求码
     */
    public void selectPhoto(int requestCode) {
        // Opens the library's picker for one image with a camera button, compression on and
        // cropping off. The result arrives in onActivityResult under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)// 是否开启点击声音
                .cropCompressQuality(50)// 裁剪压缩质量
                .scaleEnabled(true)// 是否可以放大裁剪图片
                .forResult(requestCode);
    }

    /**
     * 说明：生日
     */
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so it is shifted by one. Month 0 with day 9 is
                // written as the year followed by "-1-9", with no zero padding.
                tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    //地址
    private void address(final TextView area) {
        // onPostExecute receives the region data GlobalTask produces and builds the popup's two
        // levels from it.
        new GlobalTask(this) {
            @Override
            protected void onPostExecute(GlobalBean globalBean) {
                PopupView popupView = new PopupView();
                List<GlobalBean.EarthBean.CountryBean> countryBeanList = globalBean.getEarth().getCountry();
                HashMap<String, List<String>> hashMap = new HashMap<>();
                List<String> list = new ArrayList<>();
                List<String> abroadList = new ArrayList<>();
                // Each CityBean becomes a first-level name mapped to its cities' names. For
                // example, area A with cities a1 and a2 adds A to list and maps A to [a1, a2]. A
                // repeated area name appears twice in list, but its map entry is overwritten by
                // the later one.
                for (int i = 0; i < globalBean.getCityBean().size(); i++) {
                    CityBean beanList = globalBean.getCityBean().get(i);
                    List<String> city = new ArrayList<>();
                    for (int j = 0; j < beanList.getCities().size(); j++) {
                        city.add(beanList.getCities().get(j).getAreaName());
                    }
                    list.add(beanList.getAreaName());
                    hashMap.put(beanList.getAreaName(), city);
                }
                for (int i = 0; i < countryBeanList.size(); i++) {
                    abroadList.add(countryBeanList.get(i).getCountryName());
                }
                // All countries go under one extra first-level entry, 海外, which is added after
                // every CityBean area.
                hashMap.put("海外", abroadList);
                list.add("海外");
                popupView.showWindow(UserInfoActivity.this.context, list, hashMap, new PopupView.OnSelectItem() {
                    @Override
                    public void selectItem(String s1, String s2) {
                        // The field shows both picks separated by a space, for example "A a1".
                        area.setText(s1 + " " + s2);
                    }
                });
            }
        }.execute();
    }


    @Override
    public int layoutRes() {
        return R.layout.debug_activity_userinfo_layout;
    }

}
