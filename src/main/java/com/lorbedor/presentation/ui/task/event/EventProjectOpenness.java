/*
 * Plain event carrying visibility settings: an int visibility, group ids and group names as
 * strings, and a list of selected groups.
 */
package com.lorbedor.presentation.ui.task.event;

import java.util.List;

public class EventProjectOpenness {

    public String groups;
    public String groupNames;
    public int visibility;
    public List<String> selectedGroup;

    /**
     * Stores the list reference as given, so later changes the caller makes to that list also show
     * here.
     */
    public EventProjectOpenness(String groups, int visibility, String groupNames, List<String> selectedGroup) {
        this.groupNames = groupNames;
        this.groups = groups;
        this.visibility = visibility;
        this.selectedGroup = selectedGroup;
    }
}
