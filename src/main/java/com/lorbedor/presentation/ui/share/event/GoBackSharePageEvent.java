package com.lorbedor.presentation.ui.share.event;

public class GoBackSharePageEvent {
}
