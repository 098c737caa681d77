/* Stand-in for dkplayer's VideoViewConfig: the global video player settings (plain stand-in). */
package com.dueeeke.videoplayer.player;

/**
 * Video player settings, made by {@link #newBuilder()}.
 */
public class VideoViewConfig {

    private final AndroidMediaPlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        this.playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of {@link VideoViewConfig}. */
    public static class Builder {
        private AndroidMediaPlayerFactory playerFactory;

        public Builder setPlayerFactory(AndroidMediaPlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
