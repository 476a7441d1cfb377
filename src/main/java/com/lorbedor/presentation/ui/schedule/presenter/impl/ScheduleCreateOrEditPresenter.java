/*
 * Drives the screen that creates or edits a calendar schedule. It holds one ScheduleDetailVM as
 * the working copy, builds a SchedulePageData from it for the view, and writes the edited page
 * data back into it before saving. init must run first: it registers with the event bus, sets the
 * view type and default date that getSchedulePageData reads, and loads companies before the view
 * renders; destroy unregisters. saveDataRemote validates the page, copies its fields through
 * setScheduleDetail and sends the create or edit request. Category and reminder changes in edit
 * mode, and the privacy and sharing toggles, go out on their own requests, while event-bus
 * subscribers handle category picks, member changes and the exit event.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class ScheduleCreateOrEditPresenter extends BasePresenter<IScheduleCreateOrEditView> implements IScheduleCreateOrEditPresenter {

    /**
     * Source of the schedule requests: create, edit, and the single-field updates for privacy,
     * sharing, category and reminder.
     */
    private ScheduleViewData mScheduleViewData;
    /**
     * Used only in init, to learn whether the user belongs to any company.
     */
    private CompanyViewData mCompanyViewData;

    /**
     * Working copy of the schedule. Page edits are written into its ScheduleDetail before each
     * save, and the member-change event can replace it with another instance.
     */
    private ScheduleDetailVM mScheduleDetailVM;

    /**
     * 0 builds a create page and 1 builds an edit page from the loaded detail. saveDataRemote and
     * the remote category and reminder updates also test for 1.
     */
    private int mViewType;
    /**
     * Day string in yyyy-MM-dd that moves the default start day. It is set only when init receives
     * a non-empty value.
     */
    private String mDefaultDate;

    /**
     * Set from the company load in init. It stays false until onNext runs, and also when the list
     * is null or empty.
     */
    private boolean mHasCompanies;

    /**
     * 记录上一次有效的结束时间戳，当体验时间选择器时，若体验有误，则还原该值
     */
    private Calendar mLastValidEndTime = Calendar.getInstance();
    /**
     * Passed together with mId into the create and edit success events.
     */
    private Class mClass;
    private String mId;

    public ScheduleCreateOrEditPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void setScheduleDescription(String description) {
        if (mScheduleDetailVM == null || mScheduleDetailVM.getData() == null) return;
        mScheduleDetailVM.getData().description = description;
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contacts, String defaultDate,
                     int viewType, String description, Class clazz, String id) {
        mClass = clazz;
        mId = id;
        // This registration pairs with the unregister in destroy. The @Subscribe methods below
        // receive events only between the two calls.
        MDEventBus.getBus().register(this);
        // A detail with no user gets the current user as its creating account before the page data
        // is built.
        if (scheduleDetailVM.getUser() == null) {
            scheduleDetailVM.getData().createAccount = getCurUser();
        }
        // These fields are stored before getSchedulePageData runs, because it reads mViewType,
        // mDefaultDate and mScheduleDetailVM.
        mScheduleDetailVM = scheduleDetailVM;
        mViewType = viewType;
        if(!TextUtils.isEmpty(defaultDate)) {
            mDefaultDate = defaultDate;
        }
        // Preselected contacts become members. addScheduleUser skips any member already present,
        // so a repeated contact is added once.
        if (contacts != null) {
            for(Contact contact : contacts) {
                addScheduleUser(new ScheduleUser(contact));
            }
        }
        SchedulePageData schedulePageData = getSchedulePageData();
        // A passed-in description overrides both the detail and the page copy, in edit mode as
        // well as create mode.
        if (!TextUtils.isEmpty(description)) {
            mScheduleDetailVM.getData().description = description;
            schedulePageData.c_des = description;
        }
        final SchedulePageData sd = schedulePageData;
        // The view is filled only after the company request ends, whether it succeeds or fails, so
        // hasCompanies is settled by the time updatePageShow runs. The subscription is tied to the
        // destroy event.
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                        mView.updatePageData(sd);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updatePageData(sd);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mHasCompanies = companies != null && companies.size() > 0;
                    }
                });
    }

    /**
     * Starts from the rounded default times. For view type 1 it overwrites them with the stored
     * schedule. Any value other than 0 or 1 leaves type as SchedulePageData sets it.
     */
    private SchedulePageData getSchedulePageData() {
        SchedulePageData schedulePageData = new SchedulePageData();
        initDefaultPageData(schedulePageData);
        switch (mViewType) {
            case 0:
                schedulePageData.type = SchedulePageData.Type.Create;
                break;
            case 1:
                schedulePageData.type = SchedulePageData.Type.Edit;
                setSchedulePageData(schedulePageData);
                break;
        }
        return schedulePageData;
    }

    /**
     * Copies the stored detail into the page. All-day dates are parsed as plain days and timed
     * ones through getDateFromAPI. When a date is empty or fails to parse, the rounded default
     * from initDefaultPageData stays.
     */
    private void setSchedulePageData(SchedulePageData schedulePageData) {
        if (mScheduleDetailVM == null) return;
        ScheduleDetail detail = mScheduleDetailVM.getData();
        if (detail == null) return;
        schedulePageData.recur_time = mScheduleDetailVM.getRecurTime();
        schedulePageData.isAllCalendar = mScheduleDetailVM.isAllCalendar();

        schedulePageData.c_id = detail.id;
        schedulePageData.c_name = detail.name;
        schedulePageData.c_address = detail.address;
        schedulePageData.c_des = detail.description;
        Date startDate = null;
        if (!TextUtils.isEmpty(detail.beginDate)) {
            if (detail.isAllDay) {
                startDate = DateUtil.getDate(detail.beginDate, "yyyy-MM-dd");
            } else {
                startDate = DateUtil.getDateFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm");
            }
            if (startDate != null) {
                schedulePageData.c_stime.setTime(startDate);
            }
        }
        Date endData = null;
        if (!TextUtils.isEmpty(detail.endDate)) {
            if (detail.isAllDay) {
                endData = DateUtil.getDate(detail.endDate, "yyyy-MM-dd");
            } else {
                endData = DateUtil.getDateFromAPI(detail.endDate, "yyyy-MM-dd HH:mm");
            }
            if (endData != null) {
                schedulePageData.c_etime.setTime(endData);
            }
        }
        // The remind time is copied only when a reminder type is set, so with type 0 the page
        // keeps its own remind time value.
        schedulePageData.c_remindType = detail.reminderType;
        if (schedulePageData.c_remindType != 0) { //不提醒
            schedulePageData.c_remindTime = detail.remindTime;
        }

        // The page stores these flags as 1 or 0, while the detail uses booleans.
        schedulePageData.c_allday = detail.isAllDay ? 1 : 0;
        schedulePageData.is_recur = detail.isRecurring ? 1 : 0;

        schedulePageData.repeatInterval = detail.repeatInterval;
        schedulePageData.repeatFrequency = detail.repeatFrequency;
        schedulePageData.repeatTimes = detail.repeatTimes;
        schedulePageData.repeatEndDate = detail.repeatEndDate;
        schedulePageData.repeatWeekDay = detail.repeatWeekDay;

        schedulePageData.c_categoryID = detail.categoryId;

        schedulePageData.c_private = detail.isPrivate;
        // isShare is true when shareUrl is not empty.
        schedulePageData.isShare = !TextUtils.isEmpty(detail.shareUrl);
    }

    @Override
    public void setScheduleName(String name) {
        if (mScheduleDetailVM == null || mScheduleDetailVM.getData() == null) return;
        mScheduleDetailVM.getData().name = name;
    }

    /**
     * Builds the default times: seconds and milliseconds cleared, the day moved to mDefaultDate
     * when one is given, the start rounded up to a half or full hour, and the end one hour later.
     */
    private void initDefaultPageData(SchedulePageData schedulePageData) {
        schedulePageData.c_stime.set(Calendar.SECOND, 0);
        schedulePageData.c_stime.set(Calendar.MILLISECOND, 0);
        schedulePageData.c_etime.set(Calendar.SECOND, 0);
        schedulePageData.c_etime.set(Calendar.MILLISECOND, 0);
        if (!TextUtils.isEmpty(mDefaultDate)) {
            Calendar defaultDateCal = Calendar.getInstance();
            Date date = DateUtil.getDate(mDefaultDate, "yyyy-MM-dd");
            defaultDateCal.setTime(date);
            schedulePageData.c_stime.set(Calendar.YEAR, defaultDateCal.get(Calendar.YEAR));
            schedulePageData.c_stime.set(Calendar.MONTH, defaultDateCal.get(Calendar.MONTH));
            schedulePageData.c_stime.set(Calendar.DAY_OF_MONTH, defaultDateCal.get(Calendar.DAY_OF_MONTH));
        }
        // Minutes 0 to 30 go to :30, and later minutes roll to the next full hour. For example,
        // 10:05 and 10:30 both become 10:30, 10:45 becomes 11:00, and 23:45 moves to 00:00 on the
        // next day.
        if (schedulePageData.c_stime.get(Calendar.MINUTE)<=30) {
            schedulePageData.c_stime.set(Calendar.MINUTE, 30);
        } else {
            schedulePageData.c_stime.set(Calendar.MINUTE, 0);
            schedulePageData.c_stime.add(Calendar.HOUR, 1);
        }
        // The end is cloned from the start rather than shared, so later changes to one calendar do
        // not move the other. A 10:30 start gives an 11:30 end.
        schedulePageData.c_etime = (Calendar)schedulePageData.c_stime.clone();
        schedulePageData.c_etime.add(Calendar.HOUR, 1);
    }

    @Override
    public boolean isOwnerOfSchedule() {
        return mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfSchedule() {
        return mScheduleDetailVM.isMember();
    }

    /**
     * Needs init to have run with a detail that has data.
     */
    public boolean isPrivateSchedule() {
        return mScheduleDetailVM.getData().isPrivate;
    }

    //创建状态下返回全部成员数量
    @Override
    public int getJoinedMembersCount() {
        // When editing, only members who joined are counted.
        if (isCreating()) {
            return mScheduleDetailVM.getAllMembersCount();
        }
        return mScheduleDetailVM.getJoinMemberCount();
    }

    @Override
    public void launchMemberPage() {
        if (mScheduleDetailVM != null) {
            mView.gotoScheduleMember(mScheduleDetailVM);
        }
    }

    @Override
    public void launchCategoryPage() {
        // Only the creator or a member may open the category picker. It receives the current
        // category wrapped as a ScheduleCategoryVM.
        if (mScheduleDetailVM != null && (mScheduleDetailVM.isCreator() || mScheduleDetailVM.isMember())) {
            final ScheduleCategory scheduleCategory = this.mScheduleDetailVM.getScheduleCategory();
            mView.gotoScheduleCategory(VMUtil.toVM(scheduleCategory, ScheduleCategoryVM.class));
        }
    }

    @Override
    public void createSchedule(final SchedulePageData schedulePageData) {
        // Checks run in order and stop at the first failure with a toast: empty or blank title,
        // then a trimmed title of 256 characters or more (so 255 is the most allowed), then an end
        // before the start.
        if (TextUtils.isEmpty(schedulePageData.c_name) || (schedulePageData.c_name.trim().length() <= 0)) {
            util().toastor().showToast(R.string.schedule_title_cant_be_null);
            return;
        }
        if (schedulePageData.c_name.trim().length() >= 256) {
            util().toastor().showToast(R.string.schedule_title_cant_be_large_than_256);
            return;
        }
        // Timed schedules fail when the end is earlier than the start. All-day ones fail only when
        // the two days differ and the end is earlier, so a one-day all-day schedule passes
        // whatever its clock times. An end on the 9th with a start on the 10th is rejected; 18:00
        // to 09:00 on the same day is not.
        if ((schedulePageData.c_allday != 1 && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis())
            || (schedulePageData.c_allday == 1 && !DateUtil.getStr(schedulePageData.c_stime.getTime(), "yyyy-MM-dd").
                equals(DateUtil.getStr(schedulePageData.c_etime.getTime(), "yyyy-MM-dd")) && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis())) {
            util().toastor().showToast(R.string.schedule_end_time_cant_early_than_start_time);
            return;
        }
        // Page fields go into mScheduleDetailVM before the request, because the request sends the
        // view model, not the page data.
        setScheduleDetail(schedulePageData);
        mScheduleViewData.createSchedule(mScheduleDetailVM)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.schedule_create_fail);
                    }

                    @Override
                    public void onNext(String id) {
                        // Storing the returned id makes isCreating false from now on, so later
                        // calls such as updatePrivate treat this as an existing schedule.
                        mScheduleDetailVM.getData().id = id;

                        ScheduleCreateEvent event = new ScheduleCreateEvent(mClass, mId);
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        mView.postCreateSuccessEvent(event);

                        // Queues work on UnReadCountIntentService once the schedule exists, then
                        // shows the calendar dialog in its create form.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.showDayDstCalendatDialog(true);
                    }
                });
    }

    @Override
    public void editSchedule(final SchedulePageData schedulePageData) {
        if (TextUtils.isEmpty(schedulePageData.c_name) || (schedulePageData.c_name.trim().length()<=0)) {
            util().toastor().showToast(R.string.schedule_title_cant_be_null);
            return;
        }
        if (schedulePageData.c_name.trim().length()>=256) {
            util().toastor().showToast(R.string.schedule_title_cant_be_large_than_256);
            return;
        }
        if ((schedulePageData.c_allday != 1 && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis())
            || (schedulePageData.c_allday == 1 && !DateUtil.getStr(schedulePageData.c_stime.getTime(),"yyyy-MM-dd").
                equals(DateUtil.getStr(schedulePageData.c_etime.getTime(), "yyyy-MM-dd")) && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis())) {
            util().toastor().showToast(R.string.schedule_end_time_cant_early_than_start_time);
            return;
        }
        setScheduleDetail(schedulePageData);
        mScheduleViewData.editSchedule(mScheduleDetailVM)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (!result) return;
                        mView.hideLoading();
                        // A schedule without a recurrence time falls back to its creation time
                        // before the child calendar is refreshed.
                        if (TextUtils.isEmpty(mScheduleDetailVM.getRecurTime())) {
                            mScheduleDetailVM.setRecurTime(mScheduleDetailVM.getData().createTime);
                        }
                        mScheduleDetailVM.updateChildCalendar();
                        // When the page asks for reconfirmation, the other members' confirmations
                        // are reset locally as well.
                        if (schedulePageData.isReconfirm) {
                            updateMemberReconfirm();
                        }
                        ScheduleEditEvent event = new ScheduleEditEvent(mClass, mId);
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        mView.postEditSuccessEvent(event);

                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.showDayDstCalendatDialog(false);
                    }
                });
    }

    @Override
    public void updateMemberReconfirm() {
        if (mScheduleDetailVM == null || mScheduleDetailVM.getMembers() == null) return;
        CurUser curUser = getCurUser();
        List<ScheduleUser> members = mScheduleDetailVM.getMembers();
        for(ScheduleUser user : members) {
            if (!TextUtils.equals(curUser.contactId, user.contactId) && user.confirmStatus == 1) {
                user.confirmStatus = 0;
            }
        }
    }

    @Override
    public boolean isChildCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public boolean isCreating() {
        // No id means the schedule has never been saved; createSchedule sets the id on success.
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && TextUtils.isEmpty(mScheduleDetailVM.getData().id);
    }

    @Override
    public boolean isRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isRecur();
    }

    @Override
    public boolean isSelectRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isSelectRecur();
    }

    @Override
    public boolean isAllCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isAllCalendar();
    }

    @Override
    public boolean isShowScheduleUserCount() {
        if (mScheduleDetailVM != null) {
            if (mScheduleDetailVM.getMembers() != null && mScheduleDetailVM.getMembers().size() > 0) {
                return true;
            } else if (mScheduleDetailVM.getEmailUsers() != null && mScheduleDetailVM.getEmailUsers().size() > 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getCategoryColor() {
        if (mScheduleDetailVM != null) {
            return mScheduleDetailVM.getColor();
        }
        // Fallback color value used when no schedule is loaded.
        return 99;
    }

    @Override
    public void updatePrivate(final boolean isPrivate) {
        // An unsaved schedule has no id to update, so the toggle does nothing here. The local flag
        // changes only after the server accepts the change.
        if (isCreating()) return;
        mScheduleViewData.editSchedulePrivate(mScheduleDetailVM.getId(), isPrivate)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mScheduleDetailVM.getData().isPrivate = isPrivate;
                    }
                });
    }

    @Override
    public void setLastValidEndTime(Calendar calendar) {
        // Copies the time rather than keeping the caller's calendar, so later changes to the
        // picker's calendar leave the stored value alone.
        mLastValidEndTime.setTimeInMillis(calendar.getTimeInMillis());
    }

    /**
     * 添加对应日程成员
     */
    public void addScheduleUser(ScheduleUser scheduleUser){
        // Creates data.members when getMembers returns null. Duplicates are found with
        // List.contains, so they depend on ScheduleUser equality.
        if (mScheduleDetailVM == null) return;
        if (scheduleUser == null) return;
        if (mScheduleDetailVM.getMembers() == null) {
            mScheduleDetailVM.getData().members = new ArrayList<>();
        }
        if (!mScheduleDetailVM.getMembers().contains(scheduleUser)) {
            mScheduleDetailVM.getMembers().add(scheduleUser);
        }
    }

    @Override
    public boolean isScheduleEdited(final SchedulePageData schedulePageData) {
        // Compares the page with the stored detail and returns true at the first difference. A
        // missing page, view model or detail counts as unedited.
        if (mScheduleDetailVM == null || mScheduleDetailVM.getData() == null || schedulePageData == null) return false;
        ScheduleDetail originData = mScheduleDetailVM.getData();
        // Any chosen time zone counts as an edit, even one equal to the current zone.
        if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
            return true;
        }
        // A null name, description, address, repeat end date or recurrence time on the page is
        // treated as unchanged.
        if (schedulePageData.c_name != null && !schedulePageData.c_name.equals(originData.name)) {
            return true;
        }

        // Start and end are compared as yyyy-MM-dd HH:mm strings against the stored text, so a
        // difference only in seconds is not an edit.
        if (!DateUtil.getStr(new Date(schedulePageData.c_stime.getTimeInMillis()),"yyyy-MM-dd HH:mm").equals(originData.beginDate)) {
            return true;
        }
        if (!DateUtil.getStr(new Date(schedulePageData.c_etime.getTimeInMillis()),"yyyy-MM-dd HH:mm").equals(originData.endDate)) {
            return true;
        }

        if (schedulePageData.c_des != null && !schedulePageData.c_des.equals(originData.description)) {
            return true;
        }
        if (schedulePageData.c_address != null && !schedulePageData.c_address.equals(originData.address)) {
            return true;
        }

        // Page flags above zero count as true.
        if (((schedulePageData.c_allday > 0) != (originData.isAllDay))) {
            return true;
        }
        if (((schedulePageData.is_recur > 0) != originData.isRecurring)) {
            return true;
        }

        if (schedulePageData.repeatInterval != originData.repeatInterval) {
            return true;
        }
        if (schedulePageData.repeatWeekDay != originData.repeatWeekDay) {
            return true;
        }
        if (schedulePageData.repeatEndDate != null && !schedulePageData.repeatEndDate.equals(originData.repeatEndDate)) {
            return true;
        }
        if (schedulePageData.repeatFrequency != originData.repeatFrequency) {
            return true;
        }
        if (schedulePageData.repeatTimes != originData.repeatTimes) {
            return true;
        }
        if (schedulePageData.recur_time != null && !schedulePageData.recur_time.equals(originData.recurringTime)) {
            return true;
        }

        return false;
    }

    @Override
    public void saveDataRemote(final SchedulePageData schedulePageData) {
        // Null page data is ignored. View type 1 edits, and any other value creates.
        if (schedulePageData != null) {
            if (mViewType == 1) {
                editSchedule(schedulePageData);
            } else {
                createSchedule(schedulePageData);
            }
        }
    }

    @Override
    public void updateShareSwitch() {
        mView.showLoading();
        String id = mScheduleDetailVM.getId();
        String recurTime = mScheduleDetailVM.getRecurTime();
        // Requests the opposite of the current share state. A null response clears the share URL,
        // which setSchedulePageData reads as not shared.
        boolean share = !mScheduleDetailVM.isShare();
        mScheduleViewData.editShare(id, recurTime, share)
                .compose(RxUtil.<ScheduleShareUrl>common(mView))
                .subscribe(new SimpleSubscriber<ScheduleShareUrl>() {
                    @Override
                    public void onNext(ScheduleShareUrl scheduleShareUrl) {
                        if (scheduleShareUrl != null && mScheduleDetailVM.getData() != null) {
                            mScheduleDetailVM.getData().shareUrl = scheduleShareUrl.shareUrl;
                        } else {
                            mScheduleDetailVM.getData().shareUrl = "";
                        }
                    }
                });
    }

    @Override
    public void selectScheduleCategory(ScheduleSelectCategoryEvent event) {
        if (event == null || event.mScheduleCategoryVM == null) return;
        mScheduleDetailVM.getData().categoryId = event.mScheduleCategoryVM.getData().categoryId;
        mScheduleDetailVM.getData().categoryName = event.mScheduleCategoryVM.getData().categoryName;
        mScheduleDetailVM.getData().color = event.mScheduleCategoryVM.getData().color;
        updateScheduleCategoryRemote(mScheduleDetailVM.getData().categoryId);
    }

    public void updateScheduleCategoryRemote(String categoryId) {
        // Only edit mode sends the change at once; the response carries nothing to apply.
        if (mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleCategory(mScheduleDetailVM.getId(), categoryId)
                    .compose(RxUtil.<Void>common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                        }
                    });
        }
    }

    @Override
    public void updateScheduleRemindRemote(final int remindTime, final int remindType) {
        // In edit mode the server is updated first, and the local reminder fields change only on
        // success.
        if (mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleRemind(mScheduleDetailVM.getId(), remindTime, remindType)
                    .compose(RxUtil.<Void>common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
                                mScheduleDetailVM.getData().remindTime = remindTime;
                                mScheduleDetailVM.getData().reminderType = remindType;
                            }
                        }
                    });
        }
    }

    /**
     * Copies page fields into the detail before a save. Timed schedules put the chosen zone, or
     * else the device zone, on both calendars and are written with getChinaDateStr. All-day ones
     * use the device zone and getStr. Recurrence fields are copied only when is_recur is 1.
     */
    private void setScheduleDetail(SchedulePageData schedulePageData) {
        if (schedulePageData == null || mScheduleDetailVM == null) return;
        if (mScheduleDetailVM.getData() == null) {
            mScheduleDetailVM.init();
        }
        ScheduleDetail data = mScheduleDetailVM.getData();
        data.name = schedulePageData.c_name;
        data.address = schedulePageData.c_address;
        data.description = schedulePageData.c_des;
        data.isAllDay = schedulePageData.c_allday > 0;

        TimeZone defaultTimeZone = TimeZone.getDefault();
        if (!data.isAllDay) { //非全天
            if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
                TimeZone timeZone = TimeZone.getTimeZone(schedulePageData.zoneId);
                // The start and end calendars are changed in place, so the page data still carries
                // the new zone after the save.
                schedulePageData.c_stime.setTimeZone(timeZone);
                schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
                schedulePageData.c_etime.setTimeZone(timeZone);
                schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
            } else {
                schedulePageData.c_stime.setTimeZone(defaultTimeZone);
                schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
                schedulePageData.c_etime.setTimeZone(defaultTimeZone);
                schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
            }
            data.beginDate = DateUtil.getChinaDateStr(new Date(schedulePageData.c_stime.getTimeInMillis()));
            data.endDate = DateUtil.getChinaDateStr(new Date(schedulePageData.c_etime.getTimeInMillis()));
        } else { //全天
            schedulePageData.c_stime.setTimeZone(defaultTimeZone);
            schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
            schedulePageData.c_etime.setTimeZone(defaultTimeZone);
            schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());

            data.beginDate = DateUtil.getStr(new Date(schedulePageData.c_stime.getTimeInMillis()));
            data.endDate = DateUtil.getStr(new Date(schedulePageData.c_etime.getTimeInMillis()));
        }

        data.reminderType = schedulePageData.c_remindType;
        data.remindTime = schedulePageData.c_remindTime;

        data.isRecurring = schedulePageData.is_recur > 0;
        if (schedulePageData.is_recur == 1) {
            data.repeatEndDate = schedulePageData.repeatEndDate;
            data.repeatTimes = schedulePageData.repeatTimes;
            data.repeatWeekDay = schedulePageData.repeatWeekDay;
            data.repeatFrequency = schedulePageData.repeatFrequency;
            data.repeatInterval = schedulePageData.repeatInterval;
            Calendar localCal = Calendar.getInstance();
            TimeZone defaultCtm = TimeZone.getTimeZone("Asia/Shanghai");
            // testCal shows the same start instant in Asia/Shanghai, so the day difference below
            // is between the start's local day and the Shanghai day.
            Calendar testCal = Calendar.getInstance(defaultCtm);
            if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
                TimeZone timeZone = TimeZone.getTimeZone(schedulePageData.zoneId);
                localCal.setTimeZone(timeZone);
                localCal.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
            } else {
                localCal.setTimeZone(defaultTimeZone);
                localCal.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
            }
            Calendar c2 = schedulePageData.c_stime;

            testCal.setTime(c2.getTime());
            testCal.setTimeZone(defaultCtm);
            testCal.set(Calendar.ZONE_OFFSET, defaultCtm.getRawOffset());

            // 本地日期与上海日期相差的天数
            int testDay = c2.get(Calendar.DAY_OF_YEAR) - testCal.get(Calendar.DAY_OF_YEAR);
            // Across a year boundary, day-of-year subtraction gives a large number, so the
            // difference is forced to plus or minus one. A local 1 January against a Shanghai 31
            // December gives 1.
            if (c2.get(Calendar.YEAR) != testCal.get(Calendar.YEAR)) {
                testDay = c2.get(Calendar.YEAR) > testCal.get(Calendar.YEAR) ? 1 : -1;
            }
            if (!data.isAllDay) {
                if (data.repeatFrequency == 2) {
                    if (schedulePageData.repeatWeekDays!=null) {
                        int tmp = 0;
                        for(String week: schedulePageData.repeatWeekDays) {
                            // Each chosen one-based weekday string is shifted back by the day
                            // difference and wrapped into 0 to 6 before its bit is set; the double
                            // modulo keeps negative values in range. With testDay 1, day 1 gives
                            // ((0-1)%7+7)%7 = 6, which is bit 64. With testDay 0, days 1 and 3
                            // give bits 1 and 4, a mask of 5.
                            int index = ((Integer.valueOf(week)-1 - testDay) % 7 + 7) % 7;
                            tmp = tmp | (1<<(index));
                        }
                        // When no bit was set, the repeatWeekDay copied above stays.
                        if (tmp>0) {
                            data.repeatWeekDay = tmp;
                        }
                    }
                }
            }
            // The repeat end day is shifted by the same difference: with testDay 1 it moves one
            // day earlier, and with testDay -1 one day later.
            if (!TextUtils.isEmpty(data.repeatEndDate)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.getDate(data.repeatEndDate,"yyyy-MM-dd"));
                calendar.add(Calendar.DAY_OF_MONTH,-testDay);
                data.repeatEndDate = DateUtil.getStr(calendar.getTime());
            }
        }
        // Reconfirmation and all-calendar choices go to the view model, and privacy and voice
        // reminder go to the detail, for recurring and single schedules alike.
        mScheduleDetailVM.setNeedConfirm(schedulePageData.isReconfirm);
        mScheduleDetailVM.setAllCalendar(schedulePageData.isAllCalendar);
        data.isPrivate = schedulePageData.c_private;
        data.voiceRemind = schedulePageData.voice_remind;
    }

    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleExitEvent scheduleEditExitEvent) {
        // Any non-null exit event closes this screen.
        if (scheduleEditExitEvent != null) {
            mView.finishView();
        }
    }

    @Subscribe
    public void subscribeScheduleCategoryChangeEvent(ScheduleSelectCategoryEvent event) {
        // Updates the view from a category pick. Unlike selectScheduleCategory, it sends nothing
        // to the server.
        if (event == null || event.mScheduleCategoryVM == null) return;
        mScheduleDetailVM.getData().categoryId = event.mScheduleCategoryVM.getData().categoryId;
        mScheduleDetailVM.getData().categoryName = event.mScheduleCategoryVM.getData().categoryName;
        mScheduleDetailVM.getData().color = event.mScheduleCategoryVM.getData().color;
        mView.updateCategory(mScheduleDetailVM.getData().categoryId, mScheduleDetailVM.getData().categoryName, mScheduleDetailVM.getData().color);
        mView.updateCategoryShow();
    }

    @Subscribe
    public void subscribeScheduleMemberChangeEvent(ScheduleMemberChangeEvent event) {
        if (event == null || event.mScheduleDetailVM == null) return;
        // The whole working copy is replaced by the one edited on the member page, so later saves
        // and counts use its data.
        mScheduleDetailVM = event.mScheduleDetailVM;
        mView.updateParticipantPeople();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregisters after the base cleanup, so no more bus events reach this presenter once it
        // is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void checkUserPhone() {
        // Shows a dialog when the current user has no mobile phone number.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }

    @Override
    public Calendar getLastValidEndTime() {
        // Returns the stored instance itself, so a caller that changes it also changes the
        // presenter's value.
        return mLastValidEndTime;
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }
}
