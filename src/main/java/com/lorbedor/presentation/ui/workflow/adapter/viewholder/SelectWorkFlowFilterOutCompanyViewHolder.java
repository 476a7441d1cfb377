/*
 * Shows one company group in the workflow app filter: a company name over a nested vertical list
 * of its apps. The constructor gives the inner RecyclerView a LinearLayoutManager and one
 * SelectWorkFlowFilterAppAdapter built on mDataList and the click listener. bind then refills that
 * same list and passes the selected app id to the adapter.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterAppAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;

import java.util.ArrayList;

public class SelectWorkFlowFilterOutCompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectWorkFlowFilterAppAdapter mAdapter;
    private final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener mOnAppSelectClickListener;
    /**
     * Passed to the adapter once in the constructor; bind empties and refills this same instance
     * instead of creating a new list.
     */
    private final ArrayList<HomeApp> mDataList = new ArrayList<>();


    public SelectWorkFlowFilterOutCompanyViewHolder(ViewGroup parent, SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_app_out_company, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mOnAppSelectClickListener = onAppSelectClickListener;
        mAdapter = new SelectWorkFlowFilterAppAdapter(mDataList, mOnAppSelectClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(HomeProjectApps homeProjectApps, String selectId) {
        // A null or empty project name sets an empty label, so a recycled row does not keep the
        // previous company's name.
        if (!TextUtils.isEmpty(homeProjectApps.projectName)) {
            mTvCompany.setText(homeProjectApps.projectName);
        } else {
            mTvCompany.setText("");
        }
        mDataList.clear();
        mDataList.addAll(homeProjectApps.projectApps);
        mAdapter.setSelectId(selectId);
    }
}
