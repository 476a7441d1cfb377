package com.lorbedor.presentation.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.util.push.PushEntity;

import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * The home screen's tab host, shared by the new and the old home activity: messages, cooperation,
 * apps, contacts and mine, one fragment each, switched by the bottom tab bar.
 */
public abstract class HomeTabsActivity extends BaseActivityV2 implements IHomeView {
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_COOPERATION = 1;
    public static final int TAB_APPS = 2;
    public static final int TAB_CONTACTS = 3;
    public static final int TAB_MINE = 4;
    private static final int[] TAB_IDS = {R.id.tv_home_tab_message, R.id.tv_home_tab_cooperation,
            R.id.tv_home_tab_apps, R.id.tv_home_tab_contacts, R.id.tv_home_tab_mine};
    private static final int[] TAB_TITLES = {R.string.home_tab_message, R.string.home_tab_cooperation,
            R.string.home_tab_apps, R.string.home_tab_contacts, R.string.home_tab_mine};

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private final TextView[] mTabViews = new TextView[TAB_IDS.length];
    private int mCurrentTab = -1;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected void setView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            mTabViews[i] = (TextView) findViewById(TAB_IDS[i]);
            mTabViews[i].setText(TAB_TITLES[i]);
            mTabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == mCurrentTab) {
                        onTabReselected(index);
                    } else {
                        selectTab(index);
                    }
                }
            });
        }
        selectTab(getStartTab());
    }

    /**
     * The tab opened first: the tab index handed over by the caller, or messages.
     */
    protected abstract int getStartTab();

    protected void onTabReselected(int index) {
    }

    protected Fragment createFragment(int index) {
        switch (index) {
            case TAB_COOPERATION:
                return Bundler.newCooperationFragmentV5().create();
            case TAB_APPS:
                return Bundler.homeApkTabFragment().create();
            case TAB_CONTACTS:
                return Bundler.addressBookFragment(0).create();
            case TAB_MINE:
                return Bundler.myFragment().create();
            case TAB_MESSAGE:
            default:
                return Bundler.newMessageTabFragment().create();
        }
    }

    public void selectTab(int index) {
        if (index < 0 || index >= TAB_IDS.length) {
            index = TAB_MESSAGE;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0 && mFragments[mCurrentTab] != null) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.fl_home_content, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < mTabViews.length; i++) {
            if (mTabViews[i] != null) {
                mTabViews[i].setSelected(i == index);
            }
        }
        mCurrentTab = index;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Opens the chat of a push that started this screen.
     */
    protected void handlePushEntity(PushEntity pushEntity) {
        if (pushEntity != null && pushEntity.session != null) {
            gotoChatView(pushEntity.session);
        }
    }

    private NewMessageTabFragment getMessageTabFragment() {
        return mFragments[TAB_MESSAGE] instanceof NewMessageTabFragment ? (NewMessageTabFragment) mFragments[TAB_MESSAGE] : null;
    }

    @Override
    public void hideContactFab() {
        NewMessageTabFragment fragment = getMessageTabFragment();
        if (fragment != null) {
            fragment.hideContactFab();
        }
    }

    @Override
    public void showAddContactFab() {
        NewMessageTabFragment fragment = getMessageTabFragment();
        if (fragment != null) {
            fragment.showAddContactFab();
        }
    }

    @Override
    public void hideQuickFam() {
        NewMessageTabFragment fragment = getMessageTabFragment();
        if (fragment != null) {
            fragment.hideQuickFam();
        }
    }

    @Override
    public void showQuickFam() {
        NewMessageTabFragment fragment = getMessageTabFragment();
        if (fragment != null) {
            fragment.showQuickFam();
        }
    }

    @Override
    public void renderNavigationView() {
        for (int i = 0; i < mTabViews.length; i++) {
            if (mTabViews[i] != null) {
                mTabViews[i].setSelected(i == mCurrentTab);
            }
        }
    }

    @Override
    public void gotoChatView(Session session) {
        Bundler.chatActivity(session).start(this);
    }

    @Override
    public void showAddContactDialog(List<Company> companies) {
        if (companies == null || companies.isEmpty()) {
            showMsg(R.string.no_company_to_invite);
            return;
        }
        Bundler.inviteWorkmateActivity(companies.get(0).companyId, getClass()).start(this);
    }

    @Override
    public void renderCompany(List<CompanyVM> companies) {
    }

    @Override
    public void updateMessageCount(int count) {
        TextView tab = mTabViews[TAB_MESSAGE];
        if (tab == null) {
            return;
        }
        String title = getString(R.string.home_tab_message);
        tab.setText(count > 0 ? title + " (" + (count > 99 ? "99+" : String.valueOf(count)) + ")" : title);
    }
}
