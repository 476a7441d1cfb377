/*
 * Push-to-talk button that records microphone audio while it is held, encodes it to an MP3 file on
 * a background worker, and passes the file to a Callback once the file passes a length check. A
 * press starts the record worker and shows a level dialog. Dragging outside the button switches it
 * to a cancel look, and release sets isRecording to 2 (send) or 0 (discard), which ends the
 * worker's read loop. The worker's result then either posts SEND, which runs a second worker to
 * measure the file's duration, or deletes the file. All UI changes go through mHandler, whose
 * message codes are the state constants or a 0-5 index into the mic images.
 */
package com.lorbedor.presentation.util.view.input;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.badoo.mobile.util.WeakHandler;
import com.example.mp3encodedemo.JNIMp3Encode;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.async.AsyncExecutor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.concurrent.Future;

public class RecordButton extends AppCompatButton {

    public static final String TAG = "RecordButton";

    private static final int POWER_UPDATE_INTERVAL = 100;

    /**
     * Level images indexed by the 0-5 values that UpdateVoloumn sends; those small message codes
     * cannot collide with the 10001-10004 state codes below.
     */
    static private int[] res = {
            R.drawable.mic1,
            R.drawable.mic2,
            R.drawable.mic3,
            R.drawable.mic4,
            R.drawable.mic5,
            R.drawable.mic6
    };

    /**
     * Passed both to AudioRecord and to the encoder's init, so recorded samples and encoder input
     * share one rate.
     */
    private static final int sampleRate = 8000;
    private static final int channel = 2;
    private static final int brate = 16;

    /**
     * Message codes handled by mHandler; NORMAL, PRESSED and CANCEL restyle the button, and SEND
     * starts the upload path.
     */
    private final int NORMAL = 10001;
    private final int PRESSED = 10002;
    private final int CANCEL = 10003;
    private final int SEND = 10004;

    private Context context;

    private AudioRecord mRecorder;

    private Rect textBound;
    private Paint mTextPaint;
    private String mText;

    private ImageView mPic;

    private Dialog mDialog;

    private String TEXT_NORMAL;
    private String TEXT_PRESSED;
    private String TEXT_CANCEL;

    private long mStartTime;
    private Callback mCallback;

    private AsyncExecutor mAsyncExecutor = new AsyncExecutor();
    private Future mGetAudioFuture;
    private Future mRecordTaskFuture;
    /**
     * Self-reposting level poller, first posted from initRecorder.
     */
    private Runnable mUpdateVolume = new UpdateVoloumn();

    private RelativeLayout chat_chat_voicecancel_rl;
    private RelativeLayout voice_rl_cancleTip;

    private boolean isRecordTask = false;
    /**
     * Shared between the UI thread and the record worker: 1 keeps the read loop running, 2 means
     * keep and send the file, 0 means delete it.
     */
    private volatile int isRecording = 1;
    /**
     * Written by the record worker after each read and read by UpdateVoloumn on the handler
     * thread.
     */
    private double decibel = 0;
    private int len;
    private String url;

    /**
     * True from SEND until the length worker finishes; while it is set, onTouchEvent ignores every
     * touch.
     */
    private boolean isGetLenTask = false;

