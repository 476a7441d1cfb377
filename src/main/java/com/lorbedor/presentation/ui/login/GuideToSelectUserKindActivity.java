/*
 * Lets the user pick one of three kinds by tapping a layout, then continue with the next button.
 * Each layout click sends its number to the injected presenter: personal 1, department 2, company
 * 3. The IGuideToSelectUserKindView methods highlight the matching layout, enable the next button,
 * and open the contact guide, home, or company-creation screen. setView relies on the presenter
 * and the bound views being set before it runs.
 */
package com.lorbedor.presentation.ui.login;

import android.widget.Button;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToSelectUserKindView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class GuideToSelectUserKindActivity extends BaseActivityV2 implements IGuideToSelectUserKindView {

    @Inject
    IGuideToSelectUserKindPresenter mPresenter;
    @BindView(R.id.btn_guide_to_select_user_kind_next)
    Button mBtnGuideToSelectUserKindNext;
    @BindView(R.id.ll_guide_select_user_type_personal)
    LinearLayout mLlGuideSelectUserTypePersonal;
    @BindView(R.id.ll_guide_select_user_type_department)
    LinearLayout mLlGuideSelectUserTypeDepartment;
    @BindView(R.id.ll_guide_select_user_type_company)
    LinearLayout mLlGuideSelectUserTypeCompany;


    @Override
    protected void initInjector() {
        // Fills mPresenter from DaggerRegisterComponent, then runs Bundler.inject on this
        // instance.
        DaggerRegisterComponent
                .builder()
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
        // Every click subscription is tied to the destroy event, so none reaches the presenter
        // after destruction. The numbers passed here are the same ones setUserKindSelected uses to
        // pick the highlighted layout.
        RxViewUtil.clicks(mLlGuideSelectUserTypePersonal)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.selectUserKind(1);
                    }
                });
        RxViewUtil.clicks(mLlGuideSelectUserTypeDepartment)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.selectUserKind(2);
                    }
                });
        RxViewUtil.clicks(mLlGuideSelectUserTypeCompany)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.selectUserKind(3);
                    }
                });
        RxViewUtil.clicks(mBtnGuideToSelectUserKindNext)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.gotoNextPage();
                    }
                });
        // Next starts disabled, so the user cannot continue until setNextStepEnabled(true) is
        // called.
        mBtnGuideToSelectUserKindNext.setEnabled(false);
    }

    @Override
    public void setUserKindSelected(int who) {
        // All three layouts are reset to gray first, so at most one is blue. For example, who=2
        // turns only department blue. Any value other than 1, 2 or 3 leaves all three gray.
        mLlGuideSelectUserTypePersonal.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        mLlGuideSelectUserTypeDepartment.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        mLlGuideSelectUserTypeCompany.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        switch (who) {
            case 1:
                mLlGuideSelectUserTypePersonal.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
            case 2:
                mLlGuideSelectUserTypeDepartment.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
            case 3:
                mLlGuideSelectUserTypeCompany.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
        }
    }

    @Override
    public void setNextStepEnabled(boolean enabled) {
        // Only the next button is affected. The layouts stay clickable whatever is passed.
        mBtnGuideToSelectUserKindNext.setEnabled(enabled);
    }

    @Override
    public void gotoGuideToContactPage() {
        // finish removes this screen after the contact guide starts.
        Bundler
                .guideToContactActivity()
                .start(this);
        finish();
    }

    @Override
    public void gotoHomePage() {
        // Unlike gotoGuideToContactPage, this does not call finish, so this screen stays in the
        // back stack.
        Bundler
                .newHomeActivity()
                .start(this);
    }

    @Override
    public void gotoCreateCompany() {
        // When OemTypeEnumBiz.isPrivateAndVersionLowVersion holds for "4.4.0", the native
        // create-company screen starts with true. Otherwise a web view opens the create-company
        // URL from NetConstant, with its options hidden, and this activity's class is passed as
        // the second argument. In both branches this screen is not finished.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "4.4.0")) {
            Bundler.createCompanyActivity(true)
                    .start(this);
        } else {
            Bundler.webViewActivity(NetConstant.getCreateCompanyUrl(), getClass(), null)
                    .mHideOption(true)
                    .start(this);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, ResUtil.getColorRes(R.color.divider_gray));
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_select_user_kind;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * super is not called, so the back key is ignored here.
     */
    @Override
    public void onBackPressed() {

    }
}
