package com.lorbedor.presentation.ui.login.event;

public class RegisterAccountExistEvent {
    public String account;

    public RegisterAccountExistEvent(String account) {
        this.account = account;
    }
}
