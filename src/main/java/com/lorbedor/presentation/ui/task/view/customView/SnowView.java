/*
 * Animates a field of 43 SnowFlake objects over the view. resize, which onSizeChanged calls,
 * builds the array and gives each flake an image type 0, 1 or 2 under per-type caps. refresView
 * then resets every flake and sets mStart. After that, onDraw draws all flakes and posts runnable,
 * which invalidates again DELAY milliseconds later, so the view keeps redrawing itself. recycle
 * removes the pending runnable and drops the array, so drawing again needs a new resize before
 * refresView.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * 雪花效果
 */
public class SnowView extends View {
    // number of snowflakes on the screen
    private final int NUM_SNOWFLAKES = 43;
    /**
     * Milliseconds between frames: onDraw passes it to postDelayed for the next invalidate.
     */
    private final int DELAY = 8;
    private SnowFlake[] snowflakes;
    /**
     * Stays false until refresView, so onDraw draws nothing before the flakes have been reset.
     */
    private boolean mStart;
    /**
     * Running totals per image type. They are reset at the start of every resize, so each rebuild
     * counts from zero.
     */
    private int fireWorks, triangle, leaf;

    public SnowView(Context context) {
        super(context);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The caps are 3 fireworks, 25 triangles and 15 leaves, which add up to NUM_SNOWFLAKES (43).
     * When the randomly drawn type is over its cap, the flake is moved to another type, chosen by
     * which other counters have reached their caps or at random.
     */
    protected void resize(int w, int h) {

        // One Paint instance is passed to every flake's create call.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);

        // image type: 0 fireworks, 1 triangle, 2 leaf; each type is capped
        int imgage;
        fireWorks = 0;
        triangle = 0;
        leaf = 0;
        snowflakes = new SnowFlake[NUM_SNOWFLAKES];
        for (int n = 0; n < NUM_SNOWFLAKES; n++) {
            int random = new Random().getRandom(3);
            switch (random) {
                case 0:
                    // The counter is raised before the check, so the fourth draw of type 0 is the
                    // first to overflow: with fireWorks at 3, this draw makes it 4 and falls
                    // through to triangle or leaf.
                    fireWorks++;
                    if (fireWorks <= 3) {
                        imgage = 0;
                        break;
                    }
                    if (triangle < 25 && leaf < 15) {
                        imgage = new Random().getRandom(2);
                        // imgage + 1 == 1 holds only when getRandom(2) gave 0, which selects a
                        // triangle; any other value selects a leaf.
                        if (imgage + 1 == 1) {
                            triangle++;
                            imgage = 1;
                        } else {
                            imgage = 2;
                            leaf++;
                        }

                        break;
                    }
                    if (triangle < 25) {
                        triangle++;
                        imgage = 1;
                        break;
                    }
                    leaf++;
                    imgage = 2;
                    break;

                case 1:
                    imgage = 1;
                    triangle++;
                    if (triangle <= 25) {
                        imgage = 1;
                        break;
                    }
                    // Once fireworks have reached 3, the overflow goes to leaf without checking
                    // the leaf counter.
                    if (fireWorks >= 3) {
                        imgage = 2;
                        leaf++;
                        break;
                    }
                    if (leaf >= 15) {
                        imgage = 0;
                        fireWorks++;
                        break;
                    }
                    imgage = new Random().getRandom(2);
                    if (imgage + 1 == 1) {
                        imgage = 2;
                        leaf++;
                    } else {
                        imgage = 0;
                        fireWorks++;
                    }
                    break;

                case 2:
                    imgage = 2;
                    leaf++;
                    if (leaf <= 15) {
                        imgage = 2;
                        break;
                    }
                    if (fireWorks >= 3) {
                        imgage = 1;
                        triangle++;
                        break;
                    }

                    if (triangle >= 25) {
                        imgage = 0;
                        fireWorks++;
                        break;
                    }
                    imgage = new Random().getRandom(2);
                    if (imgage + 1 == 1) {
                        imgage = 0;
                        fireWorks++;
                    } else {
                        imgage = 1;
                        triangle++;
                    }
                    break;

                // Any value outside 0 to 2 gives type -1 and changes no counter.
                default:
                    imgage = -1;

                    break;
            }
            snowflakes[n] = new SnowFlake();

            snowflakes[n].create(w, h, p, getResources(), imgage);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding only on a real size change keeps the existing flakes when a layout pass
        // reports the same size again.
        if (w != oldw || h != oldh) {
            resize(w, h);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!mStart) {
            return;
        }
        for (SnowFlake snowflake : snowflakes) {
            snowflake.draw(canvas);
        }

        // getHandler returns null once the view is detached, so the redraw loop stops there
        // instead of posting.
        if (getHandler() != null) {
            getHandler().postDelayed(runnable, DELAY);
        }

    }

    /**
     * Only invalidates; the next onDraw posts it again, which keeps the animation going.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };


    public void refresView() {
        mStart = true;
        // Requires resize to have run, since snowflakes stays null until then. Every flake is
        // reset against the screen width, not the view width.
        for (int n = 0; n < snowflakes.length; n++) {
            snowflakes[n].reset(DisplayUtil.getScreenWidthPixel());
        }
        invalidate();
    }


    public void recycle() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(runnable);
        }
        // After this, onDraw and refresView need an array that only a new resize creates.
        snowflakes = null;
    }
}
