/*
 * Shows two switches for the sound and shake notification preferences, stored under the keys
 * notification_sound and notification_shake, and saves every change at once. ButterKnife binds the
 * switches in onCreate, and setView then reads both preferences, sets the switches and attaches
 * listeners that write each toggle straight back. The preference store holds all the state, and no
 * presenter is involved.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

public class NotificationConfigActivity extends BaseActivityV2 {

    SwitchButton mSwSound;
    SwitchButton mSwShake;

    private boolean mIsSound;
    private boolean mIsShake;


    @Override
    protected void initInjector() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.new_notification);
        // Both keys default to true, so on a fresh install both switches show as on.
        mIsSound = util().preferenceManager().get("notification_sound", true);
        mIsShake = util().preferenceManager().get("notification_shake", true);
        // The switches are set before any listener is attached, so loading the stored values does
        // not cause a write back to the preferences.
        mSwSound.setChecked(mIsSound);
        mSwShake.setChecked(mIsShake);


        mSwSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately, so there is no separate save step and leaving
                // the screen loses nothing.
                util().preferenceManager().put("notification_sound", isChecked);
            }
        });

        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_shake", isChecked);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_config;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound because the screen reads and writes only the preferences.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
