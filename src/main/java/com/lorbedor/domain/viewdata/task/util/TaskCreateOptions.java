package com.lorbedor.domain.viewdata.task.util;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import java.util.ArrayList;
import java.util.Date;

/**
 * What the user chose on the task creation screen. A fixed company, folder or stage was given by
 * the screen that opened it and cannot be changed.
 */
public class TaskCreateOptions {

    public String title;
    public String description;
    public Contact chargeUser;
    public ArrayList<TaskMember> members = new ArrayList<>();
    public Company company;
    public boolean fixedCompany;
    public boolean isOnlyFriendCompany;
    public ProjectDetail folder;
    public boolean fixedFolder;
    public ProjectBoard stage;
    public boolean fixedStage;
    public String itemId;
    public Date startTime;
    public Date deadline;

    /**
     * A stage can be chosen only in a folder that has stages.
     */
    public boolean isShowStage() {
        return folder != null && folder.stages != null && folder.stages.size() > 0;
    }
}
