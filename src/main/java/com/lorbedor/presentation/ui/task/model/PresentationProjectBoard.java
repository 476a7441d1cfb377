/*
 * Extends ProjectBoard with presentation state (a page flag, a new-task flag, a load-more flag and
 * a next page number) and acts as a Page of Task for the dragged view pager. The copy constructor
 * takes the stage, paging, count and charge fields from a ProjectBoard and copies its tasks into
 * this board's own list, so later clears or adds here leave the source list alone. Parcelling adds
 * isNewPage after whatever ProjectBoard writes.
 */
package com.lorbedor.presentation.ui.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.task.draggedViewpager.model.Page;

import java.util.ArrayList;
import java.util.List;

public class PresentationProjectBoard extends ProjectBoard implements Parcelable, Page<Task> {
    public boolean isNewPage = false;

    public PresentationProjectBoard() {
        tasks = new ArrayList<>();
    }

    public PresentationProjectBoard(ProjectBoard projectBoard) {
        this.stage_id = projectBoard.stage_id;
        this.stage_name = projectBoard.stage_name;
        this.pageIndex = projectBoard.pageIndex;
        // Creates tasks if ProjectBoard left it null, so the addAll below, getData and setData
        // have a list to work on. A null or empty source list leaves it empty.
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        if (projectBoard.tasks != null && projectBoard.tasks.size() > 0) {
            tasks.addAll(projectBoard.tasks);
        }
        this.order = projectBoard.order;
        this.hasMore = projectBoard.hasMore;
        this.taskCount = projectBoard.taskCount;
        this.chargeUserAccountId = projectBoard.chargeUserAccountId;
        this.chargerUser = projectBoard.chargerUser;
    }

    public boolean isNewCreateTask = false;
    /**
     * nextPage starts at 1.
     */
    public int nextPage = 1;
    public String chargeUserAccountId;
    public Contact chargerUser;
    public boolean showLoadMore = false;
    /**
     * Fixed string ids for the special boards, kept as constants so callers compare against one
     * value.
     */
    public static final String DONE_BOARD_ID = "-1";
    public static final String CREATE_NEW_BOARD_ID = "-2";
    public static final String ADD_NEW_STAGE_ID = "-3";

    @Override
    public List<Task> getData() {
        return tasks;
    }

    @Override
    public void setData(List<Task> data) {
        // If tasks is null the incoming data is dropped. Otherwise the same list object is cleared
        // and refilled, so a list returned earlier by getData shows the new contents. data must be
        // non-null.
        if (tasks != null) {
            tasks.clear();
            tasks.addAll(data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ProjectBoard's fields go first and isNewPage last, which matches the read order in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isNewPage ? (byte) 1 : (byte) 0);
    }

    protected PresentationProjectBoard(Parcel in) {
        super(in);
        // Read after super(in) has consumed ProjectBoard's fields. Any nonzero byte means true.
        this.isNewPage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PresentationProjectBoard> CREATOR = new Parcelable.Creator<PresentationProjectBoard>() {
        @Override
        public PresentationProjectBoard createFromParcel(Parcel source) {
            return new PresentationProjectBoard(source);
        }

        @Override
        public PresentationProjectBoard[] newArray(int size) {
            return new PresentationProjectBoard[size];
        }
    };
}
