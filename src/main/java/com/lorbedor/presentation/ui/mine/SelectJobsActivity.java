/*
 * Lists company jobs for one project so the user can pick one, on top of a load-more list base
 * class. If the launch extras carried a non-empty jobs list, those jobs are shown at once as view
 * models and no further page is expected; otherwise the base class loads data through the
 * presenter after onBeforeLoadData has passed it the project id. A tapped row or the header row is
 * reported on the event bus as a SelectJobEvent, and the screen then closes.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.mine.adapter.SelectJobsAdapterItem;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectJobsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectJobsActivity extends BaseLoadMoreActivity<CompanyJobVM> implements ISelectJobsView{

    @Inject
    ISelectJobsPresenter mPresenter;
    @Arg
    String mProjectId;
    @Arg
    ArrayList<CompanyJob> mJobs;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }
    @Override
    protected void onBeforeLoadData() {
        // Gives the presenter the project id; initData calls this on the preloaded path too, so
        // the presenter knows the project even when it loads nothing.
        mPresenter.setProjectId(mProjectId);
    }

    @Override
    protected void initData() {
        // A null or empty list falls through to the base class, which loads the jobs through the
        // presenter.
        if(mJobs != null && mJobs.size() > 0){
            onBeforeLoadData();
            mList.clear();
            mList.addAll(VMUtil.toVMList(mJobs, CompanyJobVM.class));
            mAdapter.notifyDataSetChanged();
            // Marks that no further page exists, since the passed list is the whole data set.
            getLoadMorePresenter().setHasMorePage(false);
        }else{
            super.initData();
        }
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.select_job);
        mAdapter.setOnItemClickListener(new OnItemClickListener<CompanyJobVM>() {
            @Override
            public void onItemClick(CompanyJobVM data, int position) {
                // The header added below takes adapter position 0, so rows are shifted by one: the
                // first job arrives as position 1 and is read from mList index 0.
                MDEventBus.getBus().post(new SelectJobEvent(mList.get(position - 1).getData()));
                finish();
            }
        });

        LinearLayout mHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_select_job_header, null);
        RxViewUtil.clicks(mHeader)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The header row posts an event with no job and closes, in the same way as
                        // a row tap.
                        MDEventBus.getBus().post(new SelectJobEvent(null));
                        finish();
                    }
                });
        mAdapter.addHeaderView(mHeader);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new SelectJobsAdapterItem();
    }
    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields from the launch extras after Dagger has set mPresenter;
        // onBeforeLoadData reads both of them.
        Bundler.inject(this);
    }
}
