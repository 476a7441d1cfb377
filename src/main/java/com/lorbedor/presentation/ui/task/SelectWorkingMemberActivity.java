/*
 * Hosts the person picker for a task. After injection, the presenter loads companies, and
 * loadCompanies puts either one member picker or a company list into fragment_container. A company
 * picked from that list arrives as a CompanySelectEvent over the event bus; the activity then
 * swaps in a SelectWorkingMemberFragment for that company and changes the title. mFragmentStack
 * records the fragments shown so that back can return from the member picker to the company list.
 * The activity registers with the bus in setView and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberActivityView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SelectWorkingMemberActivity extends BaseActivityV2 implements ISelectWorkingMemberActivityView {
    /**
     * Filled in by Bundler.inject and passed unchanged to every SelectWorkingMemberFragment this
     * activity creates.
     */
    Class mFromClass;
    @Inject
    ISelectWorkingMemberActivityPresenter mPresenter;
    /**
     * Holds fragments in the order they were shown, so its top is the one currently in
     * fragment_container. When there is a company list, it sits at the bottom, which onBackPressed
     * relies on.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler.inject assigns mFromClass from the bundled arguments, after Dagger has set
        // mPresenter.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return this.mPresenter;
    }

    @Override
    protected void setView() {
        // Without this registration the @Subscribe methods receive no events. It is paired with
        // the unregister call in onDestroy.
        MDEventBus.getBus().register(this);
        resetTitle();
    }

    private void resetTitle() {
        setTitle(getString(R.string.select_person));
    }

    @Override
    protected void initData() {
        this.mPresenter.initData(true, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_working_member;
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Holds the simple class name. Together with the class, it is handed to CompanyListFragment
     * and later passed to event.check, so that an event is matched to this activity.
     */
    private final String TAG = getClass().getSimpleName();

    @Subscribe
    public void onSelectFinish(EventTaskSelectWorkingWithMe event) {
    }

    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent event) {
        // Only events for which check returns true for this class and TAG are handled here.
        if (event.check(SelectWorkingMemberActivity.class,TAG)) {
            if (event.mCompany.isMyFriendCompany()) {
                setTitle(getString(R.string.personal_project_with_friend));

            } else {
                setTitle(event.mCompany.getCompanyName());
            }
            SelectWorkingMemberFragment selectWorkingMemberFragment = Bundler.selectWorkingMemberFragment(event.mCompany,mFromClass).create();
            // replace is used rather than add, so the company list leaves the container while the
            // member picker is shown. The stack still holds the list so that back can restore it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, selectWorkingMemberFragment).commit();
            mFragmentStack.add(selectWorkingMemberFragment);
        }
    }


    @Override
    public void onBackPressed() {
        // With two entries (company list, then member picker), back pops the picker, restores the
        // default title and puts the list back. With one entry or none, the default back handling
        // runs.
        if (mFragmentStack.size() > 1) {
            mFragmentStack.pop();
            resetTitle();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragmentStack.peek()).commit();
        } else {
            super.onBackPressed();
        }
    }

    // A single company goes straight to its member picker; several companies show a company list first
    @Override
    public void loadCompanies(List<Company> list) {
        // An empty list adds no fragment, so the container stays empty.
        if (list.size() == 0) {
            return;
        }
        if (list.size() == 1) {
            SelectWorkingMemberFragment selectWorkingMemberFragment = Bundler.selectWorkingMemberFragment(list.get(0),mFromClass).create();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, selectWorkingMemberFragment).commit();
            mFragmentStack.add(selectWorkingMemberFragment);
        }
        if (list.size() > 1) {
            // The cast requires the presenter to pass an ArrayList; any other List implementation
            // throws ClassCastException.
            CompanyListFragment companyListFragment = Bundler.companyListFragment(SelectWorkingMemberActivity.class,TAG,(ArrayList<Company>) list).create();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, companyListFragment).commit();
            mFragmentStack.add(companyListFragment);
        }
    }
}
