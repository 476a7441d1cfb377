/*
 * Plays queued audio in a started, unbound service with a single MediaPlayer. Each start command
 * appends its "audioUrl" extra to a FIFO queue. If the command's "actionUniqueId" differs from the
 * previous command's, the queue and any current playback are dropped first. playNextAudio polls
 * the queue and prepares asynchronously; the prepared listener starts playback, and the completion
 * callback chains to the next entry. mIsPreparing and isPlaying() together decide whether a new
 * command must wait for the track already in progress.
 */
package com.lorbedor.presentation.ui.worksheet.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import com.dalteza.assist.L;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

public class AudioPlaybackService extends Service implements MediaPlayer.OnCompletionListener {

    private MediaPlayer mediaPlayer;
    /**
     * Holds either digit-only raw resource ids or path/URL strings, consumed oldest first.
     */
    private Queue<String> audioQueue;
    //是否停止上一个，马上播放当前音频
    private boolean stopLast = false;
    /**
     * True between prepareAsync and the prepared, error or completion callback. During that time
     * isPlaying() is still false.
     */
    private boolean mIsPreparing;
    //用来判断是否是同一个事件触发的播放
    private String actionUniqueId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mIsPreparing = false;
                mp.start();
                L.d("mp3播放开始：");
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                L.d("mp3播放错误：" + what);
                mIsPreparing = false;
                return true;
            }
        });
        audioQueue = new LinkedList<String>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A sticky restart can deliver a null intent. There is nothing to queue then.
            return START_STICKY;
        }
        String audioId = intent.getStringExtra("audioUrl");
        String lastActionUniqueId = actionUniqueId;
        actionUniqueId = intent.getStringExtra("actionUniqueId");
        if (audioId != null) {
            // Compares with the id from the previous command. For example, "A" followed by "B"
            // clears the queue and stops the player before "B"'s audio is queued.
            if (!lastActionUniqueId.equals(actionUniqueId)){
                audioQueue.clear();
                mediaPlayer.stop();
                mediaPlayer.reset();
                mIsPreparing = false;
                L.d("mp3不是同一个事件触发，中止前面所有播放");
            }
            audioQueue.offer(audioId);

            if (stopLast){
                mediaPlayer.stop();
                mediaPlayer.reset();
                playNextAudio();
            }else if (!mediaPlayer.isPlaying() && !mIsPreparing) {
                playNextAudio();
            }
        }
        return START_STICKY;
    }

    private void playNextAudio() {
        if (!audioQueue.isEmpty()) {
            String path = audioQueue.poll();
            try {
                // setDataSource is only accepted in the idle state, which reset() restores after a
                // previous track.
                mediaPlayer.reset(); // 重置MediaPlayer以便播放新音频
                try {
                    // 纯数字表示本地raw资源
                    Integer.parseInt(path);
                    Uri uri = Uri.parse(getLocalPath(path));
                    mediaPlayer.setDataSource(this, uri);
                }catch (NumberFormatException e){
                    // 设置要播放的音频文件的路径
                    mediaPlayer.setDataSource(path);
                }
                L.d("mp3播放准备:" + path);
                // 准备MediaPlayer
                mediaPlayer.prepareAsync();
                mIsPreparing = true;
            } catch (IOException e) {
                e.printStackTrace();
                playNextAudio();
            }
        }
    }

    private String getLocalPath(String resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getPackageName() + "/raw" + "/ring_" + resourceId;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mIsPreparing = false;
        L.d("mp3播放完毕");
        playNextAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native player. After this the service's player is no longer usable.
        mediaPlayer.release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
