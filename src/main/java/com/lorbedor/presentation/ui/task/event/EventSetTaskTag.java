/*
 * Event carrying a task id and that task's tag view models. A receiver first calls check with its
 * own task id, then calls getTagList to get the tag data.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//当Task标签修改的时候,通知打开的所有界面。
public class EventSetTaskTag{
    private String mTaskId;
    private List<TaskTagVM> mTagVMList;

    public EventSetTaskTag(String taskId, List<TaskTagVM> tagVMList) {
        mTaskId = taskId;
        mTagVMList = tagVMList;
    }

    /**
     * Sorts the stored list in place by TaskTagVM's natural order, which also reorders the
     * caller's list because the reference is shared. It then maps each view model to its TaskTag
     * in that sorted order.
     */
    public List<TaskTag> getTagList(){
       List<TaskTag> list = new ArrayList<>();
        Collections.sort(mTagVMList);
       for(TaskTagVM tagVM : mTagVMList){
           list.add(tagVM.getData());
       }
       return list;
    }

    /**
     * TextUtils.equals compares by content and lets two null ids match.
     */
    public boolean check(String taskId){
        return  TextUtils.equals(taskId,mTaskId);
    }
}
