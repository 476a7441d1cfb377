package com.lorbedor.presentation.ui.app.event;

/**
 * The user cancelled installing an app from the app library.
 */
public class EventCalcenInstallAppLibrary {
}