    private JNIMp3Encode mp3Encode;
    private int bufferSize;
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    //region async worker
    private AsyncExecutor.Worker<Boolean> mGetAudioWorker = new AsyncExecutor.Worker<Boolean>() {
        @Override
        protected Boolean doInBackground() {
            // A null or empty path fails the check, which leads to unUploadAudio and the too-short
            // toast.
            if (TextUtils.isEmpty(url))
                return false;
            // Releases any recorder still held before the file is opened for playback.
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
            len = 0;
            MediaPlayer player = new MediaPlayer();
            try {
                player.reset();
                player.setDataSource(url);
                player.prepare();
                // Duration in milliseconds; if prepare throws, len stays 0 and the check fails.
                len = player.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
                L.i("获取语音长度出错？" + e.toString());
            } finally {
                player.release();
            }
            L.i("看看有没有取到长度？" + len);
            // Applies a second one-second minimum, this time to the encoded file rather than to
            // the touch time.
            return len >= 1000;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Cleared before the callbacks so touches are accepted again whatever the outcome.
            isGetLenTask = false;
            if (result) {
                if (mCallback != null) {
                    mCallback.startUploadAudio(url, len);
                }
            } else {
                if (mCallback != null) {
                    mCallback.unUploadAudio();
                }
                Toastor.showSingletonToast(getContext(), R.string.record_time_is_too_shot);
            }
        }
    };

    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SEND) {
                if (mCallback != null) {
                    mCallback.beforeUploadAudio();
                }
                // The path comes from the record worker's onPostExecute in msg.obj.
                url = (String) msg.obj;
                isGetLenTask = true;
                mGetAudioFuture = mAsyncExecutor.execute(mGetAudioWorker);
            } else if (msg.what == NORMAL) {//mRecordButton恢复
                setTextColor(getResources().getColor(R.color.DarkGray));
                setBackgroundResource(R.drawable.bg_chat_voice_normal);
                setText(TEXT_NORMAL);
            } else if (msg.what == PRESSED) {//mRecordButton按住
                setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.bg_chat_voice_pressed);
                setText(TEXT_PRESSED);
                chat_chat_voicecancel_rl.setVisibility(View.GONE);
                voice_rl_cancleTip.setVisibility(View.VISIBLE);
            } else if (msg.what == CANCEL) {//mRecordButton取消
                setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.bg_chat_voice_pressed);
                setText(TEXT_CANCEL);
                chat_chat_voicecancel_rl.setVisibility(View.VISIBLE);
                voice_rl_cancleTip.setVisibility(View.GONE);
            } else {//mPic每0.1秒传进来的图
                mPic.setImageResource(res[msg.what]);
            }
            // Returning false lets WeakHandler continue default handling of the message.
            return false;
        }
    });

    /**
     * Maps decibel to an image index, e.g. 45 falls under 60 and sends 3, which shows mic4; 80 or
     * more shows mic6.
     */
    class UpdateVoloumn implements Runnable {
        @Override
        public void run() {
            if (decibel < 5) {
                mHandler.sendEmptyMessage(0);
            } else if (decibel < 10) {
                mHandler.sendEmptyMessage(1);
            } else if (decibel < 30) {
                mHandler.sendEmptyMessage(2);
            } else if (decibel < 60) {
                mHandler.sendEmptyMessage(3);
            } else if (decibel < 80) {
                mHandler.sendEmptyMessage(4);
            } else {
                mHandler.sendEmptyMessage(5);
            }
            // Removing before reposting keeps a single pending copy, so the poll stays at one run
            // per 100 ms.
            mHandler.removeCallbacks(mUpdateVolume);
            mHandler.postDelayed(mUpdateVolume, POWER_UPDATE_INTERVAL);
        }
    }

    private AsyncExecutor.Worker<String> mRecordTaskWorker = new AsyncExecutor.Worker<String>() {
        @Override
        protected String doInBackground() {
            String destOut = null;
            DataOutputStream dos = null;
            String savepath = null;
            try {
                // Returns null when the folder can't be created, which onPostExecute reports as a
                // failed recording.
                File file = new File(FileUtil.getAudioPath(context));
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        return null;
                    }
                }
                // Timestamped to the second, so two recordings started in the same second map to
                // the same path.
                savepath = file
                        + File.separator
                        + DateUtil.getStr(new Date(),
                        "yyyy_MM_dd_HH_mm_ss") + ".mp3";
                dos = new DataOutputStream(new BufferedOutputStream(
                        new FileOutputStream(new File(savepath))));

                int bufferSize = RecordButton.this.bufferSize;
                short[] buffer = new short[bufferSize];

                mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channel,
                        audioEncoding, RecordButton.this.bufferSize);

                // On a failed init only a log is written; the first read then gives an error code
                // that ends the task.
                if (mRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    mRecorder.startRecording();
                } else {
                    L.e("AudioRecord init fail");
                }
                // Stops when stopRecord changes isRecording or cancelRecordTask interrupts the
                // worker thread.
                while (isRecording == 1 && !Thread.currentThread().isInterrupted()) {
                    int bufferReadResult = mRecorder.read(buffer, 0, buffer.length);
                    if (bufferReadResult == AudioRecord.ERROR_INVALID_OPERATION
                            || bufferReadResult == AudioRecord.ERROR_BAD_VALUE) {
                        // The error code is returned as text so onPostExecute can pick the
                        // permission or failure toast; the finally block still releases the
                        // recorder and stream.
                        return String.valueOf(bufferReadResult);
                    }

                    // Only the bufferReadResult samples actually read are encoded.
                    byte[] mp3buffer = mp3Encode.encode(buffer, bufferReadResult);
                    dos.write(mp3buffer);

                    // mean power of the read samples, scaled down for the volume indicator
                    long sum = 0;
                    for (int i = 0; i < bufferReadResult; i++) {
                        sum += buffer[i] * buffer[i];
                    }
                    // Integer mean square divided by 10000 and halved: samples all at amplitude
                    // 1000 give a mean of 1,000,000, then 100, then 50. A read of zero samples
                    // yields NaN, which casts to 0.
                    decibel = Math.abs((int) ((float) sum / bufferReadResult) / 10000) >> 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including the early returns above, so the microphone
                // and file are always closed.
                try {
                    if (mRecorder != null) {
                        try {
                            // stop throws IllegalStateException if recording never started, so it
                            // is caught here to still reach release.
                            mRecorder.stop();
                        } catch (IllegalStateException e1) {
                            e1.printStackTrace();
                        }
                        mRecorder.release();
                        mRecorder = null;
                    }
                    if (dos != null) {
                        dos.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Also reached after a caught exception, in which case the partly written path is
            // returned as if complete.
            destOut = savepath;
            return destOut;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            isRecordTask = false;
            if (TextUtils.isEmpty(result)) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), context.getString(R.string.chat_record_failed));
            } else if (result.equals(String.valueOf(AudioRecord.ERROR_INVALID_OPERATION))) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), context.getString(R.string.chat_record_check_permission));
            } else if (result.equals(String.valueOf(AudioRecord.ERROR_BAD_VALUE))) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), context.getString(R.string.chat_record_failed));
            } else {
                L.i("录音结束");
                // Only a release classed as complete by stopRecord keeps the file; a cancelled or
                // short recording is deleted here.
                if (isRecording == 2) {
                    Message msg = new Message();
                    msg.obj = result;
                    msg.what = SEND;
                    mHandler.sendMessage(msg);
                } else {
                    new File(result).delete();
                }
            }
        }
    };
    //endregion

    public RecordButton(Context context) {
        super(context);
        // Skips recorder, dialog and handler setup in the layout editor preview.
        if (isInEditMode()) return;
        init(context);
    }


    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) return;
        this.context = context;
        initString();
        setTextSize(18);
        // Sets the idle look through the same handler path used for all later state changes.
        mHandler.sendEmptyMessage(NORMAL);
        initDialog();
        initRecorder();
    }

    private void initRecorder() {
        // The same size is used for the AudioRecord buffer and the short array read into, so each
        // read fills at most bufferSize samples.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, audioEncoding);
        mp3Encode = new JNIMp3Encode();
        mp3Encode.init(2, sampleRate, brate);
        // Starts the level poll once for the whole lifetime of the view.
        mHandler.post(mUpdateVolume);
    }

    private void initString() {
        TEXT_NORMAL = context.getString(R.string.hold_speak);
        TEXT_PRESSED = context.getString(R.string.loosen_end);
        TEXT_CANCEL = context.getString(R.string.loosen_cancel);

        // The text actually painted by onDraw; TEXT_* hold the three state labels swapped in by
        // mHandler.
        mText = getResources().getString(R.string.hold_speak);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.divider_gray));
        mTextPaint.setTextSize(DisplayUtil.sp2Px(LorbedorApp.getContext(), 18f));
    }

    /**
     * Calls with a String resolve to this overload, which stores the text painted by onDraw
     * instead of TextView's own text.
     */
    public void setText(String text) {
        mText = text;
        invalidate();
    }

    @Override
    public void setTextColor(final int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    private void initDialog() {
        if (isInEditMode()) return;
        try {
            mDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);

            View view = View.inflate(context, R.layout.chat_chat_voice, null);

            mDialog.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

            // Requires an Activity context; another context throws a ClassCastException that the
            // catch below does not handle.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();//获取对话框当前的参数值

            Point point = new Point();
            display.getSize(point);
            // Sizes the dialog at 40% of the display size and turns off background dimming.
            params.height = (int) (point.x * 0.4);
            params.width = (int) (point.y * 0.4);
            params.alpha = 1.0f;
            params.dimAmount = 0.0f;
            mDialog.getWindow().setAttributes(params);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            mPic = (ImageView) view.findViewById(R.id.chat_chat_voice_img);
            chat_chat_voicecancel_rl = (RelativeLayout) view.findViewById(R.id.chat_chat_voicecancel_rl);
            mPic.setImageResource(R.drawable.mic1);

            voice_rl_cancleTip = (RelativeLayout) view.findViewById(R.id.voice_rl_cancleTip);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textBound = new Rect();
        // Measured each draw so the horizontal centering follows the current label.
        mTextPaint.getTextBounds(mText, 0, mText.length(), textBound);

        canvas.drawText(mText, (getMeasuredWidth() - textBound.width()) / 2,
                getBaseLine(), mTextPaint);
    }

    /**
     * 获取文字水平的中心线位置，用于text的居中绘制
     */
    public int getBaseLine() {
        // Centers between ascent and descent: height 100, top -20, bottom 5 gives 50 + 10 - 2.5 =
        // 57.5, truncated to 57.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();

        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;

        int baseLine = (int) (getMeasuredHeight() / 2 - top / 2 - bottom / 2);
        return baseLine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Blocks new recordings while the previous file's length check runs.
        if (isGetLenTask) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.zhengzaizhunbeiyuyinfasong);
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                mStartTime = System.currentTimeMillis();
                // The callback's start event fires even when storage is unavailable and no
                // recording starts.
                if (FileUtil.isExternalStorageAvailable()) {
                    startRecording();
                } else {
                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.sd_card_not_exit);
                }
                if (mCallback != null) mCallback.onRecordEventStart();
                break;
            case MotionEvent.ACTION_MOVE:
                requestFocus();
                checkPosition(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestFocus();
                // Releasing inside the button counts as complete; outside, or a cancelled gesture
                // ending outside, discards the recording.
                if (inRageOfView(this, event)) {
                    stopRecord(true);
                } else {
                    stopRecord(false);
                }
                if (mCallback != null) mCallback.onRecordEventEnd();
                break;
            default:
                break;
        }
        // Always consuming the event keeps the MOVE and UP events of the gesture coming to this
        // view.
        return true;
    }

    private void startRecording() {
        L.i("录音:" + isRecordTask);
        // Guards against a second worker when a new press comes before the previous worker's
        // onPostExecute has run.
        if (!isRecordTask) {
            mDialog.show();
            mHandler.sendEmptyMessage(PRESSED);

            // Reset to 1 before the worker starts so a stale 0 or 2 from the last release doesn't
            // end the new loop at once.
            isRecording = 1;
            isRecordTask = true;
            mRecordTaskFuture = mAsyncExecutor.execute(mRecordTaskWorker);
        }
    }

    private void stopRecord(boolean isComplete) {
        if (mDialog != null) mDialog.dismiss();
        // Press duration from ACTION_DOWN; e.g. 700 ms inside the button gives a toast and
        // isRecording 0, while 1500 ms gives 2.
        long intervalTime = System.currentTimeMillis() - mStartTime;

        L.i("时间间隔" + intervalTime);
        if (!isComplete || intervalTime < 1000) {
            if (isComplete) {
                L.i(context.getString(R.string.record_time_is_too_shot));
                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.record_time_is_too_shot);
            }
            isRecording = 0;
        } else {
            isRecording = 2;
        }
        mHandler.sendEmptyMessage(NORMAL);
    }

    private void checkPosition(MotionEvent event) {
        // A showing dialog marks an active recording; without one the button stays in its normal
        // look.
        if (inRageOfView(this, event)) {
            if (mDialog.isShowing()) {
                mHandler.sendEmptyMessage(PRESSED);
            } else {
                mHandler.sendEmptyMessage(NORMAL);
            }
        } else {
            if (mDialog.isShowing()) {
                mHandler.sendEmptyMessage(CANCEL);
            } else {
                mHandler.sendEmptyMessage(NORMAL);
            }
        }
    }

    /**
     * Compares raw screen coordinates with strict inequalities, so a touch exactly on an edge
     * counts as outside.
     */
    private boolean inRageOfView(View view, MotionEvent event) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return event.getRawX() > x && event.getRawY() > y &&
                event.getRawX() < x + getWidth() && event.getRawY() < y + getHeight();
    }

    /**
     * Cancelling with interruption ends the record loop through its isInterrupted check, and the
     * finally block releases the recorder.
     */
    public final void cancelRecordTask() {
        if (mGetAudioFuture != null) {
            mGetAudioFuture.cancel(true);
        }
        if (mRecordTaskFuture != null) {
            mRecordTaskFuture.cancel(true);
            isRecordTask = false;
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Calls come in order: onRecordEventStart on press, onRecordEventEnd on release, then for a
     * kept file beforeUploadAudio, followed by startUploadAudio with the path and duration in ms
     * or by unUploadAudio.
     */
    public interface Callback {
        void unUploadAudio();

        void beforeUploadAudio();

        void startUploadAudio(String url, int length);

        void onRecordEventStart();

        void onRecordEventEnd();
    }
}
