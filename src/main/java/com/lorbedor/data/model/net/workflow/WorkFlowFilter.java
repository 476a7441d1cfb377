/*
 * Carries the filter state for the workflow lists: handle result, status result, selected app,
 * creator, time range and a to-do type. isDefault tells, per list type, whether every criterion
 * that list uses still holds its default value. reset and reset(type) restore those defaults. The
 * whole state is parceled so the filter can be passed between screens.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc  : 工作流列表筛选
 * </pre>
 */
public class WorkFlowFilter implements Parcelable {

    /**
     * Source-only list-type codes passed to isDefault and reset(type); Wait_approval (6) and
     * Wait_Input (7) follow the commented ones.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        //已处理
        int ALRAEDY_HANDLE = 0;
        //已查阅
        int ALRAEDY_LOOK = 1;
        //我创建的完成
        int ALRAEDY_MYCREATED_COMPLETE = 2;
        //待我处理
        int Wait_Handle = 3;
        //待我查阅
        int Wait_look = 4;
        //我创建的
        int My_Create = 5;

        int Wait_approval = 6;

        int Wait_Input = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HandleResult {
        //全部
        int ALL = 0;
        //已填写
        int INPUTED = 1;
        //通过
        int PASSED = 2;
        //驳回
        int REFUSED = 3;
        //他人已填写
        int OTHER_INPUT = 4;
        //他人已审批
        int OTHER_APPROVAL = 5;
        //他人已签核
        int OTHER_SIGNED = 6;
    }

    /**
     * Codes for mDurationType; ThreeMonth (2) is the default set by every constructor and by both
     * reset methods.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterDurationType {
        int OneMonth = 1;
        int ThreeMonth = 2;
        int SixMonth = 3;
        int ThieYear = 4;
        int LastYear = 5;
        int BeforeLastYear = 6;
    }



    //处理结果 0=全部、1=已填写、2=通过、3=驳回,4=他人已填写,5=他人已审批,6=他人已签核
    public int handleResult;
    //状态结果 0=全部、1=重新提交、2=审核中、3=完成(通过)、4=结束（不通过 作废 异常 还原取消，删除），只针对我创建的流程
    public int statusResult;
    //选中的app
    public HomeApp selectApp;
    //创建人列表
    public Contact createAccount;
    //选择的时间区间
    public int mDurationType ;
    //类型
    public int mToDoType = -100;

    public WorkFlowFilter() {
        mDurationType = FilterDurationType.ThreeMonth;
    }

    /**
     * Sets the to-do type directly; for example, new WorkFlowFilter(-1) with no app or creator
     * selected is already default for Wait_Handle.
     */
    public WorkFlowFilter(int toDoType) {
        mDurationType = FilterDurationType.ThreeMonth;
        mToDoType = toDoType;
    }

    /**
     * Each list type checks only its own criteria. The finished lists compare the result fields,
     * creator, app and range. The to-do lists compare mToDoType with a fixed code (-1, 5, 0, 4, 3)
     * plus creator and app, and ignore the range. Because the no-arg constructor leaves mToDoType
     * at -100, such a filter fails every to-do check until mToDoType is set.
     */
    public boolean isDefault(@FilterType int type) {
        switch (type) {
            case FilterType.ALRAEDY_HANDLE:
                return handleResult == 0
                        && selectApp == null
                        && createAccount == null
                        && mDurationType == FilterDurationType.ThreeMonth;
            case FilterType.ALRAEDY_LOOK:
                return selectApp == null
                        && createAccount == null
                        && mDurationType == FilterDurationType.ThreeMonth;
            case FilterType.ALRAEDY_MYCREATED_COMPLETE:
                return statusResult == 0
                        && createAccount == null
                        && mDurationType == FilterDurationType.ThreeMonth;
            case FilterType.Wait_Handle:
                return mToDoType == -1
                        && createAccount == null
                        && selectApp == null;
            case FilterType.Wait_look:
                return mToDoType == 5
                        && createAccount == null
                        && selectApp == null;
            // My_Create ignores createAccount, so choosing a creator alone keeps this list at its
            // default.
            case FilterType.My_Create:
                return mToDoType == 0
                        && selectApp == null;

            case FilterType.Wait_approval:
                return mToDoType == 4
                        && createAccount == null
                        && selectApp == null;
            case FilterType.Wait_Input:
                return mToDoType == 3
                        && createAccount == null
                        && selectApp == null;
        }
        // Codes outside FilterType fall through to false.
        return false;
    }

    /**
     * Clears the shared criteria but leaves mToDoType untouched.
     */
    public void reset() {
        handleResult = HandleResult.ALL;
        statusResult = 0;
        selectApp = null;
        createAccount = null;
        mDurationType = FilterDurationType.ThreeMonth;
    }

    /**
     * Does the same clearing as reset(), then restores the to-do code for Wait_Handle (-1),
     * Wait_look (5) and My_Create (0); any other type keeps the current mToDoType.
     */
    public void reset(@FilterType int type) {
        handleResult = HandleResult.ALL;
        statusResult = 0;
        selectApp = null;
        createAccount = null;
        mDurationType = FilterDurationType.ThreeMonth;
        switch (type) {
            case FilterType.Wait_Handle:
                mToDoType = -1;
                break;
            case FilterType.Wait_look:
                mToDoType = 5;
                break;
            case FilterType.My_Create:
                mToDoType = 0;
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mDurationType is written last, so a parcelled filter keeps the selected range. The write
     * order must match the constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.handleResult);
        dest.writeInt(this.statusResult);
        dest.writeParcelable(this.selectApp, flags);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.mToDoType);
        dest.writeInt(this.mDurationType);
    }

    /**
     * Reads the six values in the order writeToParcel writes them.
     */
    protected WorkFlowFilter(Parcel in) {
        mDurationType = FilterDurationType.ThreeMonth;
        this.handleResult = in.readInt();
        this.statusResult = in.readInt();
        this.selectApp = in.readParcelable(HomeApp.class.getClassLoader());
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mToDoType = in.readInt();
        this.mDurationType = in.readInt();
    }

    public static final Parcelable.Creator<WorkFlowFilter> CREATOR = new Parcelable.Creator<WorkFlowFilter>() {
        @Override
        public WorkFlowFilter createFromParcel(Parcel source) {
            return new WorkFlowFilter(source);
        }

        @Override
        public WorkFlowFilter[] newArray(int size) {
            return new WorkFlowFilter[size];
        }
    };
}
