/*
 * Hosts the post-filter screens as child fragments in one container. It starts with
 * PostFilterFragment and stacks the type, time and group pages on top of it through the child
 * fragment manager's back stack. Each child is given this fragment as its IPostFilterContainerView
 * so it can ask for navigation. Page instances are cached in fields and cleared when their
 * back-stack entry is popped, so the next visit builds a fresh one; the link between entry and
 * field is each page's simple class name. No presenter is bound, and setView does nothing.
 */
package com.lorbedor.presentation.ui.post;

import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class PostFilterContainerFragment extends BaseFragmentV2 implements IPostFilterContainerView {
    /**
     * Starts as an empty PostFilter. PostFilterContainerFragmentBundler's Parser.into can replace
     * it with the filter from the arguments, and this object is handed to PostFilterFragment when
     * that page is first created.
     */
    public PostFilter mPostFilter = new PostFilter();

    private PostFilterFragment mPostFilterFragment;
    private PostFilterGroupFragment mPostFilterGroupFragment;
    private PostFilterTimeFragment mPostFilterTimeFragment;
    private PostFilterTypeFragment mPostFilterTypeFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The root page is created once and then reused. replace, not add, puts it in the
        // container without a back-stack entry, so it stays when gotoPreviousPage empties the
        // stack.
        if (mPostFilterFragment == null) {
            mPostFilterFragment = Bundler.postFilterFragment().mPostFilter(mPostFilter).create();
            mPostFilterFragment.setPostFilterContainerView(this);
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, mPostFilterFragment)
                .commit();
    }

    @Override
    public void gotoFilterTypePage() {
        // Unlike the other pages, the type page is built anew on every call, even if one is
        // already cached.
        mPostFilterTypeFragment = Bundler.postFilterTypeFragment().create();
        mPostFilterTypeFragment.setPostFilterContainerView(this);
        gotoPage(mPostFilterTypeFragment);
    }

    @Override
    public void gotoFilterTimePage() {
        if (mPostFilterTimeFragment == null) {
            mPostFilterTimeFragment = Bundler.postFilterTimeFragment().create();
            mPostFilterTimeFragment.setPostFilterContainerView(this);
        }
        gotoPage(mPostFilterTimeFragment);
    }

    @Override
    public void gotoFilterProjectPage(PostProjectVM postProjectVM) {
        if (mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        // One group fragment serves both project and personal lists; here it gets the chosen
        // project and that project's groups.
        mPostFilterGroupFragment.setPostProjectVM(postProjectVM);
        ArrayList<PostGroupVM> groupVMs = (ArrayList<PostGroupVM>) postProjectVM.getGroups();
        mPostFilterGroupFragment.setPostGroupVMList(groupVMs);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    public void gotoFilterPersonalPage(List<PostGroupVM> postGroupVMs) {
        if (mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        // Clearing the project keeps one set by an earlier gotoFilterProjectPage from staying on
        // the reused fragment.
        mPostFilterGroupFragment.setPostProjectVM(null);
        mPostFilterGroupFragment.setPostGroupVMList(postGroupVMs);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_container;
    }

    @Override
    public boolean gotoPreviousPage() {
        // Pops one entry and returns true when any page sits above the root; returns false when
        // only the root page remains.
        int stackSize = getChildFragmentManager().getBackStackEntryCount();
        if (stackSize > 0) {
            // The top entry's name is the simple class name given in gotoPage, so these literals
            // must match the page class names. If a page class is renamed without updating them,
            // its cached field is no longer cleared when it is popped.
            String fragmentTag = getChildFragmentManager().getBackStackEntryAt(stackSize - 1).getName();
            if ("PostFilterTypeFragment".equals(fragmentTag)) {
                mPostFilterTypeFragment = null;
            } else if ("PostFilterTimeFragment".equals(fragmentTag)) {
                mPostFilterTimeFragment = null;
            } else if ("PostFilterGroupFragment".equals(fragmentTag)) {
                mPostFilterGroupFragment = null;
            }
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void gotoPage(Fragment fragment) {
        // add keeps earlier pages underneath rather than replacing them. Naming the entry after
        // the class is what lets gotoPreviousPage tell which cached field to clear.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }
}
