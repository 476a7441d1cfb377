package com.lorbedor.presentation.ui.home.event;

public class EventJumpToAppLibraryFragment {
}
