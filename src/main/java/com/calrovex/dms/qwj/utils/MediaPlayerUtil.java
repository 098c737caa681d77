/*
 * Wraps one MediaPlayer that is reused for every track. loadMusic resets it, sets the new address
 * and prepares asynchronously; playback starts when preparation finishes. Once release is called
 * the player cannot be used again.
 */
package com.calrovex.dms.qwj.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one piece of music (a campaign's background music) from its address.
 */
public class MediaPlayerUtil {

    private MediaPlayer mediaPlayer = new MediaPlayer();

    /** Starts playing the music at the address, replacing what was playing. */
    public void loadMusic(String url) {
        try {
            // reset returns a used player to its idle state, which setDataSource needs; without
            // it, loading a second track would fail.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returns at once; the listener starts playback later. Errors during setup are printed
            // and leave the player silent.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void stopMusic() {
        // stop is called only while playing, so calling stopMusic when nothing plays does nothing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void reset() {
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }
}
