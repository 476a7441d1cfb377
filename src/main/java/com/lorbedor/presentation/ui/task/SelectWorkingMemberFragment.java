/*
 * Shows the people a task can be assigned to within one company, as pages in a ViewPager under a
 * tab strip. initData asks the presenter for collaborators only, or for collaborators and
 * subordinates, depending on the company id. loadCompleteData then builds two titled pages with
 * visible tabs, and loadOnlyMemberData builds a single page and hides the tab strip. mCompany and
 * mFromClass come from the fragment arguments through Bundler.inject and are passed on to each
 * child fragment.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectWorkingMemberFragment extends BaseFragmentV2 implements ISelectWorkingMemberView {
    /**
     * Must be set before initData runs, because initData reads companyId without a null check.
     */
    Company mCompany;
    @Inject
    ISelectWorkingMemberPresenter mPresenter;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    List<Fragment> mFragments = new ArrayList<>();
    private BasePagerAdapter mAdapter;
    Class mFromClass;
    /**
     * Index 0 is set in initData and index 1 only in loadCompleteData, so on the single-page path
     * titles[1] stays null.
     */
    private String[] titles = new String[2];

    @Override
    protected void setView() {
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return this.mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_working_member;
    }

    @Override
    protected void initData() {
        titles[0] = getString(R.string.work_with_me);

        // Personal projects or a missing company id only load collaborators; otherwise subordinates too
        if ("project_mine".equals(mCompany.companyId) || TextUtils.isEmpty(mCompany.companyId)) {
            this.mPresenter.getWorkingWithMe();

        } else {
            this.mPresenter.getWorkingWithMeAndSubordinate(mCompany.companyId);
        }
    }

    @Override
    public void loadCompleteData(List<Contact> list, TeamWorkMemberCollection collection) {
        mTabLayout.setWhiteTabStyle();
        titles[1] = getString(R.string.my_subordinate);
        // Pages are added in the same order as titles: collaborators first, subordinates second.
        mFragments.add(Bundler.workingWithListFragment(mCompany, collection, mFromClass).create());
        // The cast requires the contact list to be an ArrayList.
        mFragments.add(Bundler.subordinateFragment(mCompany,mFromClass).list((ArrayList<Contact>) list).create());
        this.mAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, titles);
        this.mViewPager.setAdapter(this.mAdapter);
        this.mTabLayout.setViewPager(this.mViewPager);
    }

    @Override
    public void loadOnlyMemberData() {
        mTabLayout.setVisibility(View.GONE);
        // The collaborator data is taken from mPresenter.getResponse(), because this callback
        // receives none.
        mFragments.add(Bundler.workingWithListFragment(mCompany, mPresenter.getResponse(), mFromClass).create());
        this.mAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, titles);
        this.mViewPager.setAdapter(this.mAdapter);
        this.mTabLayout.setViewPager(this.mViewPager);
    }
}
