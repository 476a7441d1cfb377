package com.lorbedor.presentation.ui.cooperation.event;

public class EventNeedRefreshCardData {
}
