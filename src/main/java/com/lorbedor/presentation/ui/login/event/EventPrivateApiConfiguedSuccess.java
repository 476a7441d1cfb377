package com.lorbedor.presentation.ui.login.event;

public class EventPrivateApiConfiguedSuccess {
}
