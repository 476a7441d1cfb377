package com.lorbedor.presentation.util.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio file or stream at a time.
 */
public interface IAudioManager {
    void play(String path) throws IOException;

    void play(String url, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) throws IOException;

    void start();

    void pause();

    void stop();

    MediaPlayer getMediaPlayer();
}
