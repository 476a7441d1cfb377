/*
 * A parent row of an expandable list that holds post groups under one range. Only the COMMON type
 * starts expanded, and a due range shows no children.
 */
package com.lorbedor.presentation.ui.post.model;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SetRange extends ParentListItem {

    public int mSetType;
    public String mName;
    public boolean isDue;
    List<PostGroupVM> mPostGroupVMList = new ArrayList<>();

    public SetRange(int setType, String name, List<PostGroupVM> postGroupVMList, boolean isDue) {
        mSetType = setType;
        mName = name;
        mPostGroupVMList = postGroupVMList;
        this.isDue = isDue;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return mSetType == SetType.COMMON;
    }

    @Override
    public List<PostGroupVM> getChildItemList() {
        // A null list or a due range yields a new empty list, so the stored list is kept but not
        // shown.
        if (mPostGroupVMList == null || isDue) {
            return new ArrayList<>();
        }
        return mPostGroupVMList;
    }

    /**
     * Source-retained int constants for mSetType; nothing checks that a passed value is one of
     * them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SetType {
        int COMMON = 1;
        int PERSONAL = 2;
        int PROJECT = 3;
    }
}
