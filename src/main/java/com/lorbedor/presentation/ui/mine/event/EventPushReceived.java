package com.lorbedor.presentation.ui.mine.event;

public class EventPushReceived {
}
