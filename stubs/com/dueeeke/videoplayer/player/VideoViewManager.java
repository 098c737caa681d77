/* Stand-in for dkplayer's VideoViewManager: holds the global video player settings (plain
 * stand-in). */
package com.dueeeke.videoplayer.player;

/**
 * Keeper of the {@link VideoViewConfig}.
 */
public class VideoViewManager {

    private static VideoViewConfig config;

    private VideoViewManager() {
    }

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }
}
