package com.lorbedor.presentation.ui.other.event;

public class EventCloseRichEditor {
}
