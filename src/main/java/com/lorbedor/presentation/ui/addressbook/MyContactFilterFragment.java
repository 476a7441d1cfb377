/*
 * Lists companies as filter choices and keeps a single ContactFilter that the adapter reads to
 * mark the current choice. The injected presenter loads companies in initData and hands them back
 * through updateCompany. A click rewrites the shared filter in place, redraws the list, passes the
 * filter to a hosting MyContactActivity and posts it in a ContactFilterEvent.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactFilterAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactFilterView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyContactFilterFragment extends BaseFragmentV2 implements IMyContactFilterView {

    RecyclerView mRvCompany;

    @Inject
    IMyContactFilterPresenter mFilterPresenter;

    /**
     * The adapter receives this exact list once, so updates must refill it in place, not replace
     * it.
     */
    private ArrayList<Company> mCompanyList = new ArrayList<>();
    private ContactFilterAdapter mContactFilterAdapter;
    /**
     * This one instance is shared with the adapter, the host activity and event listeners. It is
     * mutated on each click, never recreated.
     */
    private ContactFilter mContactFilter = new ContactFilter();

    @Override
    protected void initInjector() {
        // Dagger injection must run first because bindPresenter and initData use mFilterPresenter.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_contact_filter;
    }

    @Override
    protected void setView() {
        mRvCompany.setLayoutManager(new LinearLayoutManager(mActivity));
        mContactFilterAdapter = new ContactFilterAdapter(mActivity, mCompanyList, mContactFilter);
        mRvCompany.setAdapter(mContactFilterAdapter);
        mContactFilterAdapter.setFilterItemClickListener(new ContactFilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onFilterClick(int type, Company company) {
                mContactFilter.setType(type);
                mContactFilter.setCompany(company);
                mContactFilterAdapter.notifyDataSetChanged();
                // The host is told only when it is a MyContactActivity; the event below is posted
                // for any host.
                if (mActivity instanceof MyContactActivity) {
                    ((MyContactActivity) mActivity).updateFilter(mContactFilter);
                }
                MDEventBus.getBus().post(new ContactFilterEvent(mContactFilter));
            }
        });

    }

    @Override
    protected IPresenter bindPresenter() {
        return mFilterPresenter;
    }

    @Override
    protected void initData() {
        mFilterPresenter.initCompanyList();
    }

    @Override
    public void updateCompany(List<Company> companyList) {
        mCompanyList.clear();
        // The list is refilled in place so the adapter's reference stays valid. A null companyList
        // makes addAll throw NullPointerException.
        mCompanyList.addAll(companyList);
        mContactFilterAdapter.notifyDataSetChanged();
    }
}
