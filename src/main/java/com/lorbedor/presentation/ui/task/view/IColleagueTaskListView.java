package com.lorbedor.presentation.ui.task.view;

/**
 * What the presenter asks of its screen; ColleagueTaskListActivity implements it.
 */
public interface IColleagueTaskListView extends IStarTaskListView {
}
