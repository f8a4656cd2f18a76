/*
 * Collects a title, the picked media and a price, then posts them as a trend. The grid shows the
 * local paths in pictures, plus an add cell that opens the picker. In picture mode picks are
 * appended; in video mode one pick replaces the grid with the video's cover and keeps the video's
 * path in video. Sending disables the right button, uploads every file in turn and posts the
 * resulting URLs with the title and price. Success returns RESULT_OK and closes; a failure shows
 * its message and re-enables the button.
 */
package com.alrilix.momo.personal.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilix.momo.R;
import com.alrilix.momo.common.api.HttpApi;
import com.alrilix.momo.common.base.MichatBaseActivity;
import com.alrilix.momo.common.callback.ReqCallback;
import com.alrilix.momo.personal.UserIntentManager;
import com.alrilix.momo.personal.entity.AuthStatusBean;
import com.alrilix.momo.personal.service.UserService;
import com.alrilix.momo.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.widget.SuperTextView;
import com.quatetia.base.APP_URL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts a trend: a title and up to nine pictures, or in video mode one video shown by its cover,
 * with a price that locks it for others (0 = free). The files are uploaded (UP_FILE), then the
 * trend goes to ADD_TREND. A user not verified yet sees the entry to the verification page.
 */
public class AddTrendsActivity extends MichatBaseActivity {
    /**
     * Request code for the picker; onActivityResult ignores any other code.
     */
    private static final int PICK = 1;
    /**
     * Cap on grid entries, which limits both how many files the picker allows and whether the add
     * cell appears.
     */
    private static final int MAX_PICTURES = 9;

    EditText etTitle;
    GridView gridview;
    SuperTextView tvVideomode;
    SuperTextView tvPrice;
    TextView mVerificationBtn;
    TextView tvCentertitle;
    ImageView ivTopback;
    TextView tvRight;
    LinearLayout mRealLayout;

