/*
 * Shown after a company is created: it styles itself by the company's status, lets the user ask
 * for a consultant, and offers to invite colleagues. initInjector injects the presenter, fills
 * mCompany and mIsNew from the extras and registers for bus events, which onDestroy undoes. The
 * invite button opens the workmate invitation screen for new users and the contact picker for
 * others. Results return as bus events filtered by this class and the company id, and lead to
 * presenter calls or to closing. New users are sent to the home screen when this screen finishes,
 * and the back key is ignored.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CreateCompanySuccessActivity extends BaseActivityV2 implements ICreateCompanySuccessView {

    @Inject
    ICreateCompanySuccessPresenter mPresenter;

    SwitchButton mSbNeedConsultant;

    Button mBtnInviteWorkmate;

    LinearLayout mLlTitleLayout;

    TextView mTvSubtitle;

    TextView mTvConsultantTip;

    /**
     * Filled from the launch extras; handlers read companyId or companyStatus from it, so it must
     * be present.
     */
    Company mCompany;

    /**
     * Decides which invite screen opens and whether finishing leads to the home screen.
     */
    boolean mIsNew;


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_company_success;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy; the @Subscribe handlers run only between the
        // two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Status 0 keeps the cyan look. Any other status turns the header, switch and button
        // orange and relabels the button as finish, matching the click handler's early return.
        if (!isValidCreate()) {
            mLlTitleLayout.setBackgroundResource(R.color.orange);
            mTvSubtitle.setText(R.string.use_out_of_free_chances);
            mBtnInviteWorkmate.setBackgroundResource(R.drawable.sel_bg_btn_rect_corner_orange);
            mBtnInviteWorkmate.setText(getString(R.string.finish));
            mSbNeedConsultant.setThumbDrawableRes(R.drawable.switch_button_thumb_orange);
            mSbNeedConsultant.setBackColorRes(R.color.switch_button_back_color_orange);
            StatusBarUtils.setColor(this, util().res().getColor(R.color.orange));
        } else {
            StatusBarUtils.setColor(this, util().res().getColor(R.color.cyan));
        }

        // Debounced by 800 ms so that rapid toggling sends only the final state. debounce emits
        // off the main thread, hence observeOn before the subscriber.
        RxCompoundButton.checkedChanges(mSbNeedConsultant)
                .debounce(800, TimeUnit.MILLISECONDS)
                .compose(this.<Boolean>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mPresenter.needConsultant(mCompany.companyId, aBoolean);
                    }
                });

        RxViewUtil.clicks(mBtnInviteWorkmate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With a non-zero status, the button only closes the screen, which also
                        // sends a new user home.
                        if (!isValidCreate()) {
                            finishView();
                            return;
                        }

                        if (mIsNew) {
                            Bundler.inviteWorkmateActivity(mCompany.companyId, CreateCompanySuccessActivity.class)
                                    .sourceName(mCompany.getCompanyName())
                                    .start(CreateCompanySuccessActivity.this);
                        } else {
                            // The only entry in the list passed as mShieldContactList is the
                            // current user.
                            ArrayList manList = new ArrayList<>();
                            manList.add(mPresenter.getCurUser());
                            Bundler.addressBookSelectActivity(11, CreateCompanySuccessActivity.class, mCompany.companyId)
                                    .mSourceName(mCompany.getCompanyName())
                                    .mShieldContactList(manList)
                                    .start(CreateCompanySuccessActivity.this);

                        }
                    }
                });
    }

    // a company status of 0 means the company was created successfully
    private boolean isValidCreate() {
        return mCompany.companyStatus == 0;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent result) {
        // check on the event's source class and company id stops results meant for other screens
        // or companies from triggering an invite.
        if (result.check(getClass(), mCompany.companyId)) {
            mPresenter.inviteColleague(mCompany.companyId, result.mSelectedContactList);
        }
    }

    @Subscribe
    public void onAddressBookSelectFinishEvent(InviteWorkmateFinishEvent event) {
        if (event.check(getClass(), mCompany.companyId)) {
            // An event with mSuccess false closes this screen; one with true leaves it open.
            if (!event.mSuccess) {
                finishView();
            }
        }
    }

    @Override
    protected void setStatusBar() {
        //do nothing
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void finishView() {
        // The non-zero-status click and a failed invitation event both finish through here, so for
        // a new user each leads to the home screen.
        if (mIsNew) {
            Bundler.newHomeActivity().start(this);
        }
        super.finishView();
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    protected void onDestroy() {
        // Unregisters after the base teardown, ending event delivery to this activity.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
