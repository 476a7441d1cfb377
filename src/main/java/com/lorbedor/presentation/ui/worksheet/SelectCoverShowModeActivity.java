/*
 * Offers a choice between cover display modes 0 and 1, starting from the mode passed in, and
 * reports the final mode on back. The mode and an id arrive as Bundler arguments. On back, an
 * EventSelectCoverMode carrying both is posted on the shared bus, where SelectCardCoverActivity
 * compares the id with its own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class SelectCoverShowModeActivity extends BaseActivityV2 {

    @BindView(R.id.rb_fit)
    DrawableBoundsRadioButton mRbFit;
    @BindView(R.id.rb_full_show)
    DrawableBoundsRadioButton mRbFullShow;
    @BindView(R.id.rg_mode)
    RadioGroup mRgMode;

    /**
     * Stays 0 when no mode is passed, which checks the fit option.
     */
    @Arg
    int mConverType;

    @Arg
    String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cover_show_mode;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.pic_show_mode);
        refreshSelected();

        // Attached after refreshSelected, so the initial checking does not go through it.
        // Afterwards each check updates mConverType, and a check of any other id leaves it
        // unchanged.
        mRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_fit) {
                    mConverType = 0;
                } else if (checkedId == R.id.rb_full_show) {
                    mConverType = 1;
                }
            }
        });
    }

    private void refreshSelected() {
        // Values other than 0 and 1 check neither button.
        switch (mConverType) {
            case 0:
                mRbFit.setChecked(true);
                mRbFullShow.setChecked(false);
                break;
            case 1:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // mId is sent back unchanged, so SelectCardCoverActivity can ignore events meant for other
        // instances.
        MDEventBus.getBus().post(new EventSelectCoverMode(mConverType, mId));
    }
}
