/*
 * Runs a camera scan screen on top of ScanCodeView: it adds overlay children (detect boxes, an
 * animated scan line, tip text, a tap-to-close layer and a fading dialog tip) and places them by
 * tag in onLayout, using sizes recorded in onMeasure. onResume gets the camera previewing and
 * takes a shot. It then registers a new time-based session with DecodeSessionManager.
 * decodeCallback posts decoder events to the UI thread, and most of them are dropped unless their
 * session equals sessionId. Detected codes are deduplicated and converted to absolute points, then
 * drawn for the user to pick or handed to a customer UI callback. Lifecycle methods other than
 * onCreate do nothing until onCreate sets created.
 */
package com.tencent.scanlib.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.scanlib.R;
import com.tencent.scanlib.activity.ActivityTracker;
import com.tencent.scanlib.camera.CameraCallbacks.CameraOpenListener;
import com.tencent.scanlib.camera.PreviewCallbacks.PreviewStartListener;
import com.tencent.scanlib.decoder.DecodeSessionManager;
import com.tencent.scanlib.decoder.DecodeSessionManager.DecodeCallback;
import com.tencent.scanlib.kit.QBarCustomerUICallback;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.result.DecodeResult;
import com.tencent.scanlib.util.DensityUtil;
import com.tencent.scanlib.util.LogManager;
import com.tencent.scanlib.util.ResultKeyUtil;
import com.tencent.scanlib.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 条码扫描识别view
 * 负责打开相机预览
 * 创建扫描控件
 */
public class ScanCodeDetectView extends ScanCodeView {
    //负责画定位框
    private DetectCodeView detectCodeView;

    //负责显示扫描线图标
    private ImageView scanLine;
    //负责显示扫描固定文案
    private TextView scanTipsView;
    //未识别到内容时显示的提示层，点击后关闭
    private CloseTipView closeTipView;
    //负责显示动态显示一段文案
    private DialogTipView dialogTipView;

    //扫描线移动的动画
    private ObjectAnimator scanAnimator;
    /**
     * Fades dialogTipView in and out; a new animator is built on each showDialogTextView call and
     * is cancelled by onPause and onDestroy.
     */
    private ObjectAnimator dialogAnimator;

    //扫描线移动顶点高度
    private int scanLineTopMargin = 100;
    //扫描线移动距离
    private int scanLineTravel = 250;
    //扫描线图标是否可见，默认开，由属性qbar_scan_show决定
    private boolean showScanLine = true;
    /**
     * Measured height of the scan line plus its vertical margins, recorded in onMeasure; onLayout
     * uses it to put the tip text below the scan line's whole travel range.
     */
    private int scanLineHeight;
    //view的宽高
    int viewWidth = 0;
    /**
     * Both sizes are set only when both measure specs are EXACTLY; while viewHeight is still 0,
     * onLayout falls back to dp defaults.
     */
    int viewHeight = 0;
    //扫描动画开始和结束时的渐变起点距离
    private float fadeDistance = 120;

    //扫码入口指定的文案颜色
    private int tipTextColor;
    //扫码入口指定的文案字号
    private int tipTextSize = 0;
    //扫码入口指定的文案
    private String tipText;
    //文案宽度
    private int tipTextWidth;
    //上次双指间的距离
    private float lastPinchDistance = 1;

    //只有单个结果时的等待次数
    private int retryCount = 0;
    //上次的结果集信息
    private Map<String, ScanResultWithDetect> resultMap;
    //切换前后台的时候，保证对应的view才响应资源释放等动作
    private boolean created = false;



    /**
     * When set, handleDetectResults passes deduplicated results here instead of drawing them
     * through showResults; resets and a state of 0 send it an empty list.
     */
    private QBarCustomerUICallback customerUICallback;

    /**
     * This constructor never calls readAttributes, so showScanLine stays true, tipTextSize 0,
     * tipTextColor 0 and tipText null.
     */
    public ScanCodeDetectView(Context ctx) {
        super(ctx);
    }

