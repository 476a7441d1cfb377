/*
 * Shows a single start button whose click goes to the injected presenter, and opens the
 * contact-invite screen when gotoContactInvitePage is called back. initInjector sets the
 * presenter, and setView subscribes to clicks on the bound button. setView dereferences both the
 * presenter and the button, so they must be set before it runs. bindPresenter hands the same
 * presenter to the base activity.
 */
package com.lorbedor.presentation.ui.login;

import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToContactView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class GuideToContactActivity extends BaseActivityV2 implements IGuideToContactView {
    @Inject
    IGuideToContactPresenter mGuideToContactPresenter;
    @BindView(R.id.btn_guide_to_contact_start)
    Button mBtnGuideToContactStart;

    @Override
    protected void initInjector() {
        // The presenter comes from DaggerRegisterComponent, built on the application component.
        // Bundler.inject then runs for this instance.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The click stream is tied to the destroy event, so the presenter is not called after the
        // activity is destroyed.
        RxViewUtil.clicks(mBtnGuideToContactStart)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGuideToContactPresenter.gotoContactInvitePage();
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, ResUtil.getColorRes(R.color.register_guide_to_status_bar));
    }

    @Override
    public void gotoContactInvitePage(int type, String invitationCode) {
        // Opens the invite screen in multiple-choice mode, flagged as coming from this page, with
        // type and invitationCode passed through unchanged. finish removes this screen so it is
        // not left behind the invite screen.
        Bundler
                .inviteContactsActivity(type, invitationCode)
                .isMultipleChoice(true)
                .isFromGuideToContactPage(true)
                .start(this);
        finish();
    }


    @Override
    protected IPresenter bindPresenter() {
        return mGuideToContactPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_contact;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
