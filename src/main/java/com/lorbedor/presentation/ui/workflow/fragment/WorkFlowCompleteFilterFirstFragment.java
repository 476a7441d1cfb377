/*
 * Shows a filter page with handle-result, status, app, creator and time-range sections and edits a
 * single WorkFlowFilter in place. mFilterType chooses which sections are visible and sets the
 * title; setView then copies the filter's values into the radio buttons and labels. Each user
 * choice, whether a radio tap, a contact returned by the address book picker, or an app or time
 * range handed in by the container, writes one field of the filter, redraws that section and
 * re-checks whether Reset should be enabled. Reset and Confirm post EventConfirmWorkFlowFilter on
 * the event bus, and the container reads the filter through getFilter.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterFirstView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * There is no presenter; all state lives in the filter object, the filter type and the bound
 * views.
 */
public class WorkFlowCompleteFilterFirstFragment extends BaseFragmentV2 implements IWorkFlowCompleteFilterFirstView {

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null every bound
     * field, which is why mTvAccountName reads as null while the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rb_handle_result_all)
    RadioButton mRbHandleResultAll;
    @BindView(R.id.rb_handle_result_input)
    RadioButton mRbHandleResultInput;
    @BindView(R.id.rb_handle_result_approval)
    RadioButton mRbHandleResultApproval;
    @BindView(R.id.rb_handle_result_refuse)
    RadioButton mRbHandleResultRefuse;
    @BindView(R.id.ll_handle_result)
    LinearLayout mLlHandleResult;
    @BindView(R.id.rb_status_all)
    RadioButton mRbStatusAll;
    @BindView(R.id.rb_status_passed)
    RadioButton mRbStatusPassed;
    @BindView(R.id.rb_status_refused)
    RadioButton mRbStatusRefused;
    @BindView(R.id.rb_status_stoped)
    RadioButton mRbStatusStoped;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;
    @BindView(R.id.rl_select_apk)
    RelativeLayout mRlSelectApk;
    @BindView(R.id.ll_select_apk)
    LinearLayout mLlSelectApk;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.rl_select_create_account)
    RelativeLayout mRlSelectCreateAccount;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_select_create_account)
    LinearLayout mLlSelectCreateAccount;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tab_shadow)
    View mTabShadow;

    @BindView(R.id.rb_handle_result_other_input)
    RadioButton mRbHandleResultOtherInput;
    @BindView(R.id.rb_handle_result_other_approval)
    RadioButton mRbHandleResultOtherApproval;
    @BindView(R.id.rb_handle_result_other_ad_sign)
    RadioButton mRbHandleResultOtherAdSign;
    @BindView(R.id.tv_time_duration)
    TextView mTvTimeDuration;
    @BindView(R.id.rl_select_time_duration)
    RelativeLayout mRlSelectTimeDuration;
    @BindView(R.id.ll_time_duration)
    LinearLayout mLlTimeDuration;

    /**
     * Values 0, 1 and 2 are handled by setView, and the same value is passed to
     * WorkFlowFilter.isDefault, so the default check matches the page being shown.
     */
    public int mFilterType;
    /**
     * Set through setProjectFilterContainerView; the time-range click tolerates it still being
     * null.
     */
    private IWorkFlowCompleteFilterContainerView mContainerView;

    /**
     * Shared with the container through getFilter and changed in place by every handler here; it
     * must be set before setView runs, since checkIsDefault and the click handlers read it
     * directly.
     */
    WorkFlowFilter mWorkFlowFilter;
    /**
     * Random for each fragment instance; sent with the contact picker request and matched in
     * onContactSelectResultEvent, so only the fragment that opened the picker accepts the result.
     */
    String mEventbusId = UUID.randomUUID().toString();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just the view lifetime, so a contact
        // result can arrive while this fragment is not on screen. That works because the handler
        // touches the view only while it is bound.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate; without it the bus would keep delivering contact
        // results to a destroyed fragment.
        MDEventBus.getBus().unregister(this);

    }

    @Override
    public void setSelectApp(HomeApp homeApp) {
        // Called from outside with the chosen app; the label, and with it Reset, are refreshed
        // straight away.
        mWorkFlowFilter.selectApp = homeApp;
        refreshAppShow();
        checkIsDefault();
    }

    @Override
    protected void initInjector() {
        // Delegates argument injection to Bundler.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Any other mFilterType leaves the layout's own visibility and title untouched while the
        // refreshes below still run. For type 2 only the status row is visible, so handleResult
        // and createAccount keep whatever values they hold but cannot be changed on this page.
        switch (mFilterType) {
            case 0://已办
                mLlHandleResult.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_already_handled);
                break;
            case 1://已阅
                mLlHandleResult.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.GONE);
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_already_looked);
                break;
            case 2://我的申请
                mLlHandleResult.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.VISIBLE);
                mLlSelectCreateAccount.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_already_mycreate);
                break;
        }
        // Reset's state is checked here so it starts disabled when the incoming filter is already
        // the default; initClickListener runs last because it subscribes to views that must
        // already be bound.
        refreshAllShow();
        checkIsDefault();
        initClickListener();
    }

    private void refreshAllShow() {
        // With no filter nothing is drawn, and the layout keeps its initial checks and labels.
        if (mWorkFlowFilter == null) {
            return;
        }

        refreshHandleResult();
        refreshStatusResult();
        refreshAppShow();
        refreshCreateAccount();
        refreshTimeDuration();
    }

    private void refreshTimeDuration() {
        mTvTimeDuration.setText(WorkSheetControlUtils.getWorkFlowDurationByTypeEnum(mWorkFlowFilter.mDurationType));
    }

    public boolean isDefaultFilter() {
        // isDefault receives the filter type, so what counts as default is decided separately for
        // each type.
        return mWorkFlowFilter.isDefault(mFilterType);
    }

    private void refreshAppShow() {
        // A null app is shown with the All label, and createAccount below follows the same
        // convention.
        if (mWorkFlowFilter.selectApp == null) {
            mTvApkName.setText(R.string.all);
        } else {
            mTvApkName.setText(mWorkFlowFilter.selectApp.name);
        }
    }

    private void refreshCreateAccount() {
        if (mWorkFlowFilter.createAccount == null) {
            mTvAccountName.setText(R.string.all);
        } else {
            mTvAccountName.setText(mWorkFlowFilter.createAccount.fullName);
        }
    }

    private void refreshStatusResult() {
        // Status codes are 0, 2, 3 and 4, matching what onClickStatus writes; 1 has no button
        // here, and a value without a case leaves all four buttons as they were.
        switch (mWorkFlowFilter.statusResult) {
            case 0:
                mRbStatusAll.setChecked(true);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(false);
                break;
            case 2:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(true);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(false);
                break;
            case 3:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(true);
                mRbStatusStoped.setChecked(false);
                break;
            case 4:
                mRbStatusAll.setChecked(false);
                mRbStatusPassed.setChecked(false);
                mRbStatusRefused.setChecked(false);
                mRbStatusStoped.setChecked(true);
                break;
        }
    }

    private void refreshHandleResult() {
        // Every case sets all seven buttons, so exactly one ends up checked however the buttons
        // are grouped in the layout. Codes 0 to 6 are the values onClick writes; for example,
        // handleResult 4 checks only mRbHandleResultOtherInput.
        switch (mWorkFlowFilter.handleResult) {
            case 0:
                mRbHandleResultAll.setChecked(true);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 1:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(true);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 2:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(true);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 3:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(true);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 4:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(true);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 5:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(true);
                mRbHandleResultOtherAdSign.setChecked(false);
                break;
            case 6:
                mRbHandleResultAll.setChecked(false);
                mRbHandleResultInput.setChecked(false);
                mRbHandleResultApproval.setChecked(false);
                mRbHandleResultRefuse.setChecked(false);
                mRbHandleResultOtherInput.setChecked(false);
                mRbHandleResultOtherApproval.setChecked(false);
                mRbHandleResultOtherAdSign.setChecked(true);
                break;
        }
    }

    @OnClick({
            R.id.rb_handle_result_all,
            R.id.rb_handle_result_approval,
            R.id.rb_handle_result_input,
            R.id.rb_handle_result_other_ad_sign,
            R.id.rb_handle_result_other_approval,
            R.id.rb_handle_result_other_input,
            R.id.rb_handle_result_refuse})
    void onClick(View v) {
        // Writes the code for the tapped button, then redraws from the filter instead of trusting
        // the button's own state, which keeps the seven buttons mutually exclusive. An id with no
        // case leaves handleResult unchanged.
        switch (v.getId()) {
            case R.id.rb_handle_result_all:
                mWorkFlowFilter.handleResult = 0;
                break;
            case R.id.rb_handle_result_input:
                mWorkFlowFilter.handleResult = 1;
                break;
            case R.id.rb_handle_result_approval:
                mWorkFlowFilter.handleResult = 2;
                break;
            case R.id.rb_handle_result_refuse:
                mWorkFlowFilter.handleResult = 3;
                break;
            case R.id.rb_handle_result_other_input:
                mWorkFlowFilter.handleResult = 4;
                break;
            case R.id.rb_handle_result_other_approval:
                mWorkFlowFilter.handleResult = 5;
                break;
            case R.id.rb_handle_result_other_ad_sign:
                mWorkFlowFilter.handleResult = 6;
                break;
        }
        refreshHandleResult();
        checkIsDefault();
    }

    @OnClick({
            R.id.rb_status_all,
            R.id.rb_status_passed,
            R.id.rb_status_refused,
            R.id.rb_status_stoped,})
    void onClickStatus(View v) {
        // Passed maps to 2, not 1; keep these values in step with the cases in
        // refreshStatusResult.
        switch (v.getId()) {
            case R.id.rb_status_all:
                mWorkFlowFilter.statusResult = 0;
                break;
            case R.id.rb_status_passed:
                mWorkFlowFilter.statusResult = 2;
                break;
            case R.id.rb_status_refused:
                mWorkFlowFilter.statusResult = 3;
                break;
            case R.id.rb_status_stoped:
                mWorkFlowFilter.statusResult = 4;
                break;
        }
        refreshStatusResult();
        checkIsDefault();
    }

    private void initClickListener() {
        // Choosing the range is left to the container; this fragment only stores the result when
        // selectTime is called.
        RxViewUtil.clicks(mRlSelectTimeDuration).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (mContainerView != null) {
                    mContainerView.onDurationClick();
                }
            }
        });

        // Restores the default, disables Reset through checkIsDefault, redraws every section and
        // posts the confirm event, so the cleared filter takes effect without pressing Confirm.
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkFlowFilter.reset();
                checkIsDefault();
                refreshAllShow();
                MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
            }
        });
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each choice has already been written into the filter in place, so Confirm only
                // posts the event.
                MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
            }
        });

        RxViewUtil.clicks(mRlSelectApk).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current app, which may be null.
                mContainerView.goToSelectAppFragment(mWorkFlowFilter.selectApp);
            }
        });

        RxViewUtil.clicks(mRlSelectCreateAccount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Holds the current creator if there is one, so the list has zero or one contact.
                ArrayList<Contact> selectedContactList = new ArrayList<>();
                if (mWorkFlowFilter.createAccount != null) {
                    selectedContactList.add(mWorkFlowFilter.createAccount);
                }
                // Tagged with this class and mEventbusId so the result event can be matched back
                // here; at most one contact can be picked, and the same list is passed as both the
                // shielded and the selected contacts.
                Bundler.addressBookSelectActivity(26, WorkFlowCompleteFilterFirstFragment.class, mEventbusId)
                        .mMaxSelectableCount(1)
                        .mShieldContactList(selectedContactList)
                        .mSelectedContactList(selectedContactList)
                        .start(getActivity());
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Results from pickers opened by other screens or by other instances of this fragment fail
        // this check and are ignored.
        if (event.check(WorkFlowCompleteFilterFirstFragment.class, mEventbusId)) {
            // The filter is updated even while the view is gone, and the returned contact replaces
            // any earlier creator.
            mWorkFlowFilter.createAccount = event.getSingleSelectedContact();
            // unbind nulls mTvAccountName, so a non-null value here means the view is currently
            // bound.
            if (mTvAccountName != null) {
                refreshCreateAccount();
                checkIsDefault();
            }
        }
    }

    private void checkIsDefault() {
        boolean defaultFilter = isDefaultFilter();
        // Handlers call this after changing the filter, so Reset's enabled state follows the
        // latest change.
        mTvReset.setEnabled(!defaultFilter);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: the fragment talks to its container directly and to other screens through
        // the event bus.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_complete_filter_first;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view inflated by the base class using getLayoutId.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes their click listeners; onContactSelectResultEvent
        // relies on this to notice that the view is gone.
        unbinder.unbind();
    }

    @Override
    public WorkFlowFilter getFilter() {
        // Returns the same object this fragment keeps editing, so later choices made here show up
        // in what the caller holds.
        return mWorkFlowFilter;
    }

    @Override
    public void setProjectFilterContainerView(IWorkFlowCompleteFilterContainerView containerView) {
        mContainerView = containerView;
    }

    public void selectTime(Integer durationType) {
        // Same pattern as setSelectApp: write the field, redraw that row, then update Reset.
        mWorkFlowFilter.mDurationType = durationType;
        refreshTimeDuration();
        checkIsDefault();
    }
}
