/*
 * Bundles what a project's workbench shows into one Parcelable so it can be passed as a unit: the
 * home app data, the unread count of pending workflow items, the record collection list and the
 * pending workflow list. The order is two nested parcelables, written with their class names, then
 * two typed lists. The parcel constructor and readFromParcel read back in that same order, so the
 * three methods must stay aligned.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;

import java.util.ArrayList;
import java.util.List;

public class AllWorkBenchByProject implements Parcelable {
    public HomeAppsOutDataV2 mHomeAppsOutDataV2;
    public WorkFlowUnreadCount mWorkFlowUnreadCount;//流程待办未读数量
    public List<RecordCollectionBean> recordCollectionList;
    public ArrayList<NewWorkflowDetailInfoEntity> mWorkFlowTodoList;//流程待办列表


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mHomeAppsOutDataV2, flags);
        dest.writeParcelable(this.mWorkFlowUnreadCount, flags);
        // A typed list stores only each element's fields, not its class, so reading it needs the
        // element type's CREATOR. A null list is written as length -1 and comes back null.
        dest.writeTypedList(recordCollectionList);
        dest.writeTypedList(mWorkFlowTodoList);
    }

    public void readFromParcel(Parcel source) {
        this.mHomeAppsOutDataV2 = source.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
        this.mWorkFlowUnreadCount = source.readParcelable(WorkFlowUnreadCount.class.getClassLoader());
        // This read must stay third to match the write order. Swapping it with the workflow list
        // would feed record data to the wrong CREATOR.
        recordCollectionList = source.createTypedArrayList(RecordCollectionBean.CREATOR);
        this.mWorkFlowTodoList = source.createTypedArrayList(NewWorkflowDetailInfoEntity.CREATOR);
    }

    public AllWorkBenchByProject() {
    }

    protected AllWorkBenchByProject(Parcel in) {
        this.mHomeAppsOutDataV2 = in.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
        this.mWorkFlowUnreadCount = in.readParcelable(WorkFlowUnreadCount.class.getClassLoader());
        recordCollectionList = in.createTypedArrayList(RecordCollectionBean.CREATOR);
        this.mWorkFlowTodoList = in.createTypedArrayList(NewWorkflowDetailInfoEntity.CREATOR);
    }

    public static final Creator<AllWorkBenchByProject> CREATOR = new Creator<AllWorkBenchByProject>() {
        @Override
        public AllWorkBenchByProject createFromParcel(Parcel source) {
            return new AllWorkBenchByProject(source);
        }

        @Override
        public AllWorkBenchByProject[] newArray(int size) {
            return new AllWorkBenchByProject[size];
        }
    };
}
