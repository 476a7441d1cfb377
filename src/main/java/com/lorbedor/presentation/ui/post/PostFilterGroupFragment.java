/*
 * Shows a list of post groups, lets the user pick one as the filter, and then navigates back. The
 * adapter wraps a list that is filled through setPostGroupVMList. checkGroupList notifies that
 * adapter, so setView must create the adapter first. checkGroupList marks as selected each group
 * equal to the listener's current choice. Tapping a row passes that group to setPostFilterGroup
 * before going back, and the back icon also goes back.
 */
package com.lorbedor.presentation.ui.post;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostFilterGroupAdapter;
import com.lorbedor.presentation.ui.post.view.IPostFilterPersonalView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PostFilterGroupFragment extends BasePostFilterFragment implements IPostFilterPersonalView {

    // Bound by PostFilterGroupFragment$$ViewBinder
    ImageView mIvBack;
    RecyclerView mRvFilterGroup;

    private PostFilterGroupAdapter mFilterGroupAdapter;
    /**
     * The adapter keeps this same list instance, so setPostGroupVMList refills it in place rather
     * than reassigning the field.
     */
    private List<PostGroupVM> mPostGroupVMList = new ArrayList<>();


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mFilterGroupAdapter = new PostFilterGroupAdapter(mActivity, mPostGroupVMList);
        mRvFilterGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvFilterGroup.setAdapter(mFilterGroupAdapter);
        mFilterGroupAdapter.setFilterGroupItemClickListener(new PostFilterGroupAdapter.OnFilterGroupItemClickListener() {
            @Override
            public void onFilterGroupClick(PostGroupVM postGroupVM) {
                setPostFilterGroup(postGroupVM);
                goBack();
            }
        });
        // Back clicks are delivered only until the fragment's destroy event.
        RxViewUtil.clicks(mIvBack)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        goBack();
                    }
                });
    }

    @Override
    protected void initData() {
        if(mPostFilterListener != null){
            checkGroupList();
        }
    }

    public void setPostGroupVMList(List<PostGroupVM> postGroupVMList) {
        // The adapter is not notified here, so the new rows appear on the next checkGroupList call
        // or refresh.
        mPostGroupVMList.clear();
        mPostGroupVMList.addAll(postGroupVMList);
    }

    @Override
    public void checkGroupList() {
        if(mPostGroupVMList != null && mPostFilterListener != null){
            PostGroupVM postGroupVM = mPostFilterListener.getSelectedPostGroup();
            for (PostGroupVM postGroup : mPostGroupVMList) {
                // Every group is reset, so a group that was selected earlier is cleared when the
                // selection moves elsewhere.
                if(postGroup.equals(postGroupVM)){
                    postGroup.setSelected(true);
                }else{
                    postGroup.setSelected(false);
                }
            }
            mFilterGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_group;
    }

    @Override
    public boolean isPersonalProject() {
        // This is true until a project is set, for example before setPostProjectVM is called or
        // after setPostProjectVM(null).
        return mPostProjectVM == null;
    }

    private PostProjectVM mPostProjectVM;

    public void setPostProjectVM(PostProjectVM postProjectVM) {
        this.mPostProjectVM = postProjectVM;
    }
}
