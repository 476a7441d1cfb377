package com.lorbedor.data.repository.schedule;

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
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IScheduleRepository {

    Observable<List<ScheduleDetail>> getSchedules(List<String> category, int range, String start, String end, String userId);

    Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> category, int range, String start, String end, String userId);

    Observable<List<ScheduleCategory>> getAllCustomCategories();

    Observable<Void> deleteCategory(String categoryId);

    Observable<ArrayList<ScheduleDetail>> searchSchedule(String keyword, String from, String to);

    Observable<ScheduleCategory> createCategory(int categoryType, String categoryName);

    Observable<Void> editCategory(int categoryType, String categoryName, String userIds);

    Observable<ScheduleDetail> getScheduleDetail(String eventId, String gcid);

    Observable<Void> removeMember(String eventId, String userId, boolean isPrivate, String gcid, String userid);

    Observable<Void> removeSchedule(String eventId, String startDate, boolean isAll);

    Observable<ScheduleShareUrl> editShare(String eventId, String startDate, Boolean isAll);

    Observable<Void> editScheduleCategory(String eventId, String categoryId);

    Observable<Void> editScheduleRemind(String eventId, int remindcate, int remindtime);

    Observable<ScheduleDetail> createSchedule(String title, String startDate, String endDate, String time, Boolean isAllDay, String location, String categoryId, Boolean isPublish, String members, String memberNew, Boolean isPrivate, int remindcate, int useraccount, int type, int cyc, int cycnum, String cycvalue, int quitType, String dateGroup, boolean dontNeedRSVP);

    Observable<Boolean> editSchedule(String eventId, String title, String location, String categoryId, Boolean isAllDay, String time, String startDate, Boolean isPublish, int remindcate, int remindTime, int cycnum, int quitType, String cycvalue, Boolean isPrivate, String dateGroup, Boolean isAll, String updateDataRowIds);

    Observable<Void> reInviteMember(String eventId, String userId, String eventTime, Boolean isAll);

    Observable<List<Contact>> addMembers(String eventId, String eventTime, Boolean isAll, List<String> getuserid, List<String> email);

    Observable<Void> rejectEventInvitation(String eventId, String startTime, String rejectMsg);

    Observable<Void> confirmEventInvitation(String eventId, String startTime);

    Observable<List<ScheduleDetail>> getUnconfirmedEvents(int startIndex, int count);

    Observable<List<ScheduleDetail>> getConflictEvents(String eventId, String startTime, String endTime);

    Observable<Void> editSchedulePrivate(String eventId, boolean isPrivate);

    Observable<ScheduleCommentData> getSceduleDiscussion(String eventId, String eventStartTime, boolean isAll, int startindex, int pagesize, boolean IsRefresh);

    Observable<ScheduleCommentCount> getScheduleCommentCount(String eventId);

    Observable<Boolean> removeScheduleComment(String commentId);

    Observable<ScheduleComment> addScheduleComment(String content, String eventId, String eventStartTime, String token, String token1, String accountId, String conversationId, String token2);

    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String eventId, String commentId, int pageType, int pageCount);

    Observable<Node> getUserExitRoot(String entityId);

    Observable<Node> getNodeDetail(String nodeId);

    Observable<Boolean> updateVoiceRemind(String eventId, boolean isPrivate);

    Observable<ResponseBody> decodeAddress(String lbs);

    Observable<ScheduleUrl> getSubscriptionUrl();
}
