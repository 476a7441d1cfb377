package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the schedule home screen. roleType 0 is the user's own calendar, 1 a colleague's.
 */
public class SchedulePagePresenter extends BasePresenter<ISchedulePageView> implements ISchedulePagePresenter {

    private static final int UNCONFIRMED_PAGE_SIZE = 100;

    private CompanyViewData mCompanyViewData;

    private ScheduleViewData mScheduleViewData;

    private int mRoleType;

    private boolean mHasCompanies;

    private ArrayList<ScheduleCategoryVM> mSelectedCategories;

    public SchedulePagePresenter(CompanyViewData companyViewData, ScheduleViewData scheduleViewData) {
        mCompanyViewData = companyViewData;
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int roleType) {
        mRoleType = roleType;
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mHasCompanies = companies != null && companies.size() > 0;
                    }
                });
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }

    /**
     * Shows the number of unconfirmed invitations as the subtitle of the user's own calendar.
     */
    @Override
    public void loadUnreadCount() {
        if (mRoleType != 0) {
            return;
        }
        mScheduleViewData.getUnconfirmedEvents(1, UNCONFIRMED_PAGE_SIZE)
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onNext(List<ScheduleDetailVM> list) {
                        int count = list == null ? 0 : list.size();
                        mView.updateSubTitle(count > 0 ? getString(R.string.x_unconfirmed, count) : "");
                    }
                });
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }

    @Override
    public void getScheduleSubscribeUrl() {
        mScheduleViewData.getSubscriptionUrl()
                .compose(this.<ScheduleUrl>bindToDestroyEvent())
                .compose(RxUtil.<ScheduleUrl>common(mView))
                .subscribe(new SimpleSubscriber<ScheduleUrl>() {
                    @Override
                    public void onNext(ScheduleUrl scheduleUrl) {
                        if (scheduleUrl != null && !TextUtils.isEmpty(scheduleUrl.subscriptionUrl)) {
                            mView.getSubscribeUrlSuccess(scheduleUrl.subscriptionUrl);
                        }
                    }
                });
    }

    @Override
    public ArrayList<ScheduleCategoryVM> getSelectedCategories() {
        return mSelectedCategories;
    }

    @Subscribe
    public void onScheduleSelectCategoryEvent(ScheduleSelectCategoryEvent event) {
        if (event.mScheduleCategoryVMs != null) {
            mSelectedCategories = event.mScheduleCategoryVMs;
        }
    }

    /**
     * Colleagues picked on the page opened by gotoContactSelectPage.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (!event.check(ScheduleActivity.class, "") || event.mSelectedContactList == null
                || event.mSelectedContactList.isEmpty()) {
            return;
        }
        mView.gotoColleaguesSchedule(new ArrayList<Contact>(event.mSelectedContactList));
    }
}
