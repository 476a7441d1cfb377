/*
 * Lets the user choose whether custom task content shows only at the next level or everywhere, for
 * the folder in mFolderId. The radio buttons start from mTemplateScope. Switching to next-level
 * only asks for confirmation first, while switching back goes straight to the presenter. The
 * presenter's answer comes back through updateResult: a successful change is posted on the event
 * bus and closes the screen, and a failed one resets the buttons.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCustomConfigView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectCustomConfigActivity extends BaseActivityV2 implements IProjectCustomConfigView {

    @Inject
    IProjectCustomConfigPresenter mPresenter;

    DrawableBoundsRadioButton mRbOnlyNextLevelShow;

    DrawableBoundsRadioButton mRbAllShow;

    LinearLayout mRgProjectConfig;

    String mFolderId;

    /**
     * true means only the next level shows and checks mRbOnlyNextLevelShow; false checks
     * mRbAllShow.
     */
    boolean mTemplateScope;

    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.custom_task_content_show);
        // Checks the buttons from mTemplateScope as it stands when setView runs.
        refreshView();

        RxViewUtil.clicks(mRbOnlyNextLevelShow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Taps while the scope is already next-level only do nothing, so no dialog
                        // opens and no request is sent.
                        if (!mTemplateScope) {
                            showConfirmChangeDialog();
                        }
                    }
                });
        RxViewUtil.clicks(mRbAllShow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // No confirmation is asked when widening the scope, and the request is
                        // sent only if the scope is currently next-level only.
                        if (mTemplateScope) {
                            mPresenter.updateTemplateScope(mFolderId, false);
                        }
                    }
                });
    }

    /**
     * Exactly one of the two buttons ends up checked.
     */
    private void refreshView() {
        mRbOnlyNextLevelShow.setChecked(mTemplateScope);
        mRbAllShow.setChecked(!mTemplateScope);
    }

    private void showConfirmChangeDialog() {
        new DialogBuilder(this)
                .title(R.string.change_ask)
                .content(R.string.change_next_level_show)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancelling restores the all-show selection, which was in effect because
                        // the dialog only opens while mTemplateScope is false.
                        mRbOnlyNextLevelShow.setChecked(false);
                        mRbAllShow.setChecked(true);
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mRbAllShow.setChecked(false);
                        mRbOnlyNextLevelShow.setChecked(true);
                        // mTemplateScope is not changed here; it is set only once updateResult
                        // reports the outcome.
                        mPresenter.updateTemplateScope(mFolderId, true);
                    }
                })
                .show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the three view fields that refreshView and the click handlers use.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void updateResult(Boolean result, boolean templateScope) {
        // On success the screen keeps the requested scope, notifies subscribers of
        // EventUpdateFolderTemplateScope and closes.
        if (result) {
            mTemplateScope = templateScope;
            EventUpdateFolderTemplateScope event = new EventUpdateFolderTemplateScope(templateScope);
            MDEventBus.getBus().post(event);
            finishView();
        } else {
            // Update failed: fall back to the previous scope
            mTemplateScope = !templateScope;
            // For example, a failed request for true leaves mTemplateScope false, so refreshView
            // checks mRbAllShow again.
            refreshView();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_custom_config;
    }
}
