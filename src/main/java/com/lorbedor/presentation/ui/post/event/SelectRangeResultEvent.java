/*
 * Carries the result of a range selection: the chosen group and project ids, optionally their
 * PostGroupVM lists, and a flag for selecting oneself. The three constructors add fields in steps.
 * Any field a constructor does not take stays null or false.
 */
package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.util.ArrayList;

public class SelectRangeResultEvent {
    public ArrayList<String> mSelectedGroupIdList;
    public ArrayList<String> mSelectedProjectIdList;
    public ArrayList<PostGroupVM> mSelectedGroupVmList;
    public ArrayList<PostGroupVM> mSelectedProjectVmList;
    //是否选择自己
    public boolean isSelectMySelf;

    /**
     * Leaves both PostGroupVM lists null and isSelectMySelf false, so receivers must null-check
     * the VM lists.
     */
    public SelectRangeResultEvent(ArrayList<String> selectedGroupList, ArrayList<String> selectedProjectList){
        mSelectedGroupIdList = selectedGroupList;
        mSelectedProjectIdList = selectedProjectList;
    }

    public SelectRangeResultEvent(ArrayList<String> selectedGroupIdList, ArrayList<String> selectedProjectIdList,
                                  ArrayList<PostGroupVM> selectedGroupVmList, ArrayList<PostGroupVM> selectedProjectVmList){
        mSelectedGroupIdList = selectedGroupIdList;
        mSelectedProjectIdList = selectedProjectIdList;
        mSelectedGroupVmList = selectedGroupVmList;
        mSelectedProjectVmList = selectedProjectVmList;
    }

    public SelectRangeResultEvent(ArrayList<String> selectedGroupIdList, ArrayList<String> selectedProjectIdList,
                                  ArrayList<PostGroupVM> selectedGroupVmList, ArrayList<PostGroupVM> selectedProjectVmList,
                                  boolean isSelectMySelf){
        // The lists are stored by reference, not copied, so later changes by the sender show up in
        // the event.
        mSelectedGroupIdList = selectedGroupIdList;
        mSelectedProjectIdList = selectedProjectIdList;
        mSelectedGroupVmList = selectedGroupVmList;
        mSelectedProjectVmList = selectedProjectVmList;
        this.isSelectMySelf = isSelectMySelf;
    }
}
