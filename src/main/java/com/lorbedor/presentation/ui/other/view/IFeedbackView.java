package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;

public interface IFeedbackView extends IBaseView {
    void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event);
    void refreshNotifyView();
}
