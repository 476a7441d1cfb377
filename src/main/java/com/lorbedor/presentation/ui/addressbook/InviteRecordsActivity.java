/*
 * Shows the paged list of invitation records for one company. It feeds the load-more base class
 * with a presenter and a row type. companyId comes from the launching intent and is handed to the
 * presenter before data loads. The title is set after the base view setup.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.InviteRecordsAdapterItem;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteRecordsView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class InviteRecordsActivity extends BaseLoadMoreActivity<InvitationEntityVM> implements IInviteRecordsView {

    /**
     * Public so InviteRecordsActivityBundler.Parser.into can assign it. It stays null when the
     * intent had no company_id extra.
     */
    public String companyId;

    @Inject
    IInviteRecordsPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after the Dagger injection, so mPresenter and companyId are both set before loading
        // begins.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
        // Passes companyId on before each load, including null when the intent carried none.
        mPresenter.setCompanyId(companyId);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.invite_records);
    }

    @Override
    public BaseAdapterItem createItem(int itemType) {
        // itemType is ignored: every row uses InviteRecordsAdapterItem.
        return new InviteRecordsAdapterItem();
    }
}
