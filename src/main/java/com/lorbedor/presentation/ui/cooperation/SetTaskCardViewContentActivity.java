/*
 * Shows one switch that sets whether task cards list only tasks the user is in charge of, stored
 * in the user preference Only_show_my_charge_task, which defaults to true. Toggling writes the
 * preference at once and marks the screen, and onDestroy then posts EventRefreshTaskCard; the
 * activity has no presenter and loads nothing.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;

import in.workarounds.bundler.Bundler;

public class SetTaskCardViewContentActivity extends BaseActivityNoShadowV2 {

    SwitchButton mSwOnlyShowMyCharge;

    private boolean mRefreshTsak;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.set_view_content);
        //只显示我负责的
        boolean isChecked = util().preferenceManager().uGet("Only_show_my_charge_task", true);
        // The initial setChecked runs before the listener is attached, so showing the stored value
        // neither rewrites the preference nor asks for a refresh.
        mSwOnlyShowMyCharge.setChecked(isChecked);
        mSwOnlyShowMyCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().uPut("Only_show_my_charge_task", isChecked);
                mRefreshTsak = true;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_task_card_view_content;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set by any toggle, even one undone later, so switching on and back off still posts the
        // event.
        if (mRefreshTsak) {
            MDEventBus.getBus().post(new EventRefreshTaskCard());
        }
    }
}
