package com.lorbedor.presentation.util.app;

/**
 * Fixed values of the app.
 */
public class MDConstant {
    /** Name of the pseudo department that stands for the current user's own department. */
    public static final String CurrentUserDepartmentName = "Current user's department";

    /** Name of the pseudo department that stands for the whole organisation. */
    public static final String AllGroupDepartmentName = "Whole organisation";

    private MDConstant() {
    }
}
