package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

/**
 * The schedule page view, as its presenter sees it.
 */
public interface ISchedulePageView extends IBaseView, IScheduleTitleView {
    void getSubscribeUrlSuccess(String url);

    void gotoColleaguesSchedule(ArrayList<Contact> colleagues);

    void gotoContactSelectPage();

    void updateSubTitle(String text);
}
