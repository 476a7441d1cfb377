/*
 * Implements the schedule repository over the calendar service, plus the knowledge service for
 * node details. Both are obtained from the ApiServiceProxy on each call, with the session token
 * read from GlobalEntity at call time. Most methods forward their arguments unchanged behind the
 * token. The local work is turning lists into the string formats the service takes: comma-joined
 * category ids for the schedule queries, and for adding members a bracketed, quoted id list plus a
 * comma-joined email list. Results come back as the service's RxJava Observables with no caching
 * or mapping.
 */
package com.lorbedor.data.repository.schedule.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.net.calendar.ICalendarService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class ScheduleRepositoryImpl implements IScheduleRepository {

    /**
     * Source of service interfaces, asked again inside every service call.
     */
    ApiServiceProxy mApiServiceProxy;
    /**
     * Holds the session token, read on each call through getToken.
     */
    GlobalEntity mGlobalEntity;

    public ScheduleRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private ICalendarService getService(){
        return mApiServiceProxy.getProxy(ICalendarService.class);
    }

    @Override
    public Observable<List<ScheduleDetail>> getSchedules(List<String> category, int range, String start, String end, String userId) {
        // Joins category ids with commas, then strips the trailing comma, so ["a","b"] becomes
        // "a,b". The list must not be null, since the loop iterates it directly.
        StringBuilder builder = new StringBuilder();
        for(String c : category){
            builder.append(c).append(",");
        }
        // An empty list leaves the builder empty. This check then skips deleteCharAt, which would
        // throw StringIndexOutOfBoundsException at index -1.
        if(builder.length() > 0){
            builder.deleteCharAt(builder.length()-1);
        }

        return getService().getEventsByConditions(getToken(),builder.toString(),range,start,end,userId);
    }

    @Override
    public Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> category, int range, String start, String end, String userId) {
        // Same comma join as getSchedules. The two copies must change together if the format
        // changes.
        StringBuilder builder = new StringBuilder();
        for(String c : category){
            builder.append(c).append(",");
        }
        if(builder.length() > 0){
            builder.deleteCharAt(builder.length()-1);
        }

        // Unlike getSchedules, this appends the value DateUtil.getCurTimeZone returns at call time
        // as the last argument.
        return getService().getEventsByConditionWithDateGroup(getToken(),builder.toString(),range,start,end,userId, DateUtil.getCurTimeZone());
    }

    @Override
    public Observable<List<ScheduleCategory>> getAllCustomCategories() {
        return getService().getAllUserDefinedCategories(getToken());
    }

    @Override
    public Observable<Void> deleteCategory(String categoryId) {
        return getService().removeUserDefinedCategory(getToken(), categoryId);
    }

    @Override
    public Observable<ArrayList<ScheduleDetail>> searchSchedule(String keyword, String from, String to) {
        return getService().searchEventsByKeyword(getToken(),keyword, from, to);
    }

    @Override
    public Observable<ScheduleCategory> createCategory(int categoryType, String categoryName) {
        return getService().createUserDefinedCategory(getToken(),categoryType, categoryName);
    }

    @Override
    public Observable<Void> editCategory(int categoryType, String categoryName, String userIds) {
        return getService().editProperitesOnCategory(getToken(), categoryType, categoryName, userIds);
    }

    @Override
    public Observable<ScheduleDetail> getScheduleDetail(String eventId, String gcid) {
        return getService().getEventDetails(getToken(), eventId, gcid);
    }

    @Override
    public Observable<Void> removeMember(String eventId, String userId, boolean isPrivate, String gcid, String userid) {
        // userId goes second and userid last, after isPrivate and gcid. They are separate
        // arguments and both are forwarded.
        return getService().removeAMemberOnEvent(getToken(), eventId, userId, isPrivate, gcid,userid);
    }

    @Override
    public Observable<Void> removeSchedule(String eventId, String startDate, boolean isAll) {
        return getService().removeEvent(getToken(),eventId, startDate, isAll);
    }

    @Override
    public Observable<ScheduleShareUrl> editShare(String eventId, String startDate, Boolean isAll) {
        return getService().editSharePropertyOnEvent(getToken(), eventId, startDate, isAll);
    }

    @Override
    public Observable<Void> editScheduleCategory(String eventId, String categoryId) {
        return getService().editCategoryOfAnEvent(getToken(), eventId, categoryId);
    }

    @Override
    public Observable<Void> editScheduleRemind(String eventId, int remindcate, int remindtime) {
        return getService().editReminderOnEvent(getToken(), eventId,remindcate, remindtime);
    }

    @Override
    public Observable<ScheduleDetail> createSchedule(String title, String startDate, String endDate, String time, Boolean isAllDay, String location, String categoryId, Boolean isPublish, String members, String memberNew, Boolean isPrivate, int remindcate, int useraccount, int type, int cyc, int cycnum, String cycvalue, int quitType, String dateGroup, boolean dontNeedRSVP) {
        // All twenty arguments go through in signature order after the token. Nothing is validated
        // or defaulted here.
        return getService().createEvent(getToken(), title, startDate, endDate, time, isAllDay, location, categoryId, isPublish, members, memberNew, isPrivate,
                remindcate, useraccount, type, cyc, cycnum, cycvalue, quitType, dateGroup, dontNeedRSVP);
    }

    @Override
    public Observable<Boolean> editSchedule(String eventId, String title, String location, String categoryId, Boolean isAllDay, String time, String startDate, Boolean isPublish, int remindcate, int remindTime, int cycnum, int quitType, String cycvalue, Boolean isPrivate, String dateGroup, Boolean isAll, String updateDataRowIds) {
        // Forwards all seventeen arguments in signature order. The boxed Boolean parameters can
        // carry null straight to the service.
        return getService().editCommonPropertiesOnEvent(getToken(), eventId, title, location, categoryId, isAllDay, time, startDate, isPublish,
                remindcate, remindTime, cycnum, quitType, cycvalue, isPrivate, dateGroup, isAll, updateDataRowIds);
    }

    @Override
    public Observable<Void> reInviteMember(String eventId, String userId, String eventTime, Boolean isAll) {
        return getService().reinviteAMemberToEvent(getToken(), eventId, userId, eventTime, isAll);
    }

    @Override
    public Observable<List<Contact>> addMembers(String eventId, String eventTime, Boolean isAll, List<String> getuserid, List<String> email) {
        // Stays null, and is sent as null, when getuserid is null or empty. Otherwise each id is
        // wrapped in single quotes and the whole list in square brackets, so ["u1","u2"] becomes
        // "['u1','u2']".
        String user_ids = null;
        if (getuserid != null && getuserid.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String id : getuserid) {
                builder.append("'").append(id).append("',");
            }
            // The trailing comma is removed before the closing bracket is added.
            if (builder.length() > 0)
                user_ids = "[" + builder.deleteCharAt(builder.length() - 1).toString() + "]";
        }


        // Follows the same null-or-empty rule as the user ids, but emails are joined with plain
        // commas and no quotes or brackets, so ["e1","e2"] becomes "e1,e2".
        String emails = null;
        if (email != null && email.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String id : email) {
                builder.append(id).append(",");
            }
            if (builder.length() > 0)
                emails = builder.deleteCharAt(builder.length() - 1).toString();
        }

        // user_ids and emails may each be null independently. The service receives whichever of
        // the two lists were supplied.
        return getService().addMembersToEvent(getToken(), eventId, eventTime, isAll, user_ids, emails);
    }

    @Override
    public Observable<Void> rejectEventInvitation(String eventId, String startTime, String rejectMsg) {
        return getService().rejectEventInvitation(getToken(), eventId, startTime, rejectMsg);
    }

    @Override
    public Observable<Void> confirmEventInvitation(String eventId, String startTime) {
        return getService().confirmEventInvitation(getToken(), eventId, startTime);
    }

    @Override
    public Observable<List<ScheduleDetail>> getUnconfirmedEvents(int startIndex, int count) {
        // startIndex and count pass through unchanged. No page size is fixed here.
        return getService().getUnconfirmedEvents(getToken(), startIndex, count);
    }

    @Override
    public Observable<List<ScheduleDetail>> getConflictEvents(String eventId, String startTime, String endTime) {
        return getService().getConflictedEvents(getToken(), eventId, startTime, endTime);
    }

    @Override
    public Observable<Void> editSchedulePrivate(String eventId, boolean isPrivate) {
        return getService().editIsPrivatePropertyOnEvent(getToken(), eventId, isPrivate);
    }

    @Override
    public Observable<ScheduleCommentData> getSceduleDiscussion(String eventId, String eventStartTime, boolean isAll, int startindex, int pagesize, boolean IsRefresh) {
        return getService().getSceduleDiscussion(getToken(), eventId, eventStartTime, isAll, startindex, pagesize, IsRefresh);
    }

    @Override
    public Observable<ScheduleCommentCount> getScheduleCommentCount(String eventId) {
        return getService().getScheduleCommentCount(getToken(), eventId);
    }

    @Override
    public Observable<Boolean> removeScheduleComment(String commentId) {
        return getService().removeScheduleComment(getToken(), commentId);
    }

    /**
     * The caller's token, token1 and token2 are forwarded as their own arguments, separate from
     * the session token that goes first.
     */
    @Override
    public Observable<ScheduleComment> addScheduleComment(String content, String eventId, String eventStartTime, String token, String token1, String accountId, String conversationId, String token2) {
        // Each parameter goes to the field of its name; the service has no field for content,
        // so content is not sent.
        return getService().addScheduleComment(getToken(), eventId, eventStartTime, token, token1, accountId, conversationId, token2);
    }

    @Override
    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String eventId, String commentId, int pageType, int pageCount) {
        return getService().getScheduleCommentAttachments(getToken(), eventId, commentId, pageType, pageCount);
    }

    @Override
    public Observable<Node> getUserExitRoot(String entityId) {
        // Goes to the calendar service, while getNodeDetail uses the knowledge service resolved by
        // the helper at the end of the class.
        return getService().getUserExitRoot(getToken(),entityId);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        return getKnowledgeService().getNodeDetail(getToken(),nodeId);
    }

    @Override
    public Observable<Boolean> updateVoiceRemind(String eventId, boolean isPrivate) {
        return getService().updateVoiceRemind(getToken(), eventId, isPrivate);
    }

    @Override
    public Observable<ResponseBody> decodeAddress(String lbs) {
        // The only call here that sends no session token. It returns the raw OkHttp ResponseBody
        // and leaves parsing to the caller.
        return getService().decodeAddress(lbs);
    }

    @Override
    public Observable<ScheduleUrl> getSubscriptionUrl() {
        return getService().getSubscriptionUrl(getToken());
    }

    /**
     * Resolved from the same proxy as the calendar service, on each call, and used only for node
     * lookups.
     */
    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }
}
