/*
 * Lets the user choose between two location range options, no limit or current location, and
 * reports the choice to other screens. The incoming int argument decides which row shows its check
 * icon. Tapping either row stores 0 or 1 back into that field, posts an EventSelectLocationLimit
 * carrying it on the shared event bus, and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import rx.functions.Action1;

public class SelectLocationAreaRangeLimitActivity extends BaseActivityV2 {


    /**
     * Selection code read at launch: 0 marks the not-limit row and any other value marks the
     * current-location row; the row clicks only ever write 0 or 1.
     */
    @Arg
    int mCurrentDefault2;
    @BindView(R.id.iv_not_limit)
    ImageView mIvNotLimit;
    @BindView(R.id.iv_current_location)
    ImageView mIvCurrentLocation;
    @BindView(R.id.ll_not_limit)
    LinearLayout mLlNotLimit;
    @BindView(R.id.ll_current_location)
    LinearLayout mLlCurrentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields that setView reads.
        ButterKnife.bind(this);
    }



    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location_area_limit;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.location_arround_area);
        // Exactly one check icon is visible at a time; for example, a launch value of 2 still
        // shows the current-location icon.
        if (mCurrentDefault2 == 0) {
            mIvNotLimit.setVisibility(View.VISIBLE);
            mIvCurrentLocation.setVisibility(View.GONE);
        } else {
            mIvNotLimit.setVisibility(View.GONE);
            mIvCurrentLocation.setVisibility(View.VISIBLE);
        }

        RxViewUtil.clicks(mLlNotLimit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mCurrentDefault2 = 0;
                        // The event is posted before finishView, so subscribers still receive the
                        // value although this screen then closes.
                        MDEventBus.getBus().post(new EventSelectLocationLimit(mCurrentDefault2));
                        finishView();
                    }
                });
        RxViewUtil.clicks(mLlCurrentLocation)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mCurrentDefault2 = 1;
                        MDEventBus.getBus().post(new EventSelectLocationLimit(mCurrentDefault2));
                        finishView();
                    }
                });
    }

    @Override
    protected void initData() {

    }


}
