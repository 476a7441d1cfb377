package com.tencent.scanlib.decoder;

import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.result.DecodeResult;

import java.util.List;

/**
 * 当前扫码会话: 持有解码器与会话的回调; 一帧解码结束后请求下一帧, 直到有结果或会话注销
 */
public class DecodeSessionManager {

    /**
     * 两帧之间的间隔, 毫秒
     */
    private static final long FRAME_INTERVAL = 200;

    /**
     * 扫码会话的回调; 默认什么也不做
     */
    public static abstract class DecodeCallback {

        /**
         * 请求在 delay 毫秒后取一帧
         */
        public void onRequestOneShot(long session, long delay) {
        }

        public void onDecodeResult(long session, DecodeResult result) {
        }

        public void onDecodeReset() {
        }

        public void onDecodeResults(long session, List<ScanResultWithDetect> results) {
        }

        public void onNoResult() {
        }

        public void onFrameFinished(long session, long delay) {
        }

        public void onZoomInfo(long session, DecodeResult result) {
        }
    }

    private static final class Holder {
        private static final DecodeSessionManager INSTANCE = new DecodeSessionManager();
    }

    private final QBarAiDecoder mDecoder = new QBarAiDecoder();

    private long mSessionId;

    private DecodeCallback mCallback;

    private volatile boolean mDecoding;

    /**
     * 交给解码任务的回调: 转给会话的回调, 并在一帧结束后请求下一帧
     */
    private final DecodeCallback mDispatcher = new DecodeCallback() {
        @Override
        public void onDecodeResults(long session, List<ScanResultWithDetect> results) {
            DecodeCallback callback = mCallback;
            if (callback != null) {
                callback.onDecodeResults(session, results);
            }
        }

        @Override
        public void onNoResult() {
            DecodeCallback callback = mCallback;
            if (callback != null) {
                callback.onNoResult();
            }
        }

        @Override
        public void onZoomInfo(long session, DecodeResult result) {
            DecodeCallback callback = mCallback;
            if (callback != null) {
                callback.onDecodeResult(session, result);
            }
        }

        @Override
        public void onFrameFinished(long session, long delay) {
            DecodeCallback callback = mCallback;
            if (callback != null) {
                callback.onRequestOneShot(session, delay > 0 ? delay : FRAME_INTERVAL);
            }
        }
    };

    public static DecodeSessionManager getInstance() {
        return Holder.INSTANCE;
    }

    private DecodeSessionManager() {
        mDecoder.init();
    }

    /**
     * 开始会话 sessionId, 此后的解码结果交给 callback; callback 先收到 onDecodeReset 以清除上次的结果
     */
    public synchronized void register(long sessionId, DecodeCallback callback) {
        mSessionId = sessionId;
        mCallback = callback;
        mDecoding = false;
        if (callback != null) {
            callback.onDecodeReset();
        }
    }

    /**
     * 结束会话 sessionId (不是当前会话时不做什么)
     */
    public synchronized void unregister(long sessionId) {
        if (mSessionId == sessionId) {
            mSessionId = 0;
            mCallback = null;
        }
    }

    public long getSessionId() {
        return mSessionId;
    }

    /**
     * 没有会话时为 null
     */
    public DecodeCallback getCallback() {
        return mCallback == null ? null : mDispatcher;
    }

    public QBarAiDecoder getDecoder() {
        return mDecoder;
    }

    public boolean isDecoding() {
        return mDecoding;
    }

    public void setDecoding(boolean decoding) {
        mDecoding = decoding;
    }

    /**
     * 清除上一帧留下的解码状态; ZXing 解码器不在帧之间保留状态, 所以没有要清除的
     */
    public void clearDecodeState() {
    }
}
