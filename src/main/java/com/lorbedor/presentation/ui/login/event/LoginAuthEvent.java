package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.data.model.local.CurUser;

public class LoginAuthEvent {
    public CurUser mCurUser = new CurUser();
    public boolean isCanceled;
}
