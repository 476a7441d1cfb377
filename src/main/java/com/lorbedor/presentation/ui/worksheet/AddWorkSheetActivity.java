/*
 * Screen for creating a worksheet. Once the window is initialized, it asks the injected presenter
 * for worksheet templates, and the view method loadWorksheetTemplate turns each industry into one
 * tab page of a ViewPager. The screen listens on the event bus from initInjector until onDestroy
 * and closes itself when an EventCreateWorksheetSuccess arrives.
 */
package com.lorbedor.presentation.ui.worksheet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddWorkSheetActivity extends BaseActivityV2
        implements IAddWorksheetView {

    String mId;

    String mProjectId, mProjectName;

    Class mClass;

    /**
     * Presenter 注入
     */
    @Inject
    IAddWorksheetPresenter mPresenter;

    TabLayout mTabLayout;
    ViewPager mViewPager;

    private BasePagerAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns the presenter that the DaggerWorkSheetComponent injection in initInjector fills.
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_work_sheet);
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        mPresenter.getWorksheetTemplate();
    }

    @Override
    public void loadWorksheetTemplate(ArrayList<IndustryEntity> entityList) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        // One fragment and one title are added per industry in the same order, so tab i shows the
        // page for entity i. Each page gets the industry id plus this screen's project id and
        // project name.
        for (IndustryEntity industryEntity : entityList) {
            Fragment fragment = Bundler.addWorksheetFragment(AddWorkSheetActivity.class, null, industryEntity.mIndustryId)
                    .mProjectId(mProjectId)
                    .mProjectName(mProjectName)
                    .create();
            fragmentList.add(fragment);
            titleList.add(industryEntity.mIndustryName);
        }
        mAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps every page other than the current one alive off screen. For example, four
        // industries give a limit of 3, so switching tabs does not rebuild pages.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    @Subscribe
    public void eventCreateWorksheetSuccess(EventCreateWorksheetSuccess event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
