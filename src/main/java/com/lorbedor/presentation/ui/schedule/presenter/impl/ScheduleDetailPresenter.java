/*
 * Runs a schedule detail screen. It works out the schedule id, loads the detail together with the
 * user's company list, and pushes the result into an IScheduleDetailView. Each later user action
 * (privacy, sharing, delete, exit, accept or reject, category, reminders, voice reminder, address
 * lookup) becomes a ScheduleViewData call. Most methods read or patch the single cached
 * ScheduleDetailVM, so init must run before loadData, and several getters expect a detail to be
 * cached already. The presenter registers on MDEventBus in init and unregisters in destroy. It
 * posts edit, exit, accept and refuse events after successful remote calls, and it consumes such
 * events to keep its cached detail in step.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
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
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Func2;

public class ScheduleDetailPresenter extends BasePresenter<IScheduleDetailView> implements IScheduleDetailPresenter {

    /**
     * Every schedule request in this presenter goes through this source, including the address
     * geocoding.
     */
    private ScheduleViewData mScheduleViewData;
    /**
     * Used only by loadData, to learn whether the user belongs to any company.
     */
    private CompanyViewData mCompanyViewData;

    /**
     * Cached detail that almost every method reads. loadData, updateScheduleDetail,
     * setScheduleDetailVM and incoming edit or member-change events replace it. Successful remote
     * edits patch it in place, so the view and any posted event see the new state.
     */
    private ScheduleDetailVM mScheduleDetailVM;
    /**
     * Recurrence time of the shown occurrence. It is forwarded unchanged to the detail request and
     * to the delete, exit and share-switch calls, and it is stamped onto each loaded detail.
     */
    private String mScheduleRecurTime;
    /**
     * Id passed as subId to init. When it is non-empty it takes priority over the id inside a
     * preloaded detail.
     */
    private String mScheduleId;
    /**
     * loadData sets this to true when the company list is non-empty, and nothing ever sets it back
     * to false.
     */
    private boolean mHasCompany;
    /**
     * mClass and mId are used here only as constructor arguments for the edit, refuse and accept
     * events this presenter posts.
     */
    private Class mClass;
    private String mId;

    /**
     * Takes the two data sources. No other state is set until init runs.
     */
    public ScheduleDetailPresenter(ScheduleViewData scheduleViewData,
                                   CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Stores the launch parameters and registers on the bus. It must be called before loadData,
     * and destroy must follow later to unregister. The detail passed here may be null as long as
     * subId is non-empty.
     */
    @Override
    public void init(ScheduleDetailVM scheduleDetailVM, String subId, String scheduleRecurTime,
                     Class clazz, String id) {
        mScheduleDetailVM = scheduleDetailVM;
        mScheduleId = subId;
        mScheduleRecurTime = scheduleRecurTime;
        mClass = clazz;
        mId = id;

        // Registration lets the @Subscribe methods below receive category, edit, member and exit
        // events.
        MDEventBus.getBus().register(this);
    }

    /**
     * Works out the schedule id, then combines the company list request with the detail request
     * and renders once both have produced a value.
     */
    @Override
    public void loadData() {
        String scheduleId = null;
        // Example: subId "a1" with a preloaded detail whose id is "b2" loads "a1" and leaves the
        // title bar color alone. An empty subId falls back to "b2" and colors the title bar before
        // the request.
        if (!TextUtils.isEmpty(mScheduleId)) {
            scheduleId = mScheduleId;
        } else {
            if (mScheduleDetailVM != null && !TextUtils.isEmpty(mScheduleDetailVM.getData().id)) {
                // schedule_blue is passed to ScheduleBiz.getColor as the default color.
                mView.updateTitleBarColor(ScheduleBiz.getColor(mScheduleDetailVM.getData().color,
                        util().res().getColor(R.color.schedule_blue)));
                scheduleId = mScheduleDetailVM.getData().id;
            }
        }
        // Neither source supplied an id. The exception reaches the caller synchronously, before
        // any request starts.
        if (TextUtils.isEmpty(scheduleId)) {
            throw new RuntimeException("The id of the schedule is not allowed to be empty");
        }

        // zipWith pairs the first value of each stream, so the subscriber only sees the detail
        // after the company list has also arrived. The list just sets mHasCompany and is then
        // dropped.
        mCompanyViewData.getCompanies()
                .zipWith(mScheduleViewData.getDetail(scheduleId, mScheduleRecurTime), new Func2<List<Company>, ScheduleDetailVM, ScheduleDetailVM>() {
                    @Override
                    public ScheduleDetailVM call(List<Company> companies, ScheduleDetailVM scheduleDetailVM) {
                        if (null != companies && companies.size() > 0) mHasCompany = true;
                        return scheduleDetailVM;
                    }
                })
                .compose(this.<ScheduleDetailVM>bindToDestroyEvent())
                .compose(RxUtil.<ScheduleDetailVM>applyAsySchedulers())
                .compose(RxUtil.<ScheduleDetailVM>loadingView(mView))
                .subscribe(new Subscriber<ScheduleDetailVM>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An APIException from either request shows the not-exist page. Any other
                        // failure closes the screen.
                        if (e instanceof APIException) {
                            mView.showScheduleNotExist();
                        } else {
                            mView.finishView();
                        }
                    }

                    @Override
                    public void onNext(ScheduleDetailVM scheduleDetailVM) {
                        // A null detail is ignored, and the previously cached detail stays in
                        // place.
                        if (scheduleDetailVM != null) {
                            // The cache is replaced before the privacy check, so later getters see
                            // the new detail even when only the private page is shown.
                            mScheduleDetailVM = scheduleDetailVM;
                            // A private schedule whose roleInThisEvent is 0 or 1 shows only the
                            // private page. Every other combination renders the full detail.
                            if (mScheduleDetailVM.getData().isPrivate &&
                                    (mScheduleDetailVM.getData().roleInThisEvent == 0
                                            || mScheduleDetailVM.getData().roleInThisEvent == 1)) {
                                mView.showOtherPrivatePage();
                            } else {
                                // The launch recur time overwrites whatever the loaded detail
                                // held, before rendering.
                                scheduleDetailVM.setRecurTime(mScheduleRecurTime);
                                updateScheduleDetail(scheduleDetailVM);
                                // Runs after updateScheduleDetail, so the privacy control uses the
                                // company flag from the zip step and the creator flag of the new
                                // detail.
                                mView.updatePrivateShow(mHasCompany, mScheduleDetailVM.isCreator(), mScheduleDetailVM.getData().isPrivate);
                            }
                        }
                    }
                });
    }

    /**
     * Returns null until a detail with data is cached. Otherwise it converts the detail's category
     * with VMUtil.
     */
    @Override
    public ScheduleCategoryVM getScheduleCategory() {
        if (mScheduleDetailVM == null || mScheduleDetailVM.getData() == null) {
            return null;
        }
        return VMUtil.toVM(mScheduleDetailVM.getScheduleCategory(),
                ScheduleCategoryVM.class);
    }

    /**
     * Reads the cached detail directly, so it needs loadData to have cached one. Delete and exit
     * pass its result as the all-occurrences flag.
     */
    public boolean isAllCalendar() {
        return mScheduleDetailVM.isAllCalendar();
    }

    /**
     * This getter and the next two return 0 or false while nothing is cached, so the view can call
     * them before loading finishes.
     */
    @Override
    public int getJoinedMembersCount() {
        if (mScheduleDetailVM != null) {
            return mScheduleDetailVM.getJoinMemberCount();
        }
        return 0;
    }


    @Override
    public int getAttachmentCount() {
        if (mScheduleDetailVM != null) {
            return mScheduleDetailVM.getAttachmentCount();
        }
        return 0;
    }

    @Override
    public boolean isShare() {
        if (mScheduleDetailVM != null) {
            return mScheduleDetailVM.isShare();
        }
        return false;
    }

    /**
     * The reminder getters and setters touch only the cached detail and need one to be cached.
     * Setting a value sends nothing to the server; updateScheduleRemindRemote does that.
     */
    @Override
    public int getRemindTime() {
        return mScheduleDetailVM.getRemindTime();
    }

    @Override
    public void setRemindTime(int mRemindTime) {
        mScheduleDetailVM.setRemindTime(mRemindTime);
    }

    @Override
    public int getReminderType() {
        return mScheduleDetailVM.getReminderType();
    }

    @Override
    public void setReminderType(int reminderType) {
        mScheduleDetailVM.setReminderType(reminderType);
    }

    /**
     * Skips the request when nothing is cached or the flag already has the requested value. The
     * local flag changes only after the server call succeeds.
     */
    @Override
    public void updatePrivate(final boolean isPrivate) {
        if (mScheduleDetailVM == null) {
            return;
        }
        if (isPrivate == mScheduleDetailVM.getData().isPrivate) {
            return;
        }
        mScheduleViewData.editSchedulePrivate(mScheduleDetailVM.getId(), isPrivate)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The detail is patched in place and then sent whole in a
                        // ScheduleEditEvent. This presenter is itself registered for that event
                        // type and re-renders through subscribeScheduleChangeEvent.
                        mScheduleDetailVM.getData().isPrivate = isPrivate;
                        ScheduleEditEvent event = new ScheduleEditEvent(mClass, mId);
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    /**
     * When sharing is on, the share title is the detail user's full name, a colon and the schedule
     * title, and the body comes from getScheduleShareText. When sharing is off, creators get a
     * dialog with an open button and members get a dialog with only a notice. Nothing happens
     * while no detail is cached.
     */
    @Override
    public void startShare() {
        if (mScheduleDetailVM != null) {
            if (mScheduleDetailVM.isShare()) {
                mView.share(mScheduleDetailVM.getUser().fullName + ":" + mScheduleDetailVM.getTitle(),
                        getScheduleShareText(),
                        mScheduleDetailVM.getUrl());
            } else {
                if (mScheduleDetailVM.isCreator()) {
                    mView.showShareClosedOfCreatorDialog(getString(R.string.schedule_detail_share_title),
                            getString(R.string.schedule_detail_share_closed_and_open),
                            getString(R.string.schedule_detail_share_open));
                } else {
                    mView.showShareClosedOfMemberDialog(getString(R.string.schedule_detail_share_title),
                            getString(R.string.schedule_detail_share_closed));
                }
            }
        }
    }

    /**
     * Builds a time line, an optional place line and a fixed closing line, or an empty string when
     * nothing is cached. Example: start 10:00 and end 11:00 with no address give the time line,
     * then CRLF and the closing line.
     */
    private String getScheduleShareText() {
        StringBuilder builder = new StringBuilder();
        if (mScheduleDetailVM != null) {
            builder.append("时间:")
                    .append(mScheduleDetailVM.getStartTime())
                    .append("至")
                    .append(mScheduleDetailVM.getEndTime())
                    .append("\n");
            // The place line is left out for a null or empty address.
            if (!TextUtils.isEmpty(mScheduleDetailVM.getAddress())) {
                builder.append("地点:")
                        .append(mScheduleDetailVM.getAddress())
                        .append("\n");
            }
            // The time and place lines already end with LF, and this CRLF adds the break before
            // the closing line.
            builder.append("\r\n")
                    .append("从明道日程分享");
        }
        return builder.toString();
    }

    /**
     * Only asks the view to confirm, showing the title. deleteScheduleRemote performs the removal
     * as a separate call.
     */
    @Override
    public void confirmDeleteSchedule() {
        mView.delete(mScheduleDetailVM.getTitle());
    }

    /**
     * Deletes using the current recur time and the all-occurrences choice made through
     * selectRepeatMode. On success it posts a ScheduleExitEvent marked as a delete, queues an
     * unread-count refresh and closes the screen.
     */
    @Override
    public void deleteScheduleRemote() {
        mScheduleViewData.removeSchedule(mScheduleDetailVM.getId(), mScheduleRecurTime, isAllCalendar())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.schedule_delete_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_delete_success));

                        ScheduleExitEvent event = new ScheduleExitEvent();
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        event.isDelete = true;
                        MDEventBus.getBus().post(event);
                        //更新未读数
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.finishView();
                    }
                });
    }

    /**
     * Mirrors deleteScheduleRemote but removes only the current user's membership. The posted
     * event has isDelete false, so receivers can tell leaving apart from deletion.
     */
    @Override
    public void exitScheduleRemote() {
        mScheduleViewData.removeMember(mScheduleDetailVM.getId(), getCurUserAccountId(), isAllCalendar(),
                mScheduleRecurTime, null)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.schedule_exit_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_exit_success));

                        ScheduleExitEvent event = new ScheduleExitEvent();
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        event.isDelete = false;
                        MDEventBus.getBus().post(event);
                        //更新未读数
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.finishView();
                    }
                });
    }

    @Override
    public void confirmExitSchedule() {
        mView.exit(mScheduleDetailVM.getTitle());
    }

    /**
     * True for a recurring schedule unless the detail is a child calendar. isNeedShowRepeatDialog
     * applies the same test without first checking for a cached detail.
     */
    @Override
    public boolean isRecurSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isRecur() && !mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public boolean isChildCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isChildCalendar();
    }

    /**
     * These two role checks read the cached detail directly, so a detail must be cached, unlike
     * isMemberOfTheSchedule, which returns false when none is.
     */
    @Override
    public boolean isOwnerOfTheSchedule() {
        return mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isNoneOfTheSchedule() {
        return mScheduleDetailVM.isNone();
    }

    @Override
    public boolean isMemberOfTheSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isMember();
    }

    /**
     * Reminder type 0 and any unknown type give the never text. Types 1, 2 and 3 give ahead,
     * remindTime, then minute, hour or day. Example: type 2 with remindTime 3 gives the ahead
     * string, 3, then the hour string.
     */
    @Override
    public String getRemindText() {
        String remindStr = getString(R.string.schedule_remind_mode_never);
        switch (mScheduleDetailVM.getReminderType()) {
            case 0:
                remindStr = getString(R.string.schedule_remind_mode_never);
                break;
            case 1:
                remindStr = getString(R.string.ahead) + mScheduleDetailVM.getRemindTime() + getString(R.string.minute);
                break;
            case 2:
                remindStr = getString(R.string.ahead) + mScheduleDetailVM.getRemindTime() + getString(R.string.hour);
                break;
            case 3:
                remindStr = getString(R.string.ahead) + mScheduleDetailVM
                        .getRemindTime() + getString(R.string.day);
                break;
        }
        return remindStr;
    }

    /**
     * Index 0 clears the all-occurrences flag and any other index sets it. Delete and exit later
     * read the flag through isAllCalendar.
     */
    @Override
    public void selectRepeatMode(int which) {
        mScheduleDetailVM.selectAllCalendar(which != 0);
    }

    /**
     * Opens the files page only when a cached detail has a file list.
     */
    @Override
    public void gotoScheduleFilesPage() {
        if (mScheduleDetailVM != null && mScheduleDetailVM.getFiles() != null) {
            mView.gotoScheduleFiles(mScheduleDetailVM.getFiles());
        }
    }

    @Override
    public void gotoScheduleEditPage() {
        if (mScheduleDetailVM != null)
            mView.gotoScheduleEditPage(mScheduleDetailVM);
    }

    @Override
    public void gotoScheduleMembersPage() {
        mView.gotoScheduleMembersPage(mScheduleDetailVM);
    }


    @Override
    public boolean isNeedShowRepeatDialog() {
        return mScheduleDetailVM.isRecur() && !mScheduleDetailVM.isChildCalendar();
    }

    /**
     * For an independent sub-event the occurrence recur time is sent with the rejection. Otherwise
     * null is sent.
     */
    @Override
    public void rejectInvitation(String reason) {
        mScheduleViewData.rejectEventInvitation(mScheduleDetailVM.getId(),
                mScheduleDetailVM.getData().isIndependentSubEvent ? mScheduleDetailVM.getRecurTime() : null, reason)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_refuse));
                        // On success the local state is patched rather than reloaded.
                        // roleInThisEvent becomes 1 and the current user's member entry gets
                        // confirmStatus 2. The page then re-renders, and a ScheduleRefuseEvent
                        // carries the patched detail.
                        mScheduleDetailVM.getData().roleInThisEvent = 1;
                        if (mScheduleDetailVM.getMembers() != null) {
                            for (ScheduleUser user : mScheduleDetailVM.getMembers()) {
                                // Entries are matched by exact contactId against the current
                                // account id, and every matching entry is updated.
                                if (user.contactId.equals(getCurUserAccountId())) {
                                    user.confirmStatus = 2;
                                }
                            }
                        }
                        updateScheduleDetail(mScheduleDetailVM);
                        ScheduleRefuseEvent event = new ScheduleRefuseEvent(mClass, mId);
                        event.detailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    @Override
    public void acceptInvitation() {
        // Uses the same recur-time rule as rejectInvitation.
        mScheduleViewData.confirmEventInvitation(mScheduleDetailVM.getId(),
                mScheduleDetailVM.getData().isIndependentSubEvent ? mScheduleDetailVM.getRecurTime() : null)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.execute_success));
                        // Acceptance sets the role to 4 and confirmStatus to 1, then also calls
                        // loadData for a fresh copy. The reload is asynchronous, so the event is
                        // posted with the patched object before the new detail replaces the cache.
                        mScheduleDetailVM.getData().roleInThisEvent = 4;
                        if (mScheduleDetailVM.getMembers() != null) {
                            for (ScheduleUser user : mScheduleDetailVM.getMembers()) {
                                if (user.contactId.equals(getCurUserAccountId())) {
                                    user.confirmStatus = 1;
                                }
                            }
                        }
                        loadData();
                        ScheduleAcceptEvent event = new ScheduleAcceptEvent(mClass, mId);
                        event.detailVM = mScheduleDetailVM;
                        //更新未读数
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    /**
     * Caches the detail and renders it. Owners and members get updatePageEnabled(false) and the
     * category shown; anyone else gets updatePageEnabled(true) and no category. The role checks
     * read the detail just stored.
     */
    public void updateScheduleDetail(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
        if (isOwnerOfTheSchedule() || isMemberOfTheSchedule()) {
            mView.updatePageEnabled(false);
        } else {
            mView.updatePageEnabled(true);
        }
        mView.setCategoryShow(isOwnerOfTheSchedule() || isMemberOfTheSchedule());
        mView.updatePageShow(scheduleDetailVM);
    }

    /**
     * Asks the server to flip the current share state. A returned share URL is stored on the
     * detail, an empty string is stored when none comes back, and the menu is redrawn.
     */
    @Override
    public void updateShareSwitch() {
        mScheduleViewData.editShare(mScheduleDetailVM.getId(), mScheduleRecurTime, !mScheduleDetailVM.isShare())
                .compose(this.<ScheduleShareUrl>bindToDestroyEvent())
                .compose(RxUtil.<ScheduleShareUrl>common(mView))
                .subscribe(new SimpleSubscriber<ScheduleShareUrl>() {
                    @Override
                    public void onNext(ScheduleShareUrl shareModel) {
                        if (shareModel != null && mScheduleDetailVM.getData() != null) {
                            mScheduleDetailVM.getData().shareUrl = shareModel.shareUrl;
                        } else {
                            mScheduleDetailVM.getData().shareUrl = "";
                        }
                        mView.updateMenuShow();
                    }
                });
    }

    /**
     * Expects the cached detail to already hold the new category, which
     * subscribeScheduleCategoryChangeEvent copies in before calling here. After the server
     * accepts, the title bar color is taken from that local copy.
     */
    @Override
    public void updateScheduleCategoryRemote(String categoryId) {
        mScheduleViewData.editScheduleCategory(mScheduleDetailVM.getId(), categoryId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateTitleBarColor(ScheduleBiz.getColor(mScheduleDetailVM.getColor(),
                                util().res().getColor(R.color.schedule_blue)));
                        ScheduleEditEvent event = new ScheduleEditEvent(mClass, mId);
                        event.mScheduleDetailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    /**
     * Sends the reminder settings with an empty success handler. The cached values change only
     * through setRemindTime and setReminderType.
     */
    @Override
    public void updateScheduleRemindRemote(int remindTime, int type) {
        mView.showLoading();
        mScheduleViewData.editScheduleRemind(mScheduleDetailVM.getId(), remindTime, type)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    /**
     * Copies the picked category's id, name and color into the cached detail first, then saves
     * remotely. This method does not revert the local copy if the request fails.
     */
    @Subscribe
    public void subscribeScheduleCategoryChangeEvent(ScheduleSelectCategoryEvent event) {
        if (event != null && event.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = event.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = event.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = event.mScheduleCategoryVM.getData().color;
            updateScheduleCategoryRemote(mScheduleDetailVM.getData().categoryId);
        }
    }

    /**
     * Adopts a detail posted by another screen or by this presenter's own edits, and re-renders
     * the page.
     */
    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleEditEvent event) {
        if (event != null && event.mScheduleDetailVM != null) {
            mScheduleDetailVM = event.mScheduleDetailVM;
            updateScheduleDetail(mScheduleDetailVM);
        }
    }

    /**
     * Only the participant count is redrawn; the rest of the page keeps its earlier render.
     */
    @Subscribe
    public void subscribeScheduleMemberChangeEvent(ScheduleMemberChangeEvent event) {
        if (event != null && event.mScheduleDetailVM != null) {
            mScheduleDetailVM = event.mScheduleDetailVM;
            mView.updateParticipantPeopleCount(mScheduleDetailVM);
        }
    }

    /**
     * Any exit event closes this screen, whether it marks a delete or a leave and whichever screen
     * posted it.
     */
    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleExitEvent event) {
        if (event != null) {
            mView.finishView();
        }
    }

    /**
     * Unregisters before the base destroy, matching the register call in init.
     */
    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }

    /**
     * Fetches the comment count for the given id, which need not be the cached detail's id. Errors
     * are swallowed, and a null result leaves the view unchanged.
     */
    @Override
    public void getCommentsCount(String id) {
        mScheduleViewData.getScheduleCommentCount(id)
                .compose(RxUtil.<ScheduleCommentCount>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ScheduleCommentCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ScheduleCommentCount scheduleCommentCount) {
                        if (scheduleCommentCount != null)
                            mView.renderCount(scheduleCommentCount);
                    }
                });
    }


    @Override
    public void addMembers(ArrayList<Contact> contacts, ArrayList<ScheduleUser> scheduleUsers) {
        // Changes the cached member list in place and sends nothing to the server.
        List<String> memberIds = new ArrayList<String>();
        // The ids of members already in the list are collected. A selected user is
        // added only if that list does not contain their id and a contact with the same trimmed
        // id exists. The contact's avatar is copied onto the user.
        for (int i = 0; i < mScheduleDetailVM.getData().members.size(); i++) {
            ScheduleUser scheduleUser = mScheduleDetailVM.getData().members.get(i);
            memberIds.add(scheduleUser.contactId);//拼源已加入的成员的contactId
        }
        for (int i = 0; i < scheduleUsers.size(); i++) {
            if (!memberIds.contains(scheduleUsers.get(i).contactId)) {
                for (Contact contact : contacts) {
                    String contactId = contact.contactId.trim();//联系人的contactId
                    if (scheduleUsers.get(i).contactId.trim().equals(contactId)) {
                        scheduleUsers.get(i).avatar = contact.avatar;
                        mScheduleDetailVM.getData().members.add(scheduleUsers.get(i));
                    }
                }
            }
        }
    }

    /**
     * Prompts only when the current user's mobile phone is null or empty.
     */
    @Override
    public void checkUserPhone() {
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }

    /**
     * The local voiceRemind flag changes only when the server answers true, and openVoiceRemind
     * follows only when turning the reminder on. A false answer or an error calls
     * updateMobileRemindShow so the view can redraw the switch.
     */
    @Override
    public void updateMobileRemind(final boolean isVoiceRemind) {
        mScheduleViewData.updateVoiceRemind(mScheduleDetailVM.getId(), isVoiceRemind)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateMobileRemindShow();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            mScheduleDetailVM.getData().voiceRemind = isVoiceRemind;
                            if (isVoiceRemind) {
                                mView.openVoiceRemind();
                            }
                        } else {
                            mView.updateMobileRemindShow();
                        }
                    }
                });
    }

    /**
     * Geocodes the typed address with the Baidu geocoder and converts the returned coordinates
     * with AMap's CoordinateConverter. It then opens the address detail page with the converted
     * latitude and longitude and the original text.
     */
    @Override
    public void searchAddress(final String address) {
        // The address is URL-encoded so spaces and non-ASCII characters survive in the query
        // string.
        mScheduleViewData.decodeAddress("https://api.map.baidu.com/geocoder/v2/?address=" + Uri.encode(address) + "&output=json&ak=YOUR_BAIDU_MAP_AK")
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Any parse problem, such as a missing result or location object, is
                        // caught, logged and reported as an address failure, so a reply without a
                        // match does not escape the subscriber.
                        try {
                            String responseBodyString = responseBody.string();
                            JsonObject jsonObject = new JsonParser().parse(responseBodyString).getAsJsonObject();
                            JsonObject resultObject = jsonObject.get("result").getAsJsonObject();
                            JsonObject locationObject = resultObject.get("location").getAsJsonObject();
                            double lng = locationObject.get("lng").getAsDouble();
                            double lat = locationObject.get("lat").getAsDouble();
                            CoordinateConverter converter = new CoordinateConverter(mView.context());
                            // The geocoder reply is in Baidu coordinates, so the source type is
                            // set on the converter before coord and convert run.
                            converter.from(CoordinateConverter.CoordType.BAIDU);
                            DPoint dPoint = new DPoint();
                            dPoint.setLatitude(lat);
                            dPoint.setLongitude(lng);
                            converter.coord(dPoint);
                            DPoint desPoint = converter.convert();
                            Bundler.addressDetailinfoActivity(desPoint.getLatitude(), desPoint.getLongitude(), address, "", null)
                                    .start(mView.context());
                        } catch (Exception e) {
                            L.e(e);
                            mView.showMsg(getString(R.string.get_address_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors go to the base handler first, then the same failure
                        // message as for a parse error is shown.
                        super.onError(e);
                        mView.showMsg(getString(R.string.get_address_fail));
                    }
                });
    }

    @Override
    public ScheduleDetailVM getScheduleDetailVM() {
        return mScheduleDetailVM;
    }

    /**
     * Reflects only completed loadData calls and is false before the first one.
     */
    @Override
    public boolean hasCompanies() {
        return mHasCompany;
    }

    /**
     * Replaces the cache without rendering. updateScheduleDetail is the call that also refreshes
     * the page.
     */
    public void setScheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
    }
}
