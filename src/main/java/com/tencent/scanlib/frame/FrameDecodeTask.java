/*
 * Decodes one camera frame stored by setFrame with the decoder held by DecodeSessionManager, and
 * reports through that manager's callback. decode skips the frame when the decoder is not
 * initialized or another frame is decoding. Otherwise a result whose session still matches goes to
 * handleDecodeResult and ResultCache, and anything else is reported as no result. The decoding
 * flag is raised only around result parsing, and onFrameFinished follows every frame that reached
 * the decoder.
 */
package com.tencent.scanlib.frame;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.tencent.qbar.QbarNative;
import com.tencent.scanlib.decoder.QBarAiDecoder;
import com.tencent.scanlib.decoder.DecodeSessionManager;
import com.tencent.scanlib.decoder.DecodeSessionManager.DecodeCallback;
import com.tencent.scanlib.result.DecodeResult;
import com.tencent.scanlib.util.LogManager;
import com.tencent.scanlib.util.ResultCache;

import java.util.List;

/**
 * decode frame data and call ScanDecodeCallBack callback if result is ok
 */
public class FrameDecodeTask {

    private static final String TAG = "FrameDecodeTask";

    private byte[] frameData;
    private Point frameSize;
    private Rect clipRect;
    private int rotation;
    private long sessionId;

    /**
     * Output buffer that decodeFrame fills and handleDecodeResult passes back to decodeResults as
     * its two size arguments.
     */
    private int[] decodedSize = new int[2];

    /**
     * 上报无结果
     */
    private void reportNoResult() {
        DecodeCallback decodeCallback = DecodeSessionManager.getInstance().getCallback();
        if (decodeCallback != null) {
            decodeCallback.onNoResult();
        }
    }

    public void decode() {
        QBarAiDecoder decoder = DecodeSessionManager.getInstance().getDecoder();
        if (!decoder.isInitialized()) {
            Log.e(TAG, "qBarAIDecoder is not init!");
            return;
        }

        if (DecodeSessionManager.getInstance().isDecoding()) {
            Log.e(TAG, "current has some frame is decoding!");
            return;
        }

        // decodedSize must be filled by this call before handleDecodeResult reads it.
        final byte[] result = decoder.decodeFrame(frameData, frameSize, rotation, clipRect, decodedSize);

        // A result for a session that has since changed is treated like no result.
        if (result != null && sessionId == DecodeSessionManager.getInstance().getSessionId()) {
            //处理解码返回的结果
            handleDecodeResult(result);

            //缓存解码结果
            ResultCache.getInstance().setResult(result);
        } else {
            Log.e(TAG, "isDecoding! or session != cursession");
            reportNoResult();
        }

        DecodeCallback decodeCallback = DecodeSessionManager.getInstance().getCallback();
        if (decodeCallback != null) {
            // Reports the manager's current session id, which may differ from this task's
            // sessionId.
            decodeCallback.onFrameFinished(DecodeSessionManager.getInstance().getSessionId(), 0L);
        } else {
            Log.e(TAG, "ScanDecodeCallBack is null!");
        }
    }

    /**
     * 处理解码结果
     *
     * @param result nativeDecode result 字节数组
     */
    private void handleDecodeResult(byte[] result) {
        //判断是否初始化
        QBarAiDecoder qBarAiDecoder = DecodeSessionManager.getInstance().getDecoder();
        if (!qBarAiDecoder.isInitialized()) {
            Log.e(TAG, "qBarAIDecoder is not init!");
            return;
        }

        // The flag stays raised while results are parsed and callbacks run, so decode calls in
        // that window return early; it is cleared at the end.
        DecodeSessionManager.getInstance().setDecoding(true); //只有在码解码成功的时候才可能不为空,开启解码中

        DecodeSessionManager.getInstance().clearDecodeState();

        List decodeDetails = qBarAiDecoder.decodeResults(result, decodedSize[0], decodedSize[1]);
        Float zoomFactor = null;
        QbarNative.QBarZoomInfo zoomInfo = qBarAiDecoder.getZoomInfo();
        if (zoomInfo != null) {
            Log.i(TAG, String.format("isZoom %b, zoomFactor %f", zoomInfo.isZoom,
                    zoomInfo.zoomFactor));
            // By Java precedence this reads null, or empty with zoom requested: zoomFactor is set
            // when there is no list at all, or when the list is empty and the decoder asks for
            // zoom.
            if (decodeDetails == null || decodeDetails.isEmpty() && zoomInfo.isZoom) {
                zoomFactor = zoomInfo.zoomFactor;
            }
        }

        DecodeCallback decodeCallback = DecodeSessionManager.getInstance().getCallback();
        if (decodeCallback != null) {
            if (zoomFactor != null) {
                // Sent before the results, with a count of 0 when the list is null.
                decodeCallback.onZoomInfo(sessionId, new DecodeResult(zoomFactor,
                        (decodeDetails == null) ? 0 : decodeDetails.size()));
            }

            if (decodeDetails != null && !decodeDetails.isEmpty()) {
                decodeCallback.onDecodeResults(DecodeSessionManager.getInstance().getSessionId(), decodeDetails);
            } else {
                decodeCallback.onNoResult();
            }
        } else {
            LogManager.getInstance().logError(TAG, "current call back is null!");
        }

        DecodeSessionManager.getInstance().setDecoding(false);
    }

    public void reset() {
        frameData = null;
        frameSize = null;
        clipRect = null;
        // -1 marks a cleared task; setFrame must run before the next decode.
        rotation = -1;
        sessionId = -1;
    }

    public void setFrame(long sessionId, byte[] frameData, Point frameSize, Rect clipRect, int rotation) {
        this.sessionId = sessionId;
        // The frame array and geometry objects are stored by reference, not copied.
        this.frameData = frameData;
        this.frameSize = frameSize;
        this.clipRect = clipRect;
        this.rotation = rotation;
    }
}
