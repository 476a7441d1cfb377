/*
 * Holds task-list filter and sort choices in mutable public fields, passes them between Android
 * components as a Parcelable, and builds new instances through the nested Builder. Different
 * screens use separate default checks and resets: a global group (checkIsDefault, getFilterCount,
 * reset), a project group that also covers subtask sort, custom field options and charge ids, a
 * stage-view check, and a colleague pair. The counting methods report how many criteria differ
 * from their defaults, and each criterion counts once however many tags or options it holds. The
 * int codes in the @interface blocks at the end are the values these checks compare against.
 */
package com.lorbedor.domain.viewdata.task.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.facebook.stetho.common.ArrayListAccumulator;
import com.lorbedor.data.model.net.task.SelectCustomOptions;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskFilter implements Parcelable {
    /**
     * Sentinel projectId; the global default check, the count and reset compare against it with
     * TextUtils.equals.
     */
    public static final String TASK_FILTER_PROJECT_ALL = "all";

    public int filterType;
    public String projectId = TASK_FILTER_PROJECT_ALL;
    public String tFolderId;    //项目任务列表文件夹id
    public String stageId;
    /**
     * Can be null after unparcelling if a null list was written, and every method here null-checks
     * it before use.
     */
    public List<TaskTagVM> mTagVMList = new ArrayList<>();
    public String other;
    public int classifys;
    public String isTop;
    public int status;
    public String completeTime;
    public String keywords;
    public int sort;
    public int subTaskSort;//子任务的排序
    public boolean isStar;
    /**
     * Only its size matters to the project and stage checks; any entry at all makes them report
     * custom filtering.
     */
    public List<SelectCustomOptions> selectCustomList = new ArrayList<>();
    /**
     * Catalogue of custom field options per folder; resetForProject keeps its entries and clears
     * only their isSelected flags, and none of the default checks or counts read it.
     */
    public List<TaskOptionsInFolder> allCustomList = new ArrayListAccumulator<>();
    /**
     * Checks use TextUtils.isEmpty, so both empty and null mean no charge filter.
     */
    public String mChargeIds = "";
    /**
     * Takes a Structure code; in this class it is only written to and read back from the parcel.
     */
    private int mStructure = Structure.NORMAL_LIST;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field there must change this too, or every later value lands in the wrong
     * field.
     */
    protected TaskFilter(Parcel in) {
        projectId = in.readString();
        tFolderId = in.readString();
        stageId = in.readString();
        filterType = in.readInt();
        mTagVMList = in.createTypedArrayList(TaskTagVM.CREATOR);
        other = in.readString();
        classifys = in.readInt();
        isTop = in.readString();
        status = in.readInt();
        completeTime = in.readString();
        keywords = in.readString();
        sort = in.readInt();
        subTaskSort = in.readInt();
        isStar = in.readByte() != 0;
        selectCustomList = in.createTypedArrayList(SelectCustomOptions.CREATOR);
        allCustomList = in.createTypedArrayList(TaskOptionsInFolder.CREATOR);
        mChargeIds = in.readString();
        mStructure = in.readInt();
    }

    /**
     * The tag list is taken by reference, not copied. subTaskSort, tags and the custom lists are
     * not copied, so a built filter has subTaskSort 0 until resetForProject sets it to 1.
     */
    private TaskFilter(Builder builder) {
        projectId = builder.projectId;
        tFolderId = builder.tFolderId;
        stageId = builder.stageId;
        filterType = builder.filterType;
        mTagVMList = builder.mTagVMList;
        status = builder.status;
        other = builder.other;
        classifys = builder.classifys;
        isTop = builder.isTop;
        sort = builder.sort;
        completeTime = builder.completeTime;
        keywords = builder.keywords;
        isStar = builder.isStar;
        subTaskSort = builder.subTaskSort;
        mChargeIds = builder.chargeIds;
    }

    /**
     * Copies mTagVMList into a new list (items are shared), so clearing tags on the copy leaves the original.
     * tFolderId is copied, but custom lists, subTaskSort and mStructure fall back to defaults.
     */
    public TaskFilter clone() {
        return new Builder()
                .projectId(projectId)
                .chargeIds(mChargeIds)
                .tFolderId(tFolderId)
                .stageId(stageId)
                .filterType(filterType)
                .tagList(mTagVMList == null ? null : new ArrayList<>(mTagVMList))
                .status(status)
                .other(other)
                .classifys(classifys)
                .isTop(isTop)
                .sort(sort)
                .completeTime(completeTime)
                .keywords(keywords)
                .isStar(isStar)
                .build();
    }

    /**
     * Returns true only when projectId is the sentinel, there are no tags, status is 0 (UNFINISH),
     * filterType is ALL and sort is LAST_MODIFIED. For example, the same filter with sort PRIORITY
     * (0) returns false. Custom lists, charge ids and subtask sort are ignored.
     */
    public boolean checkIsDefault() {
        boolean isDefault = true;
        boolean isChanged = true;
        //自己的任务
        isChanged &= TextUtils.equals(projectId, TASK_FILTER_PROJECT_ALL);
        //无标签
        isChanged &= mTagVMList == null || mTagVMList.size() == 0;
        //未完成
        isChanged &= status == 0;
        isChanged &= filterType == FilterType.ALL;
        //时间排序
        isChanged &= sort == Sort.LAST_MODIFIED;
        if (isChanged) {
            isDefault = true;
        } else {
            isDefault = false;
        }

        return isDefault;
    }


    /**
     * Counts differing criteria among project, tags, status and filterType. Sort is not counted,
     * so a filter that differs only in sort counts 0 while checkIsDefault returns false. Example:
     * another projectId plus two tags gives 2.
     */
    public int getFilterCount() {
        int count = 0;
        //自己的任务
        if (!TextUtils.equals(projectId, TASK_FILTER_PROJECT_ALL)) {
            count++;
        }
        //无标签
        if (mTagVMList != null && mTagVMList.size() > 0) {
            count++;
        }
        //未完成
        if (status != 0) {
            count++;
        }
        if (filterType != FilterType.ALL) {
            count++;
        }
        return count;
    }

    /**
     * Restores exactly the fields checkIsDefault examines, so it returns true afterwards; custom
     * lists, charge ids and subTaskSort are left as they were.
     */
    public void reset() {
        projectId = TASK_FILTER_PROJECT_ALL;
        // Clears the existing list in place, so any holder of the same instance sees it emptied,
        // while a clone keeps its own copy.
        if (mTagVMList == null) {
            mTagVMList = new ArrayList<>();
        } else {
            mTagVMList.clear();
        }
        status = 0;
        filterType = FilterType.ALL;
        sort = Sort.LAST_MODIFIED;
    }

    /**
     * Restores every field checkIsDefaultForProject tests, so it returns true afterwards;
     * projectId, tFolderId and stageId are kept.
     */
    public void resetForProject(){
        if (mTagVMList == null) {
            mTagVMList = new ArrayList<>();
        } else {
            mTagVMList.clear();
        }
        if (selectCustomList == null){
            selectCustomList = new ArrayList<>();
        }else {
            selectCustomList.clear();
        }
        if (allCustomList == null){
            allCustomList = new ArrayList<>();
        }else {
            // Keeps the option catalogue and only unselects each option in each folder.
            for (TaskOptionsInFolder taskOptionsInFolder : allCustomList){
                for (TaskProjectOption taskProjectOption:taskOptionsInFolder.options){
                    if (taskProjectOption.isSelected){
                        taskProjectOption.isSelected = false;
                    }
                }
            }
        }
        status = 0;
        sort = Sort.LAST_MODIFIED;
        // 1 is the subtask sort that the project check and project count treat as the default.
        subTaskSort = 1;
        filterType = FilterType.ALL;
        mChargeIds = "";

    }

    /**
     * Unlike checkIsDefault, this also requires subTaskSort 1, no selected custom options and no
     * charge ids, but it ignores projectId.
     */
    public boolean checkIsDefaultForProject() {
        boolean isDefault = true;
        //未完成
        isDefault &= status == 0;
        isDefault &= filterType == FilterType.ALL;
        //时间排序
        isDefault &= sort == Sort.LAST_MODIFIED;

        isDefault &= subTaskSort == 1;
        //无标签
        isDefault &= mTagVMList == null || mTagVMList.size() == 0;

        isDefault &= selectCustomList == null || selectCustomList.size() == 0;

        isDefault &= TextUtils.isEmpty(mChargeIds);

        return isDefault;
    }

    /**
     * Counts the same seven criteria checkIsDefaultForProject tests, so it returns 0 exactly when
     * that method returns true. For example, sort PRIORITY plus subTaskSort 2 plus one charge id
     * gives 3.
     */
    public int getProjectTaskListFilterCount() {
        int count = 0;
        if (status != 0) {
            //已筛选
            ++count;
        }
        if (filterType != FilterType.ALL) {
            //已筛选
            ++count;
        }
        if (sort != Sort.LAST_MODIFIED) {
            //已排序
            ++count;
        }
        if (subTaskSort != 1) {
            //已排序
            ++count;
        }
        if (mTagVMList != null && mTagVMList.size() > 0) {
            //已标签
            ++count;
        }
        if (selectCustomList != null && selectCustomList.size() > 0) {
            //自定义字段
            ++count;
        }
        if (!TextUtils.isEmpty(mChargeIds)) {
            //已有负责人
            ++count;
        }
        return count;
    }

    /**
     * Same as checkIsDefaultForProject except that subTaskSort is not checked.
     */
    public boolean checkIsDefaultStageView() {
        boolean isDefault = true;
        //未完成
        isDefault &= status == 0;
        isDefault &= filterType == FilterType.ALL;
        //时间排序
        isDefault &= sort == Sort.LAST_MODIFIED;
        //无标签
        isDefault &= mTagVMList == null || mTagVMList.size() == 0;
        isDefault &= selectCustomList == null || selectCustomList.size() == 0;
        isDefault &= TextUtils.isEmpty(mChargeIds);

        return isDefault;
    }

    public String getSelectOptions(){

        // Replaces every square bracket in the list's toString form with a brace, including any
        // inside an element's own toString; an empty list gives {}.
        String optionString = selectCustomList.toString().replace("[","{").replace("]","}");
        return optionString;
    }


    /**
     * Gathers values for a new TaskFilter with its own defaults (status UNFINISH, classifys -1,
     * subTaskSort 1, chargeIds empty). It is itself Parcelable with a field order separate from
     * TaskFilter's.
     */
    public static final class Builder implements Parcelable {
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
        public boolean isStar;

        private String projectId = TASK_FILTER_PROJECT_ALL;
        private String tFolderId;
        private String stageId;
        private int filterType = FilterType.ALL;
        private List<TaskTagVM> mTagVMList = new ArrayList<>();
        private int status = Status.UNFINISH;
        /**
         * Written to and read from the builder's parcel, but build never passes it to TaskFilter.
         */
        private String tags;
        private String other;
        private int classifys = -1;
        private String isTop;
        private int sort = Sort.LAST_MODIFIED;
        /**
         * It has no setter, so it changes only through the parcel constructor, and build does not
         * copy it.
         */
        private int subTaskSort = 1;
        private String completeTime;
        private String keywords;
        private String chargeIds;

        public Builder() {
            chargeIds = "";
        }

        /**
         * Must read in the order the builder's writeToParcel writes, which differs from
         * TaskFilter's parcel order, so mixing the two formats misreads the fields.
         */
        protected Builder(Parcel in) {
            isStar = in.readByte() != 0;
            projectId = in.readString();
            tFolderId = in.readString();
            stageId = in.readString();
            filterType = in.readInt();
            mTagVMList = in.createTypedArrayList(TaskTagVM.CREATOR);
            status = in.readInt();
            tags = in.readString();
            other = in.readString();
            classifys = in.readInt();
            isTop = in.readString();
            sort = in.readInt();
            subTaskSort = in.readInt();
            completeTime = in.readString();
            keywords = in.readString();
            chargeIds = in.readString();
        }

        public TaskFilter build() {
            return new TaskFilter(this);
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder tFolderId(String tFolderId) {
            this.tFolderId = tFolderId;
            return this;
        }

        public Builder stageId(String stageId) {
            this.stageId = stageId;
            return this;
        }

        public Builder filterType(int filterType) {
            this.filterType = filterType;
            return this;
        }

        /**
         * Stores the given list itself, and build hands that same instance to the filter.
         */
        public Builder tagList(List<TaskTagVM> taskTagList) {
            this.mTagVMList = taskTagList;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder tags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder other(String other) {
            this.other = other;
            return this;
        }

        public Builder classifys(int classifys) {
            this.classifys = classifys;
            return this;
        }

        public Builder isTop(String isTop) {
            this.isTop = isTop;
            return this;
        }

        public Builder sort(int sort) {
            this.sort = sort;
            return this;
        }

        public Builder completeTime(String completeTime) {
            this.completeTime = completeTime;
            return this;
        }

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder isStar(boolean isStar) {
            this.isStar = isStar;
            return this;
        }

        public Builder chargeIds(String chargeIds) {
            this.chargeIds = chargeIds;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
            dest.writeString(this.projectId);
            dest.writeString(this.tFolderId);
            dest.writeString(this.stageId);
            dest.writeInt(this.filterType);
            dest.writeTypedList(this.mTagVMList);
            dest.writeInt(this.status);
            dest.writeString(this.tags);
            dest.writeString(this.other);
            dest.writeInt(this.classifys);
            dest.writeString(this.isTop);
            dest.writeInt(this.sort);
            dest.writeInt(this.subTaskSort);
            dest.writeString(this.completeTime);
            dest.writeString(this.keywords);
            dest.writeString(this.chargeIds);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.tFolderId);
        dest.writeString(this.stageId);
        dest.writeInt(this.filterType);
        dest.writeTypedList(this.mTagVMList);
        dest.writeString(this.other);
        dest.writeInt(this.classifys);
        dest.writeString(this.isTop);
        dest.writeInt(this.status);
        dest.writeString(this.completeTime);
        dest.writeString(this.keywords);
        dest.writeInt(this.sort);
        dest.writeInt(this.subTaskSort);
        dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.selectCustomList);
        dest.writeTypedList(this.allCustomList);
        dest.writeString(this.mChargeIds);
        dest.writeInt(this.mStructure);
    }

    public static final Creator<TaskFilter> CREATOR = new Creator<TaskFilter>() {
        public TaskFilter createFromParcel(Parcel source) {
            return new TaskFilter(source);
        }

        public TaskFilter[] newArray(int size) {
            return new TaskFilter[size];
        }
    };

    /**
     * With showProjectFilter true, default means filterType MY_CHARGE and status UNFINISH;
     * otherwise only status UNFINISH is required and filterType is ignored.
     */
    public boolean checkIsDefaultForColleague(boolean showProjectFilter) {
        if (showProjectFilter) {
            return filterType == FilterType.MY_CHARGE && status == Status.UNFINISH;
        } else {
            return status == Status.UNFINISH;
        }
    }

    /**
     * Always sets status to UNFINISH, and sets filterType to ALL only when fromColleague is true;
     * every other field is left unchanged.
     */
    public void resetForCoolleague(boolean fromColleague) {
        status = Status.UNFINISH;
        if (fromColleague) {
            filterType = FilterType.ALL;
        }
    }

    /**
     * LAST_MODIFIED is the sort that every default check and reset in this class treats as the
     * default.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sort {
        int PRIORITY = 0;
        int CHARACTER = 1;
        int EXPIRE_DATE = 2;
        int CREATE_TIME = 3;
        int PROJECT = 4;
        int CHARGER = 5;
        int FINISH_TIME = 8;
        int LAST_MODIFIED = 10;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int MY_PARTICIPATE = 1;
        int MY_CHARGE = 2;
        int MY_ENTRUST = 3;
        int ALL = 6;
        int COOPERATE = 7;
        int STAR = 8;
    }

    /**
     * UNFINISH is 0, so the status == 0 tests above compare against it, and the Builder also
     * starts at UNFINISH.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int FINISH = 1;
        int UNFINISH = 0;
        int NOTSTART = 2;//待开始
        int DOING = 3;//进行中
        int OVERNOTSTART = 4;//超期未完成
        int EXPIREUNFINISH = 5;//即将到期未完成
        int ALL = -1;//全部
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Structure {
        int NORMAL_LIST = 0;
        int WITH_FOLDER_NAME = 1;
        int PERSONAL_SETTING = 2;
    }
}
