/*
 * Screen that shows one tab per project template type, each backed by a template-list fragment,
 * and closes itself when an EventCreateProjectSuccess arrives on MDEventBus. initInjector lets
 * Dagger set mPresenter, then Bundler copies the launch arguments into mNotContainsCommonTemplate,
 * mProjectId and mAppId. setView registers with the bus, and initData asks the presenter to load
 * the template types. The presenter then hands the list to refreshView, which rebuilds the pager
 * and tabs. The bus registration made in setView is removed in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.view.INewAddProjectView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewAddProjectActivity extends BaseActivityV2 implements INewAddProjectView {

    boolean mNotContainsCommonTemplate;
    String mProjectId;
    String mAppId;

    TabLayout mTabLayout;
    ViewPager mViewPager;

    @Inject
    INewAddProjectPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // The three launch-argument fields are read by updateViewPagerTab, so they must be filled
        // before the presenter calls refreshView; otherwise every fragment gets null ids and no
        // type is filtered out.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        setTitle(R.string.new_add_project);
    }

    @Override
    protected void initData() {
        mPresenter.loadTemplateType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_project;
    }

    @Override
    public void refreshView(List<ProjectTemplateTypeData> list) {
        updateViewPagerTab(list);
    }

    private void updateViewPagerTab(List<ProjectTemplateTypeData> list) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (ProjectTemplateTypeData item : list) {
            // With the flag set, types whose id is "0" or "-1" get no tab. For example, ids "-1",
            // "0" and "5" produce one tab, for "5".
            if (mNotContainsCommonTemplate && (item.templateTypeId.equals("0") || item.templateTypeId.equals("-1"))) {
                continue;
            }
            // Each kept type adds one title and one fragment, so the two lists stay index-aligned,
            // as the adapter and tabs need.
            titleList.add(item.templateTypeName);
            Fragment fragment = Bundler.projectTemplatesListFragment(item.templateTypeName, item.templateTypeId)
                    .mProjectId(mProjectId)
                    .mAppId(mAppId)
                    .create();
            fragmentList.add(fragment);
        }
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(basePagerAdapter);
        // Keeps every page except the visible one alive, so 3 fragments give a limit of 2. With 0
        // or 1 fragment the value is -1 or 0, which ViewPager raises to its default of 1.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        // setupWithViewPager builds the tabs from the adapter's page titles, which is why the
        // title for each fragment is taken from the same template type.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        //项目创建成功后关闭本页
        finish();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
