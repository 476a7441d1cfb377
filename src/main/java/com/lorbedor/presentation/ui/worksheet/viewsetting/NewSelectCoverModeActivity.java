/*
 * Lets the user pick a cover display mode for a worksheet view from four radio options, coded 0 to
 * 3 and passed in as mConverType. Bundler.inject fills the @Arg fields. setView hides the circle
 * and square options when the view's cover is on top, checks the button for the incoming mode and
 * then starts listening. A new pick stores the chosen code, posts it with mEventBusId on
 * MDEventBus, and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class NewSelectCoverModeActivity extends BaseActivityV2 {
    @Bind(R.id.rb_fit)
    DrawableBoundsRadioButton mRbFit;

    @Bind(R.id.rb_full_show)
    DrawableBoundsRadioButton mRbFullShow;

    @Bind(R.id.rb_circle)
    DrawableBoundsRadioButton mRbCircle;

    @Bind(R.id.rb_square)
    DrawableBoundsRadioButton mRbSquare;

    @Bind(R.id.rg_mode)
    RadioGroup mRgMode;

    @Arg
    int mConverType;

    @Arg
    String mEventBusId;

    @Arg
    WorkSheetView mWorkSheetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_cover_show_mode;
    }

    @Override
    protected void initInjector() {
        // Copies the launching intent's @Arg extras into mConverType, mEventBusId and
        // mWorkSheetView.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.cover_style);
        // When mWorkSheetView is null, all four options stay visible.
        if (mWorkSheetView != null && mWorkSheetView.isCoverTop()) {
            mRbCircle.setVisibility(View.GONE);
            mRbSquare.setVisibility(View.GONE);
        }
        // Runs before the listener is attached, so checking the initial button neither posts an
        // event nor finishes the screen.
        refreshSelected();
        mRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the four cases leaves mConverType unchanged, and that unchanged
                // code is still posted.
                switch (checkedId) {
                    case R.id.rb_fit:
                        mConverType = 0;
                        break;
                    case R.id.rb_full_show:
                        mConverType = 1;
                        break;
                    case R.id.rb_circle:
                        mConverType = 2;
                        break;
                    case R.id.rb_square:
                        mConverType = 3;
                        break;
                }
                // The result travels only by this event, and the screen closes right after, so a
                // single pick ends the screen.
                MDEventBus.getBus().post(new EventNewSelectCoverMode(mConverType, mEventBusId));
                finishView();
            }
        });
    }

    private void refreshSelected() {
        // A code outside 0 to 3 leaves every button in its layout default state.
        switch (mConverType) {
            case 0:
                mRbFit.setChecked(true);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(false);
                break;
            case 1:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(true);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(false);
                break;
            case 2:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(true);
                mRbSquare.setChecked(false);
                break;
            case 3:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(true);
                break;
        }
    }

    /**
     * Only delegates, so back closes the screen without posting any event.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
