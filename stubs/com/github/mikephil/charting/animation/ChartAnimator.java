// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1-era API; served only from JitPack): the animation phases of a chart. Charts here are drawn at once, so both phases stay 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
