/*
 * Lists the users waiting for approval in one project, with paging and rows handled by
 * BaseLoadMoreActivity and the injected presenter. The project id comes from the launching intent
 * through Bundler.inject and goes to the presenter before the base class loads data. Tapping
 * approve on a row remembers its position and opens the company card editor. The outcome comes
 * back as a RefuseAgreeApprovalEvent on the event bus, which this screen registers for in
 * initInjector and drops in onDestroy, and the event updates the remembered row in place.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCheckPendingAdapterItem;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CompanyCheckPendingListActivity extends BaseLoadMoreActivity<GetApprovalUserVM> implements ICompanyCheckPendingListView {

    /**
     * Filled by Bundler.inject from the intent extra. It stays null if the extra is absent.
     */
    String mProjectId;

    @Inject
    ICompanyCheckPendingListPresenter mPresenter;

    /**
     * Position of the last row whose approve action was tapped. The event handler applies its
     * result to this row, so the value means something only after onApprove has run. Until then it
     * is 0.
     */
    private int mUpdatePosition;

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.company_check_pending);
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_gray));
        mAdapter.setEmptyOption(
                new CommonEmptyLayout.EmptyOption()
                        .mTitle(res().getString(R.string.no_check_pending_user))
                        .mIconDrawableId(R.drawable.ic_contacts_me));
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        // Set before super.initData, so the id is already in place for any loading the base class
        // starts there.
        mPresenter.setProjectId(mProjectId);
        super.initData();
    }

    @Override
    public BaseAdapterItem createItem(int i) {
        CompanyCheckPendingAdapterItem item = new CompanyCheckPendingAdapterItem();
        item.setOnActionApprovalListener(new CompanyCheckPendingAdapterItem.OnActionApprovalListener() {
            @Override
            public void onApprove(int position) {
                mUpdatePosition = position;
                // Passes the tapped row's approval user and this screen's project id, as
                // companyId, to the editor.
                Bundler.editCompanyCardActivity(3)
                        .mApprovalUser(mList.get(position).getData()).companyId(mProjectId).start(CompanyCheckPendingListActivity.this);
            }
        });
        return item;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onAgreeRefuseEvent(RefuseAgreeApprovalEvent event) {
        // Agree sets status 5 and refuse sets status 2. Both record the current user as the last
        // modifier, and only agree also asks the presenter to update the contact list for the
        // event's project.
        if (event.isAgree) {
            mList.get(mUpdatePosition).getData().status = 5;
            mList.get(mUpdatePosition).getData().last_modify_user.fullName = mPresenter.getCurUser().fullName;
            mList.get(mUpdatePosition).getData().last_modify_user.contactId = mPresenter.getCurUser().contactId;
            mPresenter.updateContactlist(event.projectId);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.get(mUpdatePosition).getData().status = 2;
            mList.get(mUpdatePosition).getData().last_modify_user.fullName = mPresenter.getCurUser().fullName;
            mList.get(mUpdatePosition).getData().last_modify_user.contactId = mPresenter.getCurUser().contactId;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBeforeLoadData() {

    }
}
