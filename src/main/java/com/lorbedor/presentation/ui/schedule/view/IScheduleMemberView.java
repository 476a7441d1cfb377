package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * The schedule member view, as its presenter sees it.
 */
public interface IScheduleMemberView extends IBaseView {
    void showRepeatSelectDialog(Callback callback);

    void showData(List<IScheduleUser> list);

    void gotoAddressBookSelectPage(String sourceId, String sourceName, ArrayList<Contact> contacts);
}
