/*
 * Address-book fragment for external users whose presenter comes from Dagger. initInjector first
 * applies Bundler argument injection, then builds an AddressBookComponent from the app component
 * and injects mPresenter, which bindPresenter returns. setView only gives the recycler a vertical
 * LinearLayoutManager.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IExternalUserAddressBookView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class ExternalUserAddressBookFragment extends BaseAddressBookFragment implements IExternalUserAddressBookView {

    @BindView(R.id.rv_address_book)
    RecyclerView mRvAddressBook;

    @BindView(R.id.rfl_address_book)
    RefreshLayout mRflAddressBook;

    @Inject
    IExternalUserAddressBookPresenter mPresenter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Each call builds a new component, tied to the application component from
        // getAppComponent.
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        mRvAddressBook.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected IPresenter bindPresenter() {
        // Null until initInjector's inject call has set mPresenter, so it only returns the
        // presenter after injection.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }
}