    /**
     * Each method re-posts its work to the UI thread with post(). Except in onDecodeReset, the
     * posted work is ignored when the event's session differs from sessionId or sessionId is 0.
     * sessionId becomes 0 once handleDetectResults has unregistered the session.
     */
    private DecodeCallback decodeCallback = new DecodeCallback() {
        @Override
        public void onRequestOneShot(final long session, final long delay) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Stale events from an earlier onResume, or events arriving after results were
                    // handled, end here.
                    if (session != sessionId || sessionId == 0) {
                        Log.e("ScanCodeDetectView", "session  : " + session + " curSession: " + sessionId);
                        return;
                    }
                    // Passes the decoder's requested delay on to takeOneShot.
                    takeOneShot(delay);
                }
            });
        }

        @Override
        public void onDecodeResult(final long session, final DecodeResult result) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (result == null) {
                        return;
                    }
                    if (session != sessionId || sessionId == 0) {
                        return;
                    }
                    // The zoom comes back as an Object, and only a Float value is applied.
                    if (result.getZoom() instanceof Float) {
                        ScanCodeDetectView.this.setZoom(((Float) result.getZoom()).floatValue());
                    }
                    if (result.getState() == null) {
                        return;
                    }
                    // A state of integer 0 clears the drawn boxes and reports an empty list to the
                    // customer callback; any other state changes nothing here.
                    if (result.getState() instanceof Integer && ((Integer) result.getState()).intValue() == 0) {
                        detectCodeView.setResultWithDetects(null);
                        notifyCustomerCallback(null);
                    }
                }
            });

        }

        @Override
        public void onDecodeReset() {
            post(new Runnable() {
                @Override
                public void run() {
                    // A reset is applied without any session check.
                    detectCodeView.reset();
                    notifyCustomerCallback(null);
                }
            });

        }

        @Override
        public void onDecodeResults(final long session, final List<ScanResultWithDetect> results) {
            // Null or empty lists return before posting, so they neither show the overlay nor
            // count toward retryCount.
            if (results == null || results.isEmpty()) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    // The overlay is made visible before the session check, so even a stale batch
                    // shows it.
                    detectCodeView.setVisibility(View.VISIBLE);
                    if (sessionId != session || sessionId == 0) {
                        return;
                    }
                    //单个结果时先多等待几次，最多等待2次
                    if(results.size()<2&&retryCount<2){
                        // retryCount is reset to 0 in onResume. The first two single-result
                        // batches are dropped and the third is handled, while a batch of two or
                        // more codes is handled at once.
                        retryCount++;
                        return;
                    }
                    handleDetectResults(results);
                }
            });
        }
    };

    /**
     * Prefers the context held by ActivityTracker and falls back to this view's own context;
     * callers still guard against null.
     */
    private Context getCurrentContext() {
        Context curContext = ActivityTracker.getInstance().getContext();
        if (curContext != null) {
            return curContext;
        }
        return getContext();
    }

    /**
     * 开启扫描线动画
     */
    private void startScanLineAnimation() {
        //开启循环动画
        float cur = scanLine.getTranslationY();
        // Runs from the line's current translationY to scanLineTravel; onLayout later replaces the
        // range with 0 to scanLineTravel once the view height is known.
        scanAnimator = ObjectAnimator.ofFloat(scanLine, "translationY", cur, scanLineTravel);
        scanAnimator.setDuration(2500);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new AccelerateInterpolator());
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float velue = (float) animation.getAnimatedValue();
                // Fade-in: below 80 (fadeDistance 120 minus 40) alpha is value / 120, so a value
                // of 60 gives alpha 0.5.
                if (velue < fadeDistance - 40) {
                    float i = velue / fadeDistance;
                    scanLine.setAlpha(i);
                } else if (velue > (750 - fadeDistance) && velue < 800) {
                    float i = velue / fadeDistance;
                    scanLine.setAlpha(1 - i);
                }
            }
        });
        scanAnimator.start();

        // Unless that resource string is empty, the default text replaces any tipText shown by
        // initView as soon as the animation starts.
        if (scanTipsView != null) {
            String text = getResources().getString(R.string.txy_qbar_default_txt);
            setScanTipsTVText(text);
        }
    }

    /**
     * Rounds to the nearest sp: 48 px at a scaledDensity of 3 gives 16.5, truncated to 16.
     */
    private int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Scales by scaledDensity: 16 sp at a scaledDensity of 3 gives 48 px.
     */
    private int spToPx(Context context, int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void initView() {
        super.initView();
        Log.d("ScanCodeDetectView", "init! scanCode View");
        // If no context is found, initView returns before any child is created.
        Context context = getCurrentContext();
        if (context == null) {
            LogManager.getInstance().logError("ScanCodeDetectView", "get a error context!");
            return;
        }
        //最底层，画定位框
        detectCodeView = new DetectCodeView(context);
        // The tags "1001" to "1005" are the keys that onMeasure and onLayout switch on to find
        // each child.
        detectCodeView.setTag("1001");
        detectCodeView.setVisibility(View.GONE);
        addView(detectCodeView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Must follow the creation of detectCodeView, because bindDetectListener dereferences it.
        bindDetectListener();
        // With the scan line hidden, only detectCodeView exists; scanLine, scanTipsView,
        // closeTipView, dialogTipView and scanAnimator stay null, and later methods null-check
        // them.
        if (!showScanLine) {
            //如果扫描图标需要隐藏，只显示扫描框，就不需要显示后面的
            return;
        }
        //扫描图标
        scanLine = new ImageView(context);
        scanLine.setImageDrawable(getResources().getDrawable(R.drawable.tcc_scan_line));
        scanLine.setTag("1002");
        addView(scanLine, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 76.0F)));
        //扫描文字
        scanTipsView = new TextView(context);
        // tipTextSize is stored in px by readAttributes, but setTextSize(float) takes sp, so it is
        // converted back first.
        scanTipsView.setTextSize(pxToSp(context, (float) tipTextSize));

        scanTipsView.setText(tipText);
        scanTipsView.getPaint().setFakeBoldText(true);
        scanTipsView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        scanTipsView.setTag("1003");
        scanTipsView.setTextColor(tipTextColor);
        addView(scanTipsView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context, 21.0F)));
        closeTipView = new CloseTipView(context);
        closeTipView.setTag("1005");
        closeTipView.setVisibility(View.GONE);
        addView(closeTipView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dialogTipView = new DialogTipView(context);
        dialogTipView.setTag("1004");
        // Starts fully transparent, and only dialogAnimator raises its alpha.
        dialogTipView.setAlpha(0f);
        addView(dialogTipView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //开启扫描线动画
        startScanLineAnimation();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The created flag gates onResume, onPause, onStop and onDestroy.
        this.created = true;
        if (closeTipView != null) {
            closeTipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // scanTipsView is never null here, because closeTipView is only created after
                    // it.
                    closeTipView.setVisibility(GONE);
                    scanTipsView.setVisibility(VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The default FrameLayout layout runs first; the loop below then overrides the position of
        // each tagged child.
        super.onLayout(changed, left, top, right, bottom);
        if (!showScanLine) {
            return;
        }
        int count = getChildCount();
        Context context = getCurrentContext();
        if (context == null) {
            LogManager.getInstance().logError("ScanCodeDetectView", "onLayout context is null");
            return;
        }
        //top margin 占view高度的1/5
        if (viewHeight > 0) {
            // With viewHeight 1500, the line starts 300 px down and travels 500 px.
            scanLineTopMargin = viewHeight / 5;
            scanLineTravel = viewHeight / 3;
        } else {
            scanLineTopMargin = DensityUtil.dp2px(context, 100);
            scanLineTravel = DensityUtil.dp2px(context, 250);
        }
        if (scanAnimator != null) {
            // Resets the animation range on every layout pass, so the travel tracks the current
            // view height.
            scanAnimator.setFloatValues(0f, scanLineTravel);
        }

        for (int i = 0; i < count; i++) {
            View mView = getChildAt(i);
            if (mView.getTag() == null) {
                continue;
            }
            String tag = mView.getTag().toString();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            switch (tag) {
                case "1002":
                    int left2 = layoutParams.leftMargin;
                    int top2 = layoutParams.topMargin + scanLineTopMargin;
                    mView.layout(left2, top2, left2 + mView.getMeasuredWidth(), top2 + mView.getMeasuredHeight());
                    break;
                case "1003":
                    // Centres the tip horizontally: with viewWidth 1080 and tipTextWidth 200, left
                    // is 440. Its top sits just below the lowest point the scan line reaches.
                    int left3 = layoutParams.leftMargin + viewWidth / 2 - tipTextWidth / 2;
                    int top3 = layoutParams.topMargin + scanLineTopMargin + scanLineHeight + scanLineTravel;
                    mView.layout(left3, top3, left3 + mView.getMeasuredWidth(), top3 + mView.getMeasuredHeight());
                    break;
                case "1004":
                    // Places the dialog tip just below the status bar.
                    int top4 = StatusBarUtil.getStatusBarHeight(context);
                    mView.layout(0, top4, mView.getMeasuredWidth(), top4 + mView.getMeasuredHeight());
                    break;
                case "1005":
                    mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());
                    break;
                // "1001", the detect overlay, keeps the position FrameLayout gave it.
                default:
                    break;
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!showScanLine) {
            return;
        }
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // With any other mode, viewWidth, viewHeight, scanLineHeight and tipTextWidth keep their
        // previous values.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSpecSize;
            viewHeight = heightSpecSize;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View mView = getChildAt(i);
                // Measures each child again with the parent's specs so that its measured size is
                // current before the tagged sizes are read.
                measureChild(mView, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
                if (mView.getTag() == null) {
                    continue;
                }
                String tag = mView.getTag().toString();
                if (tag.equals("1002")) {
                    int scanLineWidth = mView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    scanLineHeight = mView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                    continue;
                }
                if (tag.equals("1003")) {
                    tipTextWidth = mView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    int tipsViewHeight = mView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                    continue;
                }

            }
        }
    }

    /**
     * 触摸事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true on every path, so this view consumes all touch events, even when nothing is
        // done with them.
        if (event == null || scanCamera == null) {
            Log.e("ScanCodeDetectView", "scanCamera or event is null");
            return true;
        }
        // One finger focuses; with two or more fingers the gesture is treated as a pinch.
        if (event.getPointerCount() == 1) { //如果有1个触点，执行相机聚焦方法
            scanCamera.handleFocus(event);
        } else {
            // ACTION_MASK strips the pointer-index bits so that ACTION_POINTER_DOWN is matched for
            // any finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    //记录两个指头间的距离
                    lastPinchDistance = getPointerDistance(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // zooming is true only while fingers move and is cleared by any other
                    // multi-pointer action.
                    zooming = true;
                    //获取当前两个指头间距离
                    float newDist = getPointerDistance(event);
                    // Only the direction counts: each move event asks the camera for one zoom step
                    // in or out, whatever the size of the change.
                    if (newDist > lastPinchDistance) {
                        //变焦，放大
                        scanCamera.zoom(true);
                    } else if (newDist < lastPinchDistance) {
                        //变焦，缩小
                        scanCamera.zoom(false);
                    }
                    //记录当前两个指头间距离
                    lastPinchDistance = newDist;
                    break;
                default:
                    zooming = false;
                    break;
            }
        }
        return true;
    }


    /**
     * 返回当前两个指头间的距离
     */
    private static float getPointerDistance(MotionEvent event) {
        // Euclidean distance between the first two pointers: points (0,0) and (30,40) give 50. It
        // is called only when at least two pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onPause() {
        // Before onCreate, pause is ignored entirely, including super.onPause.
        if (!this.created) {
            Log.e("ScanCodeDetectView", "onResume onPause is false!");
            return;
        }
        super.onPause();
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.cancel();
        }
        if (dialogAnimator != null && dialogAnimator.isRunning()) {
            dialogAnimator.cancel();
        }
    }

    @Override
    public void resumeCurrentView(boolean releaseResult) {
        // Restarts the scan line that stopCurrentPreview cancelled and hid, then lets the
        // superclass resume.
        if (scanAnimator != null && !scanAnimator.isRunning()) {
            scanAnimator.start();
        }
        if (scanLine != null) {
            scanLine.setVisibility(VISIBLE);
        }
        super.resumeCurrentView(releaseResult);
    }

    public void setCustomerUICallback(QBarCustomerUICallback customerUICallback) {
        this.customerUICallback = customerUICallback;
    }

    @Override
    public void onResume() {
        if (!this.created) {
            Log.e("ScanCodeDetectView", "onResume isCreate is false!");
            return;
        }
        // All three branches end in takeOneShot(0): open the camera, then preview, then shoot;
        // start the preview, then shoot; or shoot at once when the preview is already running.
        if (!scanCamera.isOpen()) {
            openCamera(new CameraOpenListener() {
                @Override
                public void onCameraOpened() {
                    startPreview(new PreviewStartListener() {
                        @Override
                        public void onPreviewStarted() {
                            takeOneShot(0);
                        }
                    });
                }
            });
        } else {
            if (!scanCamera.isPreviewing()) {
                startPreview(new PreviewStartListener() {
                    @Override
                    public void onPreviewStarted() {
                        takeOneShot(0);
                    }
                });
            } else {
                Log.d("ScanCodeDetectView", "no need preview!");
                takeOneShot(0);
            }
        }
        // A fresh timestamp makes callbacks from earlier sessions fail the checks in
        // decodeCallback, and resetting retryCount restarts the single-result wait.
        sessionId = System.currentTimeMillis();
        retryCount = 0;
        DecodeSessionManager.getInstance().register(sessionId, this.decodeCallback);
        if (scanAnimator != null) {
            scanAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        // Unlike the other lifecycle methods, this one calls super before checking created.
        super.onDestroy();
        if (!this.created) {
            Log.e("ScanCodeDetectView", "onResume onDestroy is false!");
            return;
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
            // Nulling the animators makes resumeCurrentView and onResume skip them afterwards.
            scanAnimator = null;
        }
        if (dialogAnimator != null) {
            dialogAnimator.cancel();
            dialogAnimator = null;
        }

    }

    @Override
    public void stopCurrentPreview() {
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.cancel();
        }
        if (scanLine != null) {
            // INVISIBLE hides the line but keeps its layout space, so the tip text does not move.
            scanLine.setVisibility(INVISIBLE);
        }
        stopPreview();
        super.stopCurrentPreview();
    }

    @Override
    public void onStop() {
        if (!this.created) {
            Log.e("ScanCodeDetectView", "onResume onStop is false!");
            return;
        }
        super.onStop();
    }


    public void setScanTipsTVText(String text) {
        // Null or empty text is ignored, so the previous text stays.
        if (text == null || text.equals("")) {
            return;
        }
        if (scanTipsView != null) {
            scanTipsView.setText(text);
        }
    }

    public void showDialogTextView(String text) {
        if (dialogTipView == null || text == null) {
            return;
        }
        dialogTipView.setShowText(text);
        // The keyframes 0,1,1,1,1,0 over 4000 ms give five segments of 800 ms: a fade in over the
        // first 800 ms, full opacity for 2400 ms and a fade out over the last 800 ms.
        dialogAnimator = ObjectAnimator.ofFloat(dialogTipView, "alpha", 0f, 1f, 1f, 1f, 1f, 0f);
        dialogAnimator.setDuration(4000);
        dialogAnimator.start();
    }


    public void showNoContentResult() {

        String text = getResources().getString(R.string.txy_qbar_not_found_code);
        showDialogTextView(text);

        // Swaps the tip text for the close layer; tapping that layer, through the listener set in
        // onCreate, reverses the swap.
        if (closeTipView != null) {
            closeTipView.setVisibility(VISIBLE);
            if (scanTipsView != null) {
                scanTipsView.setVisibility(GONE);
            }
        }
    }

    /**
     * Defaults: the scan line is shown and the text size is 16 sp converted to px; tipText is null
     * when the attribute is absent.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScanCodeDetectView);
        showScanLine = a.getBoolean(R.styleable.ScanCodeDetectView_qbar_scan_show, true);
        tipTextColor = a.getColor(R.styleable.ScanCodeDetectView_qbar_scan_text_color, 184549375);
        tipTextSize = (int) a.getDimension(R.styleable.ScanCodeDetectView_qbar_scan_text_size, spToPx(context, 16));
        tipText = a.getString(R.styleable.ScanCodeDetectView_qbar_scan_text);
    }

    public ScanCodeDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read only after the superclass constructor has returned.
        readAttributes(context, attrs);
    }

    public ScanCodeDetectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void handleDetectResults(List<ScanResultWithDetect> results) {
        // Unregistering and zeroing sessionId first makes any further callbacks for this session
        // drop out until onResume registers a new one.
        DecodeSessionManager.getInstance().unregister(sessionId);
        sessionId = 0;
        long startTms = System.currentTimeMillis();
        // dedupeResults changes the list passed in and its items in place.
        results = dedupeResults(results);
        Log.e("ScanCodeDetectView", "update use: " + (System.currentTimeMillis() - startTms));
        if (customerUICallback == null) {
            //提供给宿主的回调
            showResults(results);
        } else {
            notifyCustomerCallback(results);
        }
    }

    //对于多点模式，给宿主的回调需要去除重复项目
    private List<ScanResultWithDetect> dedupeResults(List<ScanResultWithDetect> results) {
        // Results without data are skipped, and for each ResultKeyUtil key the first occurrence
        // wins. For input [A, B, A again, C with empty data] the output holds A and B. The order
        // follows HashMap iteration, not input order.
        if (resultMap == null) {
            resultMap = new HashMap<>(3);
        }
        resultMap.clear();
        //去重
        for (ScanResultWithDetect resultWithDetect : results) {
            if (TextUtils.isEmpty(resultWithDetect.getScanResult().getData())) {
                continue;
            }
            String id = ResultKeyUtil.getKey(resultWithDetect);
            if (resultMap.containsKey(id)) {
                continue;
            }
            // Each kept result's points are replaced with copies passed through toAbsolutePoint
            // before storing.
            List<Point> absPoints = new ArrayList<>(resultWithDetect.points.size());
            for (Point p : resultWithDetect.points) {
                absPoints.add(toAbsolutePoint(p));
            }
            resultWithDetect.setPoints(absPoints);
            resultMap.put(id, resultWithDetect);

        }
        // The caller's list is cleared and refilled, so it must be mutable.
        results.clear();
        for (Map.Entry<String, ScanResultWithDetect> entry : resultMap.entrySet()) {
            results.add(entry.getValue());
        }
        return results;
    }

    private void notifyCustomerCallback(List<ScanResultWithDetect> results) {
        if (customerUICallback == null) {
            return;
        }
        // A null list becomes an empty list, so the callback always receives a list.
        if (results == null) {
            results = Collections.emptyList();
        }
        customerUICallback.onIdentityResultWithDetect(results);
    }

    /**
     * Tapping a drawn box resumes the preview without releasing results, shows the not-found tip
     * and then reports the tapped result to sdkCallback.
     */
    private void bindDetectListener() {
        detectCodeView.setDetectTouchListener(new DetectTouchListener() {
            @Override
            public void onDetectTouch(ScanResult resultWithDetect) {
                resumeCurrentView(false);
                showNotFoundTip();
                if (sdkCallback != null) {
                    sdkCallback.onIdentityResult(resultWithDetect);
                }
            }
        });
        retryCount = 0;
    }

    private void showNotFoundTip() {
        //重置detect的背景颜色
        if (detectCodeView != null) {
            // Alpha 00 makes the overlay background fully transparent again.
            detectCodeView.setBackgroundColor(Color.parseColor("#00111111"));
        }
        if (scanTipsView != null) {
            String text = getResources().getString(R.string.txy_qbar_not_found_code);
            setScanTipsTVText(text);
        }
    }

    private void showSelectPointTip() {
        if (detectCodeView != null) {
            // A partly transparent dark tint dims the preview behind the boxes while the user
            // chooses one.
            detectCodeView.setBackgroundColor(Color.parseColor("#77111111"));
        }
        if (scanTipsView != null) {
            String text = getResources().getString(R.string.txy_qbar_select_point);
            setScanTipsTVText(text);
        }
    }

    private void showResults(List<ScanResultWithDetect> results) {
        // Boxes are drawn before the count is checked; an empty list clears them and resumes the
        // preview.
        detectCodeView.setResultWithDetects(results);
        if (results.isEmpty()) {
            resumeCurrentView(false);
            return;
        }
        // Exactly one code is reported straight away; several stop the preview and let the
        // user pick a point on the detect view.
        if (results.size() != 1) {
            stopCurrentPreview();
            showSelectPointTip();
        } else {
            if (sdkCallback != null) {
                sdkCallback.onIdentityResult(results.get(0).getScanResult());
            }
        }
    }

}
