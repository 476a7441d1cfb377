/*
 * Shows a list of custom-page report components as a pager of report detail fragments that the
 * user cannot swipe. The component list comes from WeakDataHolder under
 * CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY. The start index, admin flag and app id come from the launch
 * extras through Bundler.inject. setView turns each component into a WorkSheetReport, builds one
 * fragment per entry and registers this activity with each fragment, so the fragments move the
 * pager by calling goToPrevious and goToNext.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * 工作表报表预览页面
 */
public class CustomPageReportListViewPagerActivity extends BaseActivityV2 implements IWorkSheetReportDetailViewPagerView {

    /**
     * Key under which setView looks up the component list in WeakDataHolder; the list must be
     * stored under this key before the page is shown, or the pager stays empty.
     */
    public static final String CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY = "custom_page_report_detail_list_key";
    /**
     * Filled by ButterKnife.bind in onCreate through the ViewBinder, from R.id.view_pager.
     */
    ControllableScrollViewPager mViewPager;

    // 列表数据
    public ArrayList<CustomPageData.CustomPageComponent> mList = new ArrayList<>();
    // 当前定位到的page位置
    int mCurrentIndex;
    // 是否是管理员
    boolean mIsAdminOrOwner;
    /**
     * App id from the launch extras, passed on to every report fragment.
     */
    String mAppId;

    /**
     * Fragments and titles are parallel lists: entry i of each belongs to entry i of mList.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    // 分页适配器
    private HomePagerAdapter mAdapter;

    public CustomPageReportListViewPagerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_report_viewpager;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into mCurrentIndex, mIsAdminOrOwner and mAppId; keys that are
        // absent leave the field defaults (0, false, null).
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // The cast is unchecked. If the holder returns null, mList becomes null and the size
            // check below leaves the pager with no pages.
            mList = (ArrayList<CustomPageData.CustomPageComponent>) WeakDataHolder.getInstance()
                    .getData(CUSTOM_PAGE_REPORT_DETAIL_LIST_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Swiping is off, so moving between reports goes through the goToPrevious and goToNext
        // callbacks.
        mViewPager.setScrollEnabled(false);
        // The adapter is built on the still-empty lists; they are filled below and then
        // notifyDataSetChanged is called.
        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        if (mList != null && mList.size() > 0) {
            for (CustomPageData.CustomPageComponent customPageComponent : mList) {
                WorkSheetReport workSheetReport = new WorkSheetReport();
                // The component's value becomes the report id.
                workSheetReport.id = customPageComponent.value;
                // Without a detail object, only the id is set and the tab title falls back to "".
                if (customPageComponent.mWorkSheetReportDetail != null) {
                    workSheetReport.name = customPageComponent.mWorkSheetReportDetail.name;
                    workSheetReport.displaySetup = customPageComponent.mWorkSheetReportDetail.displaySetup;
                    workSheetReport.reportType = customPageComponent.mWorkSheetReportDetail.reportType;
                    workSheetReport.particleSizeType = customPageComponent.mWorkSheetReportDetail.particleSizeType;
                    workSheetReport.rangeType = customPageComponent.mWorkSheetReportDetail.rangeType;
                    workSheetReport.rangeValue = customPageComponent.mWorkSheetReportDetail.rangeValue;
                    workSheetReport.mWorkSheetReportDetail = customPageComponent.mWorkSheetReportDetail;
                }
                // indexOf gives the position of the first equal element. For three entries [a, b,
                // c], a is flagged first and c last; a single entry is both first and last.
                WorkSheetReportDetailFragment workSheetReportDetailFragment = Bundler.workSheetReportDetailFragment(workSheetReport, "")
                        .mIsAdminOrOwner(mIsAdminOrOwner)
                        .mTemplateEntity(null)
                        .isFirstTable(mList.indexOf(customPageComponent) == 0)
                        .isLastTable(mList.indexOf(customPageComponent) == mList.size() - 1)
                        .mAppId(mAppId)
                        .create();
                // Lets the fragment call back into this activity for previous/next navigation.
                workSheetReportDetailFragment.setWorkSheetReportDetailViewPagerView(this);
                mFragments.add(workSheetReportDetailFragment);
                mTitles.add(customPageComponent.mWorkSheetReportDetail != null ? customPageComponent.mWorkSheetReportDetail.name : "");
            }
            mAdapter.notifyDataSetChanged();
            // Keeps one neighbouring page on each side alive.
            mViewPager.setOffscreenPageLimit(1);

            // 定位到指定的位置
            if (mCurrentIndex >= 0 && mCurrentIndex < mFragments.size()) {
                // mCurrentIndex is 0 when no index was passed. An out-of-range value, such as 5
                // with three fragments, is ignored, and the pager stays on its first page.
                mViewPager.setCurrentItem(mCurrentIndex);
            }
        }
    }


    @Override
    public void renderData(WorkSheetReportListData workSheetReportListData) {

    }

    @Override
    public void goToPrevious() {
        try {
            // On page 0 the target would be -1, so nothing changes.
            if (mViewPager.getCurrentItem() - 1 >= 0) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToNext() {
        try {
            // 如果不是最后一个视图
            if (mViewPager.getCurrentItem() + 1 < mAdapter.getCount()) {
                // With three pages and the current index at 2, 3 < 3 fails and the pager stays on
                // the last page.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
