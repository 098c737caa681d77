/* Stand-in for dkplayer's AndroidMediaPlayerFactory: chooses the system MediaPlayer as the video
 * engine (plain stand-in). */
package com.dueeeke.videoplayer.player;

/**
 * The system MediaPlayer engine choice.
 */
public class AndroidMediaPlayerFactory {

    private AndroidMediaPlayerFactory() {
    }

    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }
}
