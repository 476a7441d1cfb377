/*
 * Shows the filter panel for one work-flow to-do list: a status choice, a creator account and a
 * paged list of apps. It edits its WorkFlowFilter in place, and getFilter hands out that same
 * object. The presenter loads apps through getAppAndProcess and reports back through renderApps
 * and setLoading. The creator is picked in the address book activity, and the result comes back
 * over the event bus, matched by mEventbusId. Reset and Confirm post bus events, and app clicks
 * are forwarded to the container set through setContainerView.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowToDoAppAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowToDoFilterFirstView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkFlowToDoFilterFirstFragment extends BaseFragmentV2 implements IWorkFlowToDoFilterFirstView {

    @Inject
    IWorkFlowToDoFilterFirstPresenter mPresenter;

    /**
     * Values 3 to 7 choose the sections and title in setView; the same value is also passed to the
     * presenter and to the filter's reset and isDefault.
     */
    public int mFilterType;

    /**
     * Must be non-null before setView, which reads and writes it directly.
     */
    public WorkFlowFilter mWorkFlowFilter;


    TextView mTvTitle;
    TextView mTvReset;
    TextView mTvConfirm;
    LinearLayout mLlBottom;
    RadioButton mRbStatusAll;
    RadioButton mRbStatusWaitApproval;
    RadioButton mRbStatusWaitInput;
    LinearLayout mLlStatus;
    TextView mTvAccountName;
    RelativeLayout mRlSelectCreateAccount;
    LinearLayout mLlSelectCreateAccount;
    RecyclerView mRecyclerViewApp;
    LinearLayout mLlSelectApk;
    View mTabShadow;


    Unbinder unbinder;
    private SelectWorkFlowToDoAppAdapter mAppAdapter;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    public ArrayList<WorkFlowToDoFilterAppProcess> mAppList = new ArrayList<>();
    /**
     * Set true in loadMoreData and reset by the presenter through setLoading; it keeps scrolling
     * from starting overlapping requests.
     */
    private boolean mIsLoading;
    private boolean mHasNextPage;

    private LinearLayoutManager layoutManager;


    /**
     * Random for each instance, so contact results meant for another screen or instance are
     * ignored.
     */
    String mEventbusId = UUID.randomUUID().toString();
    private WorkFlowToDoFilterContainerFragment mContainerCallBack;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Dagger supplies mPresenter, which loadMoreData and bindPresenter use.
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // torn down. The contact handler then updates only the filter, not the unbound views.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector.
        MDEventBus.getBus().unregister(this);

    }

    @Override
    protected void setView() {
        // Each filter type shows its own title and filter sections
        switch (mFilterType) {
            case 3:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_work_flow_todo_tab);
                break;
            case 4:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_work_flow_wait_look_tab);
                break;
            case 5:
                mLlSelectCreateAccount.setVisibility(View.GONE);
                mLlStatus.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.filter_work_flow_my_create_tab);
                break;
            case 6:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_work_flow_approval_tab);
                mWorkFlowFilter.mToDoType = 4;
                break;
            case 7:
                mLlSelectCreateAccount.setVisibility(View.VISIBLE);
                mLlStatus.setVisibility(View.GONE);
                mTvTitle.setText(R.string.filter_work_flow_input_tab);
                mWorkFlowFilter.mToDoType = 3;
                break;
        }

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewApp.setLayoutManager(layoutManager);
        // The adapter shares mAppList with this fragment and starts with the filter's selected app
        // highlighted.
        mAppAdapter = new SelectWorkFlowToDoAppAdapter(mAppList, mWorkFlowFilter.selectApp);
        mRecyclerViewApp.setAdapter(mAppAdapter);

        // Runs after the switch, so any mToDoType forced above is reflected in the radio buttons.
        refreshAllShow();
        checkIsDefault();

        initClick();

    }

    private void initClick() {

        // Loads the next page when the last item comes into view. Example: 20 items with 8 on
        // screen and the first visible at 12 gives 20 - 8 = 12 <= 12, so a load starts. It only
        // loads when the list is non-empty, no load is running and another page is expected.
        mRecyclerViewApp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mAppList.size() > 0) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    if (!mIsLoading && mHasNextPage && (totalItemCount - visibleItemCount <= firstVisibleItemPosition)) {
                        loadMoreData(true);
                    }
                }
            }
        });

        // pos indexes mAppList directly because the adapter shows that list; the click is dropped
        // if no container has been set.
        mAppAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (mContainerCallBack != null) {
                    mContainerCallBack.onAppClick(mAppList.get(pos));
                }
            }
        });

        RxViewUtil.clicks(mRlSelectCreateAccount)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The current creator, if any, is passed as both shielded and selected;
                        // the list is empty when no creator is chosen, and only one contact may be
                        // picked.
                        ArrayList<Contact> contactSelEntityList = new ArrayList<>();
                        if (mWorkFlowFilter.createAccount != null) {
                            contactSelEntityList.add(mWorkFlowFilter.createAccount);

                        }
                        // 26 is the selection request type for picking the creator
                        Bundler.addressBookSelectActivity(26,
                                WorkFlowToDoFilterFirstFragment.class, mEventbusId)
                                .mMaxSelectableCount(1)
                                .mShieldContactList(contactSelEntityList)
                                .mSelectedContactList(contactSelEntityList)
                                .start(getActivity());
                    }
                });

        RxViewUtil.clicks(mTvReset)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The filter is reset for this type, then the adapter selection, the Reset
                        // state and the views are brought back in line. The filter event is posted
                        // right away, while other edits wait for Confirm.
                        mWorkFlowFilter.reset(mFilterType);
                        mAppAdapter.setSelectAppAndProcess(mWorkFlowFilter.selectApp);
                        mAppAdapter.notifyDataSetChanged();
                        checkIsDefault();
                        refreshAllShow();
                        MDEventBus.getBus().post(new EventConfirmWorkFlowFilter());
                    }
                });

        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MDEventBus.getBus().post(new EventWorkFlowToDoFilterConfirm());
                    }
                });


    }


    /**
     * showProgress is false for the first load from initData and true for loads started by
     * scrolling.
     */
    private void loadMoreData(boolean showProgress) {
        mIsLoading = true;
        mPresenter.getAppAndProcess(mFilterType, showProgress);
    }


    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Accepts only results addressed to this fragment class and this instance's id.
        if (event.check(getClass(), mEventbusId)) {
            mWorkFlowFilter.createAccount = event.getSingleSelectedContact();
            if (getView() != null) {
                refreshCreateAccount();
                checkIsDefault();
            }
        }
    }


    private void checkIsDefault() {
        // Reset is enabled only while the filter differs from the default for this filter type.
        boolean isDefault = mWorkFlowFilter.isDefault(mFilterType);
        mTvReset.setEnabled(!isDefault);
    }


    private void refreshAllShow() {
        refreshStatusShow();
        refreshCreateAccount();
    }

    private void refreshCreateAccount() {
        if (mWorkFlowFilter.createAccount == null) {
            mTvAccountName.setText(R.string.all);
        } else {
            mTvAccountName.setText(mWorkFlowFilter.createAccount.fullName);
        }
    }

    private void refreshStatusShow() {
        // Both -1 and 0 mean "all" (type 3 uses -1, type 5 uses 0); any other value leaves the
        // buttons as they are.
        switch (mWorkFlowFilter.mToDoType) {
            case -1:
                mRbStatusAll.setChecked(true);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(false);
                break;
            case 0:
                mRbStatusAll.setChecked(true);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(false);
                break;
            case 3:
                mRbStatusAll.setChecked(false);
                mRbStatusWaitApproval.setChecked(false);
                mRbStatusWaitInput.setChecked(true);
                break;
            case 4:
                mRbStatusAll.setChecked(false);
                mRbStatusWaitApproval.setChecked(true);
                mRbStatusWaitInput.setChecked(false);
                break;
        }
    }

    /**
     * Reached through the debounced listeners set by the view binder. "All" sets -1 for type 3 and
     * 0 for type 5, and leaves mToDoType unchanged for other types.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_status_all:
                if (mFilterType == 3) {
                    mWorkFlowFilter.mToDoType = -1;
                } else if (mFilterType == 5) {
                    mWorkFlowFilter.mToDoType = 0;
                }
                break;
            case R.id.rb_status_wait_approval:
                mWorkFlowFilter.mToDoType = 4;
                break;
            case R.id.rb_status_wait_input:
                mWorkFlowFilter.mToDoType = 3;
                break;
        }
        refreshStatusShow();
        checkIsDefault();
    }


    @Override
    protected void initData() {
        loadMoreData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId; binding here fills the view fields,
        // and the unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, so code that runs later from the bus must check getView
        // first.
        unbinder.unbind();
    }

    @Override
    public void renderApps(List<WorkFlowToDoFilterAppProcess> appProcessList, boolean isRefresh) {
        // A refresh empties the list before the new page is appended.
        if (isRefresh) {
            mAppList.clear();
            mAppAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing and skips the notify.
        if (appProcessList != null && appProcessList.size() > 0) {
            mAppList.addAll(appProcessList);
            mAppAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setLoading(boolean isLoading) {
        // The presenter ends the loading guard through this call, which lets scrolling trigger the
        // next page.
        mIsLoading = isLoading;
    }

    /**
     * Stores the chosen app in the filter and in the adapter, then re-evaluates whether Reset is
     * enabled.
     */
    public void onAppPorcessClick(HomeApp homeApp) {
        mWorkFlowFilter.selectApp = homeApp;
        mAppAdapter.setSelectAppAndProcess(homeApp);
        checkIsDefault();

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_todo_filter_first;
    }

    /**
     * Returns the live filter that this panel edits, not a copy.
     */
    public WorkFlowFilter getFilter() {
        return mWorkFlowFilter;
    }

    /**
     * The container set here receives app clicks; until it is set, app clicks are ignored.
     */
    public void setContainerView(WorkFlowToDoFilterContainerFragment workFlowToDoFilterContainerFragment) {
        mContainerCallBack = workFlowToDoFilterContainerFragment;
    }


}
