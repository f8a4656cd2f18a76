/*
 * A non-null player marks the playing state. play creates one and prepares it asynchronously, and
 * stop releases it and sets it back to null. stop runs on a second tap, completion, an error, an
 * IOException from setDataSource, or detaching. onDraw reads the same field: it redraws every 120
 * ms to keep five bars moving while a player exists, and leaves them flat at 30% height otherwise.
 */
package com.alrilix.momo.douyin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import com.alrilix.momo.utils.ToastUtil;

import java.io.IOException;

/** Plays a voice (a URL) with MediaPlayer and draws bars that move while it plays. */
public class VoiceAnimateView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MediaPlayer player;
    /**
     * Animation step; it only grows, advancing once for each frame drawn during playback.
     */
    private int frame;

    public VoiceAnimateView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF5A8C);
    }

    /** Plays url, or stops when it plays. */
    public void play(String url) {
        if (player != null) {
            stop();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            stop();
            // The error text is shown as a toast; String.valueOf turns a null message into the
            // text null.
            ToastUtil.showShortToastCenter(String.valueOf(e.getMessage()));
            return;
        }
        player.setOnPreparedListener(mp -> {
            mp.start();
            invalidate();
        });
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener afterwards.
            return true;
        });
        player.prepareAsync();
    }

    private void stop() {
        if (player != null) player.release();
        player = null;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into nine slots: five bars and four gaps, each one bar wide.
        float w = getWidth() / 9f;
        for (int i = 0; i < 5; i++) {
            // While playing, each bar's height runs from 30% to 100% of the view, offset by its
            // index so the bars move out of step; frame 0, bar 1 gives 0.3 + 0.7 × |sin 0.8| ≈
            // 0.80.
            float h = getHeight() * (player == null ? 0.3f : 0.3f + 0.7f * Math.abs((float) Math.sin((frame + i) * 0.8)));
            canvas.drawRect(2 * i * w, (getHeight() - h) / 2, 2 * i * w + w, (getHeight() + h) / 2, paint);
        }
        if (player != null) {
            frame++;
            // The next frame is scheduled only while playing; after stop, its invalidate draws the
            // flat bars once.
            postInvalidateDelayed(120);
        }
    }
}
