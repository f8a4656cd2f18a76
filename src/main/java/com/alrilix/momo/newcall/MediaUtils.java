/*
 * Plays raw audio resources through MediaPlayer from one shared instance. StartPlay releases any
 * held player through StopPlay and then loops a new one in mPlayer. StartOnePlay plays a separate
 * player once, and that player releases itself on completion.
 */
package com.alrilix.momo.newcall;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaUtils
{
    private static MediaUtils instance = new MediaUtils();
    private MediaPlayer mPlayer;

    public static MediaUtils getInstance()
    {
        return instance;
    }

    /**
     * 循环播放某个资源
     *
     */
    public void StartPlay(Context context, int res)
    {
        // Releasing first means only one looping sound plays through mPlayer at a time.
        StopPlay();
        mPlayer = MediaPlayer.create(context, res);
        mPlayer.setLooping(true);
        mPlayer.start();
    }

    public void StopPlay()
    {
        if (mPlayer != null)
            mPlayer.release();

    }

    /**
     * 播放某个资源
     *
     * @param context
     * @param res
     */
    public void StartOnePlay(Context context, int res)
    {

        // A local player, not mPlayer, so a one-shot sound leaves the looping one alone.
        final MediaPlayer mPlayers = MediaPlayer.create(context, res);
        mPlayers.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener()
                {
                    public void onCompletion(MediaPlayer player)
                    {
                        if (mPlayers != null)
                            mPlayers.release();
                    }
                });
        mPlayers.start();

    }
}
