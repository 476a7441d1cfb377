/*
 * Hosts a stack of filter and sort pages inside fl_container. setView places the main
 * WorksheetRecordFilterFragment at the bottom, and the enter methods add sort or option pages on
 * top with back-stack entries. Each page gets this fragment as its container, so it can call
 * goBack, gotoFirstPage and getFilter. mClass, mId and mControls are passed to every page this
 * fragment creates. setControls and updateTemplate replace mControls and also forward it to the
 * main page if one exists.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

@SuppressWarnings("ConstantConditions,NullableProblems")
public class WorksheetRecordFilterContainerFragment extends BaseFragmentV2 implements IWorksheetRecordFilterContainerView {

    Class mClass;

    String mId;

    ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Lets setView find the main page again after the child fragment manager restores it, so a
     * second copy is not added.
     */
    private static final String TAG_FILTER_PAGE = "worksheet_record_filter";

    private WorksheetRecordFilterFragment mWorksheetRecordFilterFragment;
    private WorksheetRecordSortFragment mRecordSortFragment;
    private WorksheetRecordSortFragment2 mRecordSortFragment2;
    private WorksheetRecordFilterFragment2 mRecordFilterFragment2;

    FrameLayout mFlContainer;

    /**
     * Only the main page is updated in place. Sort pages receive mControls when they are built.
     */
    public void setControls(ArrayList<WorksheetTemplateControl> mControls) {
        this.mControls = mControls;
        if (mWorksheetRecordFilterFragment != null) {
            mWorksheetRecordFilterFragment.setControls(mControls);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Lookup order is the held reference, then a page restored under TAG_FILTER_PAGE, then a
        // new page built from the arguments.
        if (mWorksheetRecordFilterFragment == null) {
            mWorksheetRecordFilterFragment = (WorksheetRecordFilterFragment) getChildFragmentManager().findFragmentByTag(TAG_FILTER_PAGE);
        }
        if (mWorksheetRecordFilterFragment == null) {
            mWorksheetRecordFilterFragment = Bundler.worksheetRecordFilterFragment(mClass, mId, mControls).create();
        }
        // Runs on every setView, including when the page is reused.
        mWorksheetRecordFilterFragment.setContainerView(this);
        mWorksheetRecordFilterFragment.resetState();
        // The first page is added without a back stack entry, so popping never removes it. It is
        // added only when it is not already there.
        if (!mWorksheetRecordFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorksheetRecordFilterFragment, TAG_FILTER_PAGE).commit();
        }
    }

    @Override
    public void enterSortFragment(WorksheetRecordFilter filter) {
        // Each call builds a new page, and the field keeps only the latest one.
        mRecordSortFragment = Bundler.worksheetRecordSortFragment(mClass, mId, mControls).create();
        mRecordSortFragment.setContainerView(this);
        mRecordSortFragment.setSortValue(filter);
        // With a back-stack entry, goBack removes this page and shows the one beneath it.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mRecordSortFragment).addToBackStack(null).commit();
    }

    @Override
    public void enterSortFragment2(String title,String[] items, int sortType, int defaultSelectPosition) {
        // defaultSelectPosition is set on the builder apart from the required arguments, which are
        // class, id, items, sortType and title.
        mRecordSortFragment2 = Bundler.worksheetRecordSortFragment2(mClass, mId, items, sortType,title)
                .mDefaultSelectPosition(defaultSelectPosition)
                .create();
        mRecordSortFragment2.setContainerView(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mRecordSortFragment2).addToBackStack(null).commit();
    }

    @Override
    public void enterFilterFragment2(ArrayList<TaskProjectOption> list, String title,int matchType,int filterType) {
        mRecordFilterFragment2 = Bundler.worksheetRecordFilterFragment2( mClass, mId,list,title,matchType,filterType)
                .create();
        mRecordFilterFragment2.setContainerView(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mRecordFilterFragment2).addToBackStack(null).commit();
    }

    public void updateTemplate(ArrayList<WorksheetTemplateControl> controls) {
        this.mControls = controls;
        if (mWorksheetRecordFilterFragment != null) {
            mWorksheetRecordFilterFragment.updateTemplate(controls);
        }
    }


    @Override
    public void gotoFirstPage() {
        // Two entries mean two pages sit above the main page, so two pops are needed to reach it;
        // otherwise a single pop is made. For example, main page plus sort page plus option page
        // gives two entries and two pops.
        if (getChildFragmentManager().getBackStackEntryCount() == 2) {
            goBack();
            goBack();
        } else {
            goBack();
        }
    }

    @Override
    public void goBack() {
        // The main page has no entry, so the guard leaves it in place when nothing is stacked
        // above it.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public WorksheetRecordFilter getFilter() {
        // setView must have run first, since that is where the main page is set.
        return mWorksheetRecordFilterFragment.getFilter();
    }

    @Override
    public void reset() {

    }
}
