/*
 * Contract for speaking a given text aloud and stopping speech.
 */
package com.calrovex.dms.qwj.interfaces;

/**
 * 语音播报
 */
public interface TTS {

    void playText(String text);

    void stopSpeak();

}
