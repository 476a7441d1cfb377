package com.lorbedor.presentation.ui.task.event;

/**
 * Carries a project's stage config (0: only admins may edit stages, 1: every member may) to the
 * stage board.
 */
public class EventLoadProjectStageConfig {
    public int stageConfig;
}
