// Stand-in for SquareProgressBar (ch.halcyon.squareprogressbar, not served): an image with a progress line running
// around its edge.
package ch.halcyon.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SquareProgressBar extends RelativeLayout {

    private final ImageView mImageView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double mProgress;
    private boolean mShowProgress = true;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF33B5E5);
        setWidth(4);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setProgress(double progress) {
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    /**
     * The width of the progress line, in dp.
     */
    public void setWidth(int width) {
        mPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void showProgress(boolean showProgress) {
        mShowProgress = showProgress;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mShowProgress || mProgress <= 0) {
            return;
        }
        float inset = mPaint.getStrokeWidth() / 2;
        Path outline = new Path();
        outline.moveTo(getWidth() / 2f, inset);
        outline.lineTo(getWidth() - inset, inset);
        outline.lineTo(getWidth() - inset, getHeight() - inset);
        outline.lineTo(inset, getHeight() - inset);
        outline.lineTo(inset, inset);
        outline.lineTo(getWidth() / 2f, inset);
        PathMeasure measure = new PathMeasure(outline, false);
        Path progress = new Path();
        measure.getSegment(0, (float) (measure.getLength() * mProgress / 100), progress, true);
        canvas.drawPath(progress, mPaint);
    }
}
