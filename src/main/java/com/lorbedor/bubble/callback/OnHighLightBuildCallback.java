package com.lorbedor.bubble.callback;

import android.view.View;
import com.lorbedor.bubble.HighLight;

/**
 * Fills the guide bubble of a highlighted view once its layout is inflated.
 */
public interface OnHighLightBuildCallback {

    void onBuild(View bubbleView, HighLight.ViewPosInfo info);
}
