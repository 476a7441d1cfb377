/*
 * Shows a selectable list of contacts built from WorkSheetControlUtils' filtered system contact
 * list. The selection mode arrives as the mSelectMode argument. setView fills mContacts, builds
 * the adapter from it and routes item clicks to selectContact when the mode allows selection.
 * Views are bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.adapter.WorkSheetFilterAddressBookUserAdapter;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class AddressSystemFiledFragment extends BaseAddressBookFragment {

    private WorkSheetFilterAddressBookUserAdapter mAdapter;

    @BindView(R.id.rv_address_book)
    RecyclerView mRvAddressBook;

    @BindView(R.id.rfl_address_book)
    RefreshLayout mRflAddressBook;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private ArrayList<Contact> mContacts = new ArrayList<>();

    /**
     * Written into the arguments under m_select_mode by AddressSystemFiledFragmentBundler.Builder
     * and read back by its Parser.into; it keeps its default 0 when that key is absent.
     */
    @Arg
    int mSelectMode;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The list goes through getFilterSystemContactList and then checkContactList before the
        // adapter is created with it, so the adapter starts from the result of both.
        WorkSheetControlUtils.getFilterSystemContactList(mContacts);
        checkContactList(mContacts);
        mRvAddressBook.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkSheetFilterAddressBookUserAdapter(getActivity(), mContacts);
        mRvAddressBook.setAdapter(mAdapter);
        mAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Clicks do nothing unless isSelect accepts the mode; after a selection only the
                // clicked row is redrawn.
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mAdapter.toString());
                    mAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView returns the inflated view, and the unbinder is
        // kept so onDestroyView can null the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }
}