    /** Local files in the grid: the pictures, or the video's cover. */
    private final List<String> pictures = new ArrayList<>();
    private final PictureAdapter adapter = new PictureAdapter();
    /**
     * Toggled by tv_videomode. In video mode pictures holds at most the one cover and video the
     * matching file; both are set together when a video is picked and both are cleared on each
     * toggle.
     */
    private boolean videoMode;
    private String video;
    /**
     * Price in coins sent with the trend; 0 is shown as free.
     */
    private int price;
    /**
     * The verification page from the auth status; null until that request answers.
     */
    private String verifyUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_trends;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Starts at 0, so the price label reads free before any choice.
        setPrice(0);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions inside pictures preview that file; the one cell past the end is the
                // add cell and opens the picker.
                if (position < pictures.size()) {
                    UserIntentManager.navToSingleHeadphoPreviewActivity(AddTrendsActivity.this, pictures.get(position));
                } else {
                    // The picker asks for videos or images by mode. In picture mode it allows only
                    // the room left, e.g. with 4 picked it allows 9 - 4 = 5 more; in video mode it
                    // allows exactly 1.
                    PictureSelector.create(AddTrendsActivity.this).openGallery(videoMode ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                            .maxSelectNum(videoMode ? 1 : MAX_PICTURES - pictures.size()).forResult(PICK);
                }
            }
        });
    }

    @Override
    protected void initData() {
        UserService.getInstance().getAuthStatus(new ReqCallback<AuthStatusBean>() {
            @Override
            public void onSuccess(AuthStatusBean status) {
                verifyUrl = status.getUrl();
                // Any status other than 1 shows the verification entry.
                mRealLayout.setVisibility(status.getStatus() == 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results from this screen's picker are handled; a cancelled pick changes
        // nothing.
        if (requestCode != PICK || resultCode != RESULT_OK) return;
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            if (!videoMode) {
                pictures.add(media.getPath());
            } else if (media.getCoverPath() == null) {
                ToastUtil.showShortToastCenter(this, R.string.trend_video_unreadable);
            } else {
                video = media.getPath();
                // Clearing first keeps only the latest video's cover in the grid, matching the
                // single path held in video.
                pictures.clear();
                pictures.add(media.getCoverPath());
            }
        }
        // One refresh after the loop redraws the grid, including whether the add cell is there.
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topback:
                finish();
                break;
            case R.id.tv_right:
                send();
                break;
            case R.id.add_trends_verification:
                UserIntentManager.navToWebViewActivity(null, mVerificationBtn.getText().toString(), verifyUrl, this);
                break;
            case R.id.tv_videomode:
                // Switching mode drops everything picked so far, so pictures and video never carry
                // over between modes.
                videoMode = !videoMode;
                video = null;
                pictures.clear();
                adapter.notifyDataSetChanged();
                tvVideomode.setLeftString(getString(videoMode ? R.string.trend_video_mode_on : R.string.trend_video_mode_off));
                break;
            case R.id.tv_price:
                final int[] prices = getResources().getIntArray(R.array.trend_prices);
                ActionSheetDialog sheet = new ActionSheetDialog(this).builder().setCancelText(getString(R.string.cancel));
                for (int p : prices) {
                    // which is taken as 1-based here, so the first item added maps to prices[0].
                    sheet.addSheetItem(coinsText(p), ActionSheetDialog.SheetItemColor.Blue, which -> setPrice(prices[which - 1]));
                }
                sheet.show();
                break;
            default:
                break;
        }
    }

    /**
     * Zero coins reads as the free string; any other amount is formatted into trend_coins.
     */
    private String coinsText(int coins) {
        return coins == 0 ? getString(R.string.trend_free) : getString(R.string.trend_coins, coins);
    }

    private void setPrice(int coins) {
        price = coins;
        tvPrice.setLeftString(getString(R.string.trend_price, coinsText(coins)));
    }

    private void send() {
        String title = etTitle.getText().toString().trim();
        // A blank title after trimming, or an empty grid, stops the send. In video mode a
        // non-empty grid means a video was picked, since its cover and its path are set together.
        if (title.isEmpty() || pictures.isEmpty()) {
            ToastUtil.showShortToastCenter(this, R.string.trend_incomplete);
            return;
        }
        // Stays disabled until a step fails, so further taps on the button start no second upload
        // while this one runs.
        tvRight.setEnabled(false);
        List<String> files = new ArrayList<>(pictures);
        // The video's path goes last, so its URL ends up last in urls, where upload takes it off.
        if (videoMode) files.add(video);
        upload(files, new ArrayList<String>(), title);
    }

    /** Uploads the files one after another, then sends the trend with their URLs (the video's last). */
    private void upload(final List<String> files, final List<String> urls, final String title) {
        // Done once every file has a URL. With 2 pictures there are three passes: upload file 0,
        // upload file 1, then this branch posts.
        if (urls.size() == files.size()) {
            Map<String, Object> params = new HashMap<>();
            params.put("title", title);
            params.put("price", price);
            // In video mode urls is [coverUrl, videoUrl]; the last becomes video and the remaining
            // cover URL goes into pictures.
            if (videoMode) params.put("video", urls.remove(urls.size() - 1));
            // Picture URLs are joined with commas, e.g. a,b,c.
            params.put("pictures", TextUtils.join(",", urls));
            HttpApi.post(APP_URL.ADD_TREND, params, new ReqCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    ToastUtil.showShortToastCenter(AddTrendsActivity.this, R.string.trend_sent);
                    // Answers the opener, which started this screen for a result, that a trend was
                    // posted.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(int code, String msg) {
                    failed(msg);
                }
            });
            return;
        }
        // Uploads the file at index urls.size(). Each success appends its URL and recurses, so the
        // uploads run one at a time in list order.
        HttpApi.upload(files.get(urls.size()), new ReqCallback<String>() {
            @Override
            public void onSuccess(String url) {
                urls.add(url);
                upload(files, urls, title);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure ends the chain; the next send starts again from the first file with a
                // new URL list.
                failed(msg);
            }
        });
    }

    private void failed(String msg) {
        ToastUtil.showShortToastCenter(msg);
        // Re-enables sending so the user can try again.
        tvRight.setEnabled(true);
    }

    /** The picked files and, while there is room, a cell that opens the picker. */
    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds the add cell only while under the cap: 9 pictures give 9 cells, 4 give 5.
            return pictures.size() < MAX_PICTURES ? pictures.size() + 1 : pictures.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item, hence null.
            return position < pictures.size() ? pictures.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is a plain ImageView, so a recycled view is reused as one.
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(AddTrendsActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A fixed height of 100 dp turned into pixels, e.g. 200 px at density 2.0.
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(100 * getResources().getDisplayMetrics().density)));
            }
            // The add cell shows the trend_add_picture drawable; the cast to Object lets one load
            // call take either a path or a resource id.
            Glide.with(AddTrendsActivity.this).load(position < pictures.size() ? (Object) pictures.get(position) : R.drawable.trend_add_picture).into(image);
            return image;
        }
    }
}
