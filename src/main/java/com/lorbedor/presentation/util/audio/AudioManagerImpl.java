/*
 * Wraps one MediaPlayer that plays local audio files. play resets the player, points it at a URI
 * built from the given path, prepares it asynchronously, and playback starts in onPrepared. The
 * player is created lazily through getMediaPlayer, so after stop releases and clears it, the next
 * call gets a new instance.
 */
package com.lorbedor.presentation.util.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorbedor.app.utils.AppOpenUtil;

import java.io.File;
import java.io.IOException;

public class AudioManagerImpl implements IAudioManager, MediaPlayer.OnPreparedListener {

    /**
     * Null after stop until the next getMediaPlayer call creates a new player.
     */
    private MediaPlayer mPlayer;
    private final Context mContext;

    public AudioManagerImpl(Context mContext) {
        this.mContext = mContext;
        mPlayer = new MediaPlayer();
    }

    @Override
    public void play(String path) throws IOException {
        play(path, null, null);
    }

    @Override
    public void play(String url, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) throws IOException {
        // Reset returns the player to its idle state so a new data source can be set even if it
        // was playing.
        getMediaPlayer().reset();
        // The argument is treated as a local file path and turned into a URI through AppOpenUtil.
        getMediaPlayer().setDataSource(mContext, AppOpenUtil.getUriFromFile(mContext, new File(url)));
        getMediaPlayer().prepareAsync();
        // Playback begins automatically once preparation finishes, through onPrepared on this
        // object.
        getMediaPlayer().setOnPreparedListener(this);
        // A null listener is not set on the player.
        if (onCompletionListener != null) {
            getMediaPlayer().setOnCompletionListener(onCompletionListener);
        }
        if (onErrorListener != null) {
            getMediaPlayer().setOnErrorListener(onErrorListener);
        }
    }

    @Override
    public void start() {
        getMediaPlayer().start();
    }

    @Override
    public void pause() {
        getMediaPlayer().pause();
    }

    @Override
    public void stop() {
        // Playback stops only while playing, but the player is released in every state. In every
        // case mPlayer is cleared, so the next call creates a fresh player.
        if (getMediaPlayer() != null) {
            if (getMediaPlayer().isPlaying()) {
                getMediaPlayer().stop();
            }
            getMediaPlayer().release();
            getMediaPlayer().setOnCompletionListener(null);
            getMediaPlayer().setOnErrorListener(null);
        }
        mPlayer = null;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        return mPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts playback of whichever player has finished preparing.
        mediaPlayer.start();
    }
}
