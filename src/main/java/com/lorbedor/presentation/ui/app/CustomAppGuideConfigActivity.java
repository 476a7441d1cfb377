/*
 * Lets the user pick one of three guide display modes (0, 1 or 2) for one app and saves the choice
 * through the presenter. initInjector fills mAppId and mCurrentMode from the launch extras and
 * injects the presenter. setView then checks the radio button that matches the starting mode and
 * wires the listeners that keep a single choice. The confirm menu item sends the mode to the
 * presenter, which reports back through updateModeSuccess. On success that method broadcasts the
 * new style on the event bus and closes the screen.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.view.ICustomAppGuideConfigView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class CustomAppGuideConfigActivity extends BaseActivityV2 implements ICustomAppGuideConfigView {

    @Inject
    ICustomAppGuideConfigPresenter mPresenter;

    String mAppId;

    /**
     * Selected mode as set by setView and the listeners: 0 is mRbList, 1 is mRbGrade and 2 is
     * mRbBottomGuide. It stays 0 when the launch extras carry no mode.
     */
    int mCurrentMode;

    RadioButton mRbList;
    RadioButton mRbGrade;
    RadioButton mRbBottomGuide;

    LinearLayout mLlList;
    LinearLayout mLlGrad;
    LinearLayout mLlBottomGuide;

    @Override
    protected void initInjector() {
        // Copies the extras into mAppId and mCurrentMode. A key missing from the extras leaves
        // that field at its default.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the six radio button and row fields; until then they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_app_guide_config;
    }

    @Override
    protected void initData() {}

    @Override
    protected void setView() {
        setTitle(R.string.custom_guide_style);
        // Runs before initClick attaches the listeners, so these setChecked calls don't trigger
        // the mutual unchecking or write mCurrentMode. A mode outside 0..2 matches no case and
        // leaves every radio button as the layout set it.
        switch (mCurrentMode) {
            case 0:
                mRbList.setChecked(true);
                mRbGrade.setChecked(false);
                mRbBottomGuide.setChecked(false);
                break;
            case 1:
                mRbList.setChecked(false);
                mRbGrade.setChecked(true);
                mRbBottomGuide.setChecked(false);
                break;
            case 2:
                mRbList.setChecked(false);
                mRbGrade.setChecked(false);
                mRbBottomGuide.setChecked(true);
                break;
        }

        initClick();
    }

    /**
     * Each listener keeps the single choice itself, unchecking the other two buttons and recording
     * its own mode. Each row forwards a tap to its radio button.
     */
    private void initClick() {
        mRbList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check does anything. The setChecked(false) calls below reach the other
                // listeners with isChecked false and stop there, so there is no loop. Example:
                // with list checked, tapping grade sets mode 1 and unchecks list, and list's
                // listener then does nothing.
                if (isChecked) {
                    mCurrentMode = 0;
                    mRbGrade.setChecked(false);
                    mRbBottomGuide.setChecked(false);
                }
            }
        });

        mRbGrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCurrentMode = 1;
                    mRbList.setChecked(false);
                    mRbBottomGuide.setChecked(false);
                }
            }
        });

        mRbBottomGuide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCurrentMode = 2;
                    mRbList.setChecked(false);
                    mRbGrade.setChecked(false);
                }
            }
        });

        // A tap anywhere on the row checks its radio button, which fires that button's listener
        // above.
        RxViewUtil.clicks(mLlList).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRbList.setChecked(true);
            }
        });

        RxViewUtil.clicks(mLlGrad).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRbGrade.setChecked(true);
            }
        });

        RxViewUtil.clicks(mLlBottomGuide).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRbBottomGuide.setChecked(true);
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The screen stays open after this; it closes only when the presenter calls
        // updateModeSuccess with true.
        if (item.getItemId()==R.id.action_confirm) {
            mPresenter.updateShowMode(mAppId, mCurrentMode);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateModeSuccess(Boolean success) {
        // On false the screen stays open and nothing is posted. The event carries the app id, the
        // confirmed mode and null.
        if (success) {
            MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppId, mCurrentMode, null));
            finishView();
        }
    }
}
