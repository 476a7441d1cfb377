package com.lorbedor.presentation.ui.apk.event;

/**
 * Asks for the home page of the APK whose icon was tapped.
 */
public class EventOpenApk {
}
