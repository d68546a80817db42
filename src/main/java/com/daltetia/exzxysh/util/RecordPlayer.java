/*
 * Wraps one MediaPlayer for a single clip using three flags. prepared is set once preparation
 * ends; failed is set when setup or playback errors, or after destory; waiting is set when start
 * comes before preparation. start either plays, waits for onPrepared, or reports the end through
 * fail, and a main-thread tick reports the played seconds while playing. destory releases the
 * player, after which start only reports completion.
 */
package com.daltetia.exzxysh.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip from a URL. It prepares in the background; start before it is ready plays
 * once ready. The listener hears the played seconds each second, the end and each pause.
 */
public class RecordPlayer {
    public interface PlayerListener {
        void playing(int duration);

        void completion();

        void onPause();
    }

    private MediaPlayer player = new MediaPlayer();
    private PlayerListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * waiting is cleared by start, pause, fail and destory, so a late onPrepared does not play a
     * clip the caller has paused.
     */
    private boolean prepared, failed, waiting;
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick stops rescheduling itself once playback is not running.
            if (!prepared || !player.isPlaying())
                return;
            // Positions are whole seconds by integer division; 2500 ms reports 2.
            listener.playing(player.getCurrentPosition() / 1000);
            handler.postDelayed(this, 1000);
        }
    };

    public RecordPlayer(Context context, String url, PlayerListener listener) {
        this.listener = listener;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    // A start that arrived before preparation runs now.
                    if (waiting)
                        start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(tick);
                    RecordPlayer.this.listener.completion();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    fail();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // After a setup failure the player never becomes prepared, and the next start reports
            // completion through fail.
            failed = true;
        }
    }

    /** A clip that cannot play ends at once (on the next turn of the main loop). */
    private void fail() {
        failed = true;
        waiting = false;
        handler.removeCallbacks(tick);
        // Posting instead of calling directly means the listener hears completion after the
        // current call returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.completion();
            }
        });
    }

    public void start() {
        if (failed) {
            fail();
        } else if (!prepared) {
            waiting = true;
        } else {
            waiting = false;
            player.start();
            // Removing before posting keeps a single tick chain even when start is called twice.
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    public void pause() {
        waiting = false;
        handler.removeCallbacks(tick);
        // onPause is reported even when nothing was playing.
        if (prepared && player.isPlaying())
            player.pause();
        listener.onPause();
    }

    /** Playing, or waiting to play once prepared. */
    public boolean isPlaying() {
        return waiting || (prepared && player.isPlaying());
    }

    public int getCurrentPercent() {
        if (!prepared || player.getDuration() <= 0)
            return 0;
        // Integer math: 3000 ms into a 12000 ms clip gives 25.
        return player.getCurrentPosition() * 100 / player.getDuration();
    }

    public void destory() {
        handler.removeCallbacks(tick);
        prepared = false;
        waiting = false;
        // Setting failed makes any later start report completion instead of touching the released
        // player.
        failed = true;
        player.release();
    }
}
