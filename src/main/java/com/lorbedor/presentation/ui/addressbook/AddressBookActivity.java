/*
 * Hosts one fragment, chosen by the mPageType argument, in the fl_fragment container. Arguments
 * are injected in initInjector. initData then takes the support fragment manager and calls
 * startPage, which picks and commits the fragment and sets the title for some pages. Back presses
 * first close search in a MyGroupFragment, then pop the back stack or leave.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.List;

public class AddressBookActivity extends BaseActivityV2 {
    /**
     * Same id as the bound mFlFragment view; fragments are placed into this container.
     */
    private final static int FRAGMENT_CONTAINER_ID = R.id.fl_fragment;
    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment;
    @Arg
    int mPageType;
    @Arg
    Company mCompany;
    @Arg
    String mGroupId;
    @Arg
    boolean hasGroupOperatePermission;
    private FragmentManager mFragmentManager;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        mFragmentManager = getSupportFragmentManager();
        startPage();
    }

    @Override
    protected void setView() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    private void startPage() {
        Fragment fragment=null;
        // Values 0, 1, 2, 3 and 5 are handled. Any other value, such as 4, leaves fragment null,
        // so nothing is committed and the container stays empty. Page 3 also needs a non-null
        // mCompany, otherwise it shows nothing as well.
        switch (mPageType) {
            case 0:
                fragment = Bundler.addressBookFragment(0).create();
                break;
            case 1:
                fragment = Bundler.myContactFragment(0).create();
                setTitle(R.string.contact);
                break;
            case 2:
                fragment = Bundler.myGroupFragment(0).create();
                setTitle(R.string.my_group);
                break;
            case 3:
                if(mCompany != null) {
                    setShadowViewVisible(false);
                    setTitle(mCompany.getCompanyName());
                    fragment = Bundler.companyFragment(0, mCompany).create();
                }
                break;
            case 5:
                fragment = Bundler.groupMemberSelectFragment(mGroupId, hasGroupOperatePermission, 0).create();
                break;
        }

        if (fragment!=null){
            // replace removes any fragment already in the container, and this transaction is not
            // added to the back stack.
            mFragmentManager.beginTransaction().replace(FRAGMENT_CONTAINER_ID, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        //返回时要先把搜索控件隐藏
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if(fragments != null && fragments.size() > 0){
            // The last entry of getFragments() is taken as the top fragment.
            Fragment topFragment = fragments.get(fragments.size() - 1);
            if(topFragment instanceof MyGroupFragment){
                MyGroupFragment fragment = (MyGroupFragment) topFragment;
                if(fragment.isSearched()){
                    fragment.hideSearch();
                    return;
                }
            }

        }
        // Default back handling runs only when there was no back stack entry to pop.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
