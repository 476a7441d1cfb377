/*
 * Shows a project's company jobs as a list the user can tick on and off, and reports the current
 * selection to a listener after each change. The arguments mSelectJobs and mProjectId arrive
 * through Bundler.inject. initData asks the presenter for the project's jobs, and the presenter
 * answers through renderJobs, which appends them to mAllJobs, the list the adapter shares. Jobs
 * already in mSelectJobs are locked, so taps on them change nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectJobAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectJobView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectJobFragment extends BaseFragmentV2 implements ISelectJobView {

    @Inject
    ISelectJobPresenter mPresenter;
    ArrayList<CompanyJob> mSelectJobs;
    String mProjectId;
    RecyclerView mRecyclerView;
    RecyclerViewFastScroller mFastScroller;
    ImageView mIvIcon;
    TextView mTvErrorMessage;
    LinearLayout mLlEmpty;
    Unbinder unbinder;
    /**
     * The adapter holds this same list instance, so adding to it and calling notifyDataSetChanged
     * is how new or changed jobs reach the screen.
     */
    ArrayList<CompanyJob> mAllJobs = new ArrayList<>();
    private OnJobClickChangedListener mOnJobClickChangedListener;
    private SelectJobAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectJobAdapter(mAllJobs);
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A job whose id appears in mSelectJobs cannot be toggled, so a tap on it neither
                // changes the list nor notifies the listener.
                if(checkInSelected(mAllJobs.get(position).job_id))
                    return;
                // Flips the tapped job's flag, then gives the listener a freshly built list of
                // every job now flagged; taps on jobs 0 and 2 yield a two-element list, and a
                // second tap on job 0 leaves just job 2.
                mAllJobs.get(position).isSelected = !mAllJobs.get(position).isSelected;
                mAdapter.notifyDataSetChanged();
                if(mOnJobClickChangedListener != null){
                    mOnJobClickChangedListener.onClickChanged(getSelectedJobs());
                }
            }
        });
    }

    /**
     * Builds a new list on each call by filtering mAllJobs on isSelected, keeping adapter order.
     */
    private ArrayList<CompanyJob> getSelectedJobs(){
        ArrayList<CompanyJob> selectJobs = new ArrayList<>();
        for(CompanyJob job: mAllJobs){
            if(job.isSelected){
                selectJobs.add(job);
            }
        }
        return selectJobs;
    }

    private boolean checkInSelected(String jobId){
        // With a null or empty mSelectJobs, no job is locked.
        if(mSelectJobs != null && mSelectJobs.size() > 0){
            for(CompanyJob job:mSelectJobs){
                if(job.job_id.equals(jobId))
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        mPresenter.getCompanyJobs(mProjectId);
    }

    @Override
    public void renderJobs(List<CompanyJob> jobs) {
        // Adds the delivered jobs after any already in mAllJobs and redraws the whole list.
        mAllJobs.addAll(jobs);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields through SelectJobFragment$$ViewBinder; the returned unbinder is
        // kept so that onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_role_job;
    }

    public interface OnJobClickChangedListener{
        void onClickChanged(ArrayList<CompanyJob> selectJobs);
    }

    public void setOnJobClickChangedListener(OnJobClickChangedListener onJobClickChangedListener) {
        mOnJobClickChangedListener = onJobClickChangedListener;
    }
}
