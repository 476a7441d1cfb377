/*
 * Shows a list of contacts in a vertical RecyclerView and reports a tapped contact on the event
 * bus as an EventTaskSelectWorkingWithMe carrying mFromClass, the contact, mCompany and true.
 * Pull-to-refresh is turned off, and the fragment has no presenter.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SubordinateAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SubordinateFragment extends BaseFragmentV2 {


    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    CommonEmptyLayout mLayoutNoData;

    ArrayList<Contact> list = new ArrayList<>();
    Company mCompany;
    Class mFromClass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subordinate;
    }

    @Override
    protected IPresenter bindPresenter() {
        // A null presenter means this fragment binds no presenter to the base class.
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);

    }

    @Override
    protected void setView() {
        mRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initData() {
        // An empty list shows the no-data layout and hides the RecyclerView, and a non-empty list
        // does the reverse; the adapter is built only in the non-empty case, so an empty list
        // never gets one.
        if(list.size() == 0) {
            mLayoutNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mLayoutNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            SubordinateAdapter adapter = new SubordinateAdapter(getActivity(), list);
            adapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact item) {
                    // mFromClass and mCompany are read at tap time, so the event carries whatever
                    // they hold at that moment.
                    EventTaskSelectWorkingWithMe event = new EventTaskSelectWorkingWithMe(mFromClass, item, mCompany, true);
                    MDEventBus.getBus().post(event);
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
        }
    }
}
