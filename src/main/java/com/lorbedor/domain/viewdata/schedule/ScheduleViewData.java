/*
 * Domain-level wrapper over IScheduleRepository for working with single schedules, their
 * categories, members, invitations and comments. Most methods forward their arguments unchanged
 * and return the repository observable. The others convert repository models to view models
 * through VMUtil, normalize category ids, or flatten a ScheduleDetailVM into the repository's
 * field-by-field create and edit calls. mGlobaEntity is used only to compare the current user with
 * a comment's author.
 */
package com.lorbedor.domain.viewdata.schedule;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class ScheduleViewData extends BaseViewData {

    /**
     * Target of every data call in this class.
     */
    IScheduleRepository mScheduleRepository;
    /**
     * Provides the current user for candeleteComment.
     */
    private final GlobalEntity mGlobaEntity;

    public ScheduleViewData(IScheduleRepository scheduleRepository, GlobalEntity globalEntity) {
        mScheduleRepository = scheduleRepository;
        mGlobaEntity = globalEntity;
    }

    public Observable<List<ScheduleDetailVM>> getSchedules(List<String> accountIds, int type, String categoryId,
                                                           String start, String end) {
        // Null and empty categoryId mean different things here. Null is sent as the literal "All",
        // while an empty string is sent as null.
        if (categoryId == null) {
            categoryId = "All";
        } else if ("".equals(categoryId)) {
            categoryId = null;
        }
        return mScheduleRepository.getSchedules(accountIds, type, categoryId, start, end)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVMList(ScheduleDetailVM.class));
    }

    public Observable<List<ScheduleCategoryVM>> getCustomCategories() {
        return mScheduleRepository.getAllCustomCategories()
                .compose(VMUtil.<ScheduleCategory, ScheduleCategoryVM>toVMList(ScheduleCategoryVM.class));
    }

    public Observable<Void> deleteCategory(String categoryId) {
        return mScheduleRepository.deleteCategory(categoryId);
    }

    /**
     * Emits only the new category's id, or null when the repository emits a null category.
     */
    public Observable<String> createCategory(int type, String category) {
        return mScheduleRepository.createCategory(type, category)
                .map(new Func1<ScheduleCategory, String>() {
                    @Override
                    public String call(ScheduleCategory scheduleCategory) {
                        if (scheduleCategory != null) {
                            return scheduleCategory.categoryId;
                        }
                        return null;
                    }
                });
    }

    public Observable<Void> editCategory(int type, String categoryId, String category) {
        return mScheduleRepository.editCategory(type, categoryId, category);
    }

    public Observable<ScheduleDetailVM> getDetail(String accountId, String scheduleId) {
        return mScheduleRepository.getScheduleDetail(accountId, scheduleId)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVM(ScheduleDetailVM.class));
    }

    public Observable<Void> removeMember(String scheduleId, String accountId, boolean isChinaDate,
                                         String recurTime, String reason) {
        return mScheduleRepository.removeMember(scheduleId, accountId, isChinaDate, recurTime, reason);
    }

    public Observable<Void> removeSchedule(String accountId, String scheduleId, boolean isChinaDate) {
        return mScheduleRepository.removeSchedule(accountId, scheduleId, isChinaDate);
    }

    public Observable<ScheduleShareUrl> editShare(String accountId, String scheduleId, Boolean isEditShareOpened) {
        return mScheduleRepository.editShare(accountId, scheduleId, isEditShareOpened);
    }

    public Observable<Void> editScheduleCategory(String scheduleId, String groupId) {
        return mScheduleRepository.editScheduleCategory(scheduleId, groupId);
    }

    public Observable<Void> editScheduleRemind(String scheduleId, int remindType, int remindTime) {
        return mScheduleRepository.editScheduleRemind(scheduleId, remindType, remindTime);
    }

    /**
     * Returns an observable that emits null when there is no data, without calling the repository.
     */
    public Observable<String> createSchedule(ScheduleDetailVM scheduleDetail) {
        if (scheduleDetail == null || scheduleDetail.getData() == null) {
            return Observable.just(null);
        }
        ScheduleDetail data = scheduleDetail.getData();

        StringBuilder sb = new StringBuilder();
        // Members are sent as a comma-separated list of contactIds; the trailing comma is removed,
        // so contacts a and b become "a,b".
        if (data.members != null && data.members.size() > 0) {
            for (ScheduleUser scheduleUser : data.members) {
                sb.append(scheduleUser.contactId);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb = sb.deleteCharAt(sb.length() - 1);
            }
        }

        StringBuilder emailsb = new StringBuilder();
        // Email invitees are joined by name in the same comma-separated way. With none, an empty
        // string is sent.
        if (scheduleDetail.getEmailUsers() != null && scheduleDetail.getEmailUsers().size() > 0) {
            for (ScheduleEmailUser emailUser : scheduleDetail.getEmailUsers()) {
                emailsb.append(emailUser.getName());
                emailsb.append(",");
            }
            if (emailsb.length() > 0) {
                emailsb = emailsb.deleteCharAt(emailsb.length() - 1);
            }
        }

        // The repository takes positional fields and a leading null, so any change to its
        // signature must keep this argument order aligned.
        return mScheduleRepository.createSchedule(null, data.name, data.beginDate, data.endDate,
                data.isAllDay, data.address, data.description, data.isPrivate, sb.toString(), emailsb.toString(),
                scheduleDetail.isRecur(), data.repeatFrequency, data.repeatInterval, data.repeatWeekDay, data.repeatTimes,
                data.reminderType, data.repeatEndDate, data.remindTime, data.categoryId, data.voiceRemind)
        .map(new Func1<ScheduleDetail, String>() {
            @Override
            public String call(ScheduleDetail scheduleDetail) {
                // A null or empty id in the response maps to null, so callers check a single value
                // for failure.
                if (scheduleDetail != null && !TextUtils.isEmpty(scheduleDetail.id)) {
                    return scheduleDetail.id;
                }
                return null;
            }
        });
    }

    /**
     * A missing schedule or data emits null instead of a Boolean, so subscribers must handle a
     * null value.
     */
    public Observable<Boolean> editSchedule(ScheduleDetailVM schedule) {
        if (schedule == null || schedule.getData() == null) {
            return Observable.just(null);
        }
        ScheduleDetail data = schedule.getData();

        // Begin and end are parsed and reformatted with the same pattern, so the repository
        // receives strings formatted by DateUtil rather than the stored values.
        Date beginDate = DateUtil.getDate(data.beginDate, "yyyy-MM-dd HH:mm");
        String beginDateStr = DateUtil.getStr(beginDate, "yyyy-MM-dd HH:mm");
        Date endDate = DateUtil.getDate(data.endDate, "yyyy-MM-dd HH:mm");
        String endDateStr = DateUtil.getStr(endDate, "yyyy-MM-dd HH:mm");

        // Recurrence and confirmation flags come from the view model (isAllCalendar,
        // isNeedConfirm, getRecurTime), and one position is always sent as null.
        return mScheduleRepository.editSchedule(data.id, data.name, beginDateStr, endDateStr, data.isAllDay,
                data.address, data.description, data.isRecurring, data.repeatFrequency, data.repeatInterval,
                data.repeatWeekDay, data.repeatTimes, data.repeatEndDate, schedule.isAllCalendar(), null,
                schedule.isNeedConfirm(), schedule.getRecurTime());
    }

    public Observable<Void> reInviteMember(String projectId, String accountId, String recurTime, Boolean isEmail) {
        return mScheduleRepository.reInviteMember(projectId, accountId, recurTime, isEmail);
    }

    public Observable<List<Contact>> addMembers(String projectId, String recurTime, Boolean isChinaDate,
                                                List<String> accountIds, List<String> emails) {
        return mScheduleRepository.addMembers(projectId, recurTime, isChinaDate, accountIds, emails);
    }

    public Observable<Void> rejectEventInvitation(String groupId, String recurTime, String reason) {
        return mScheduleRepository.rejectEventInvitation(groupId, recurTime, reason);
    }

    public Observable<Void> confirmEventInvitation(String groupId, String recurTime) {
        return mScheduleRepository.confirmEventInvitation(groupId, recurTime);
    }

    /**
     * Same repository call as the list screen's unconfirmed section, but with caller-chosen paging
     * and no header item.
     */
    public Observable<List<ScheduleDetailVM>> getUnconfirmedEvents(int pageIndex, int pageSize) {
        return mScheduleRepository.getUnconfirmedEvents(pageIndex, pageSize)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVMList(ScheduleDetailVM.class))
                .map(new Func1<List<ScheduleDetailVM>, List<ScheduleDetailVM>>() {
                    @Override
                    public List<ScheduleDetailVM> call(List<ScheduleDetailVM> list) {
                        // A null list is passed through as null rather than replaced with an empty
                        // one.
                        if (list != null) {
                            for (ScheduleDetailVM scheduleDetailVM : list) {
                                scheduleDetailVM.setUnconfirmed(true);
                            }
                        }
                        return list;
                    }
                });
    }

    public Observable<List<ScheduleDetailVM>> getConflictEvents(String beginTime, String endTime,
                                                                String toggleId) {
        return mScheduleRepository.getConflictEvents(beginTime, endTime, toggleId)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVMList(ScheduleDetailVM.class));
    }

    public Observable<Void> editSchedulePrivate(String projectId, boolean isPrivate) {
        return mScheduleRepository.editSchedulePrivate(projectId, isPrivate);
    }

    /**
     * Builds a one-day window for a single account, from date to the following day, both formatted
     * by getChinaDateStr as "yyyy-MM-dd".
     */
    public Observable<List<ScheduleDetailVM>> getMyScheduleAt(String accountId, Date date) {
        List<String> accountIds = new ArrayList<>();
        accountIds.add(accountId);
        Date nextDate = DateUtil.addDay(date, 1);
        // Uses the fixed type code 21 and category "All" rather than caller-supplied values.
        return mScheduleRepository.getSchedules(accountIds, 21, "All", DateUtil.getChinaDateStr(date, "yyyy-MM-dd"),
                DateUtil.getChinaDateStr(nextDate, "yyyy-MM-dd"))
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVMList(ScheduleDetailVM.class));
    }

    public Observable<ScheduleCommentData> getSceduleDiscussion(String projectId, String accountId,
                                                                boolean isAsc, int pageIndex, int pageSize, boolean attachRecommendDiscussions) {
        return mScheduleRepository.getSceduleDiscussion(projectId, accountId, isAsc, pageIndex, pageSize,
                attachRecommendDiscussions);
    }

    public Observable<ScheduleCommentCount> getScheduleCommentCount(String scheduleId) {
        return mScheduleRepository.getScheduleCommentCount(scheduleId);
    }

    public Observable<Boolean> removeScheduleComment(String discussionId) {
        return mScheduleRepository.removeScheduleComment(discussionId);
    }

    public Observable<ScheduleComment> addScheduleComment(String layerId, String content,
                                                              String attaches, String replyDiscussionId, String shareUsers, String accountId,
                                                              String isSendToApps, String parentId) {
        return mScheduleRepository.addScheduleComment(layerId, content, attaches, replyDiscussionId, shareUsers, accountId, isSendToApps, parentId);
    }

    /**
     * True only when the current user's contactId equals the comment creator's contactId.
     */
    public boolean candeleteComment(DiscussionVM discussionVM) {
        return mGlobaEntity.getCurUser().contactId.equals(discussionVM.getData().createAccount.contactId);
    }

    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String scheduleId, String referenceId, int referenceType, int referenceDate) {
        return mScheduleRepository.getScheduleCommentAttachments(scheduleId, referenceId, referenceType, referenceDate);
    }

    public Observable<Node> getNodeDetail(String noteId) {
        return mScheduleRepository.getNodeDetail(noteId);
    }

    /**
     * Forwards the voice-reminder toggle for one schedule and emits the repository's Boolean
     * result.
     */
    public Observable<Boolean> updateVoiceRemind(String scheduleId, boolean voiceRemind) {
        return mScheduleRepository.updateVoiceRemind(scheduleId, voiceRemind);
    }

    /**
     * Returns the raw OkHttp ResponseBody, so the subscriber must read and close it.
     */
    public Observable<ResponseBody> decodeAddress(String address) {
        return mScheduleRepository.decodeAddress(address);
    }

    /**
     * Forwards the request for the subscription URL with no arguments.
     */
    public Observable<ScheduleUrl> getSubscriptionUrl() {
        return mScheduleRepository.getSubscriptionUrl();
    }
}
