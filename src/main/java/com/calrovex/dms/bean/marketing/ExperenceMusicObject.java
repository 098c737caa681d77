/*
 * Holds one music row: music and name come from the server, while play can be flipped later
 * through setPlay.
 */
package com.calrovex.dms.bean.marketing;

/**
 * Gson bean: one row of the list that the server returns for {@code experienceCardMusic}.
 */
public class ExperenceMusicObject {
    /**
     * A reply without this key leaves play false.
     */
    private boolean play;
    private String music;
    private String name;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public String getMusic() {
        return music;
    }

    public String getName() {
        return name;
    }
}
