/*
 * Holds the choices for where a post can be shared: shared groups, personal groups and projects,
 * each kept as a list of wrappers, plus the name of the picked personal group. The setters turn
 * null into an empty list, so the three lists are never null and the size getters never
 * dereference null.
 */
package com.lorbedor.domain.viewdata.post.vm;

import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PostSelectableRangeVM extends ViewModel<PostSelectableRange> {
    /**共享*/
    private List<PostGroupVM> mCommonPostGroupVMList = new ArrayList<>();
    /**个人群组*/
    private List<PostGroupVM> mPersonalPostGroupVMList = new ArrayList<>();
    private String mSelectedPersonGroupName;
    private List<PostProjectVM> mPostProjectVMList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up here.
     */
    public void setCommonPostGroupVMList(List<PostGroupVM> commonPostGroupVMList) {
        mCommonPostGroupVMList = commonPostGroupVMList;
        if (commonPostGroupVMList == null) {
            mCommonPostGroupVMList = new ArrayList<>();
        }
    }

    public void setPersonalPostGroupVMList(List<PostGroupVM> personalPostGroupVMList) {
        mPersonalPostGroupVMList = personalPostGroupVMList;
        if (personalPostGroupVMList == null) {
            mPersonalPostGroupVMList = new ArrayList<>();
        }
    }

    public void setPostProjectVMList(List<PostProjectVM> postProjectVMList) {
        mPostProjectVMList = postProjectVMList;
        if (postProjectVMList == null) {
            mPostProjectVMList = new ArrayList<>();
        }
    }

    public int getProjectSize() {
        return mPostProjectVMList.size();
    }

    public int getPersonalSize() {
        return mPersonalPostGroupVMList.size();
    }

    public int getCommonSize() {
        return mCommonPostGroupVMList.size();
    }

    /**
     * Returns the held list, so edits made by the caller change this object's contents.
     */
    public List<PostGroupVM> getCommonPostGroupVMList() {
        return mCommonPostGroupVMList;
    }

    public List<PostGroupVM> getPersonalPostGroupVMList() {
        return mPersonalPostGroupVMList;
    }

    public List<PostProjectVM> getPostProjectVMList() {
        return mPostProjectVMList;
    }

    public String getSelectedPersonGroupName() {
        return mSelectedPersonGroupName;
    }

    public void setSelectedPersonGroupName(String selectedPersonGroupName) {
        mSelectedPersonGroupName = selectedPersonGroupName;
    }
}
