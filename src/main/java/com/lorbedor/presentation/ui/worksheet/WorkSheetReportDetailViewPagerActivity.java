/*
 * Shows the reports of one worksheet as pages in a pager that the user cannot swipe, so pages
 * change only through goToPrevious and goToNext, which each page fragment calls back through the
 * view reference it is handed. Dagger supplies the presenter and Bundler copies the launch extras
 * into the fields in initInjector. setView then attaches an adapter over the shared fragment and
 * title lists, and initData asks the presenter for the report list using those extras. The
 * presenter answers through renderData, which builds one detail fragment per report, refreshes the
 * adapter and jumps to the requested start page.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class WorkSheetReportDetailViewPagerActivity extends BaseActivityV2
        implements IWorkSheetReportDetailViewPagerView
{
    String mWorkSheetId;
    boolean mIsPersonal;
    String mProjectId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Launch extra passed to the presenter as the loaded-size argument of getReportList; it stays
     * 0 when the intent does not carry it.
     */
    int mLoadedSize;
    /**
     * Page to show first once the reports arrive; renderData ignores it unless it falls within 0
     * to page count minus 1.
     */
    int mCurrentIndex;
    String mAppId;
    ControllableScrollViewPager mViewPager;
    @Inject
    IWorkSheetReportDetailViewPagerPresenter mPresenter;

    private HomePagerAdapter mAdapter;
    /**
     * The adapter holds these same list instances, so renderData adds to them in place and then
     * notifies the adapter instead of creating a new adapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<WorkSheetReport> mList = new ArrayList<>();

    @Override
    protected void initInjector()
    {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the intent extras into the fields above, so initData must run after this to see
        // the worksheet id and flags.
        Bundler.inject(this);
    }

    @Override
    protected void setView()
    {
        // Swiping is off, so the page fragments move the pager only through goToPrevious and
        // goToNext.
        mViewPager.setScrollEnabled(false);
        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initData()
    {
        // Loads asynchronously; the pages appear only when the presenter calls renderData back.
        mPresenter.getReportList(mWorkSheetId, mIsPersonal, mLoadedSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_worksheet_report_viewpager;
    }

    @Override
    protected boolean hasToolbar()
    {
        return false;
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    public void renderData(WorkSheetReportListData data)
    {
        // A null or empty report list leaves the pager with no pages and skips the adapter
        // refresh.
        mList = data.mReports;
        if (mList != null && mList.size() > 0)
        {
            for (WorkSheetReport worksheet : mList)
            {

                // Each fragment learns whether it is the first or last report by position, which
                // lets it decide whether previous and next make sense; with three reports, index 0
                // is first and index 2 is last.
                WorkSheetReportDetailFragment workSheetRecordFragment = Bundler.workSheetReportDetailFragment(worksheet, mWorkSheetId)
                        .mProjectId(mProjectId)
                        .mTemplateEntity(null)
                        .isFirstTable(mList.indexOf(worksheet) == 0)
                        .isLastTable(mList.indexOf(worksheet) == mList.size() - 1)
                        .mAppId(mAppId)
                        .create();
                // Gives the fragment the back reference it uses to call goToPrevious and goToNext
                // on this activity.
                workSheetRecordFragment.setWorkSheetReportDetailViewPagerView(this);
                mFragments.add(workSheetRecordFragment);
                mTitles.add(worksheet.name);
            }
            mAdapter.notifyDataSetChanged();
            // Keeps every report page alive, so moving between them never rebuilds a fragment;
            // with five reports the limit is 5.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            // Guards the jump: with four pages an index of 4 or -1 leaves the pager on page 0.
            if (mCurrentIndex >= 0 && mCurrentIndex < mFragments.size())
            {
                mViewPager.setCurrentItem(mCurrentIndex);
            }
        }
    }

    @Override
    public void goToPrevious()
    {
        try
        {
            // On page 0 the call does nothing, so the pager never wraps around to the last page.
            if (mViewPager.getCurrentItem() - 1 >= 0)
            {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void goToNext()
    {
        try
        {
            // Compares against the adapter count; on the last of three pages (index 2) the next
            // index 3 is not below 3, so nothing happens.
            if (mViewPager.getCurrentItem() + 1 < mAdapter.getCount())
            {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
