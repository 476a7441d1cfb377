/*
 * A placeholder activity with no toolbar, no presenter and an empty setup that shows only the
 * common container layout. Its one behaviour is in onConfigurationChanged: after any configuration
 * change it measures the display width in pixels and closes itself when that width is under 1200.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.res.Configuration;
import android.os.Bundle;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

/**
 * ActivityList 占位activity
 */
public class SplitActivityListPlaceholder extends BaseActivityV2 {


    @Override
    protected boolean hasToolbar() {
        // The placeholder shows no toolbar.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d("屏幕宽度" + DisplayUtil.getScreenWidthPixel());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is the width in pixels from the current display metrics. Both orientation branches
        // apply the same test, so for example a width of 1080 closes the activity in either
        // orientation, while 1600 keeps it open.
        int widthDp = getResources().getDisplayMetrics().widthPixels;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (widthDp < 1200) {
                finish();
            }
        } else {
            if (widthDp < 1200) {
                finish();
            }
        }
    }
}
