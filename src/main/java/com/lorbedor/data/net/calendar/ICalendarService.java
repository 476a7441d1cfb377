package com.lorbedor.data.net.calendar;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ICalendarService {

    @GET("v1/Calendar/Get_Events_By_Conditions")
    Observable<List<ScheduleDetail>> getEventsByConditions(@Query("access_token") String accessToken,
                                                          @Query("user_ids") String userIds,
                                                          @Query("range") int range,
                                                          @Query("category_ids") String categoryIds,
                                                          @Query("start") String start,
                                                          @Query("end") String end);

    @GET("v1/Calendar/Get_Events_By_Condition_With_Date_Group")
    Observable<List<ScheduleDateList>> getEventsByConditionWithDateGroup(@Query("access_token") String accessToken,
                                                                        @Query("user_ids") String userIds,
                                                                        @Query("range") int range,
                                                                        @Query("category_ids") String categoryIds,
                                                                        @Query("start") String start,
                                                                        @Query("end") String end,
                                                                        @Query("cur_time_zone") int curTimeZone);

    @GET("v1/Calendar/Get_All_User_Defined_Categories")
    Observable<List<ScheduleCategory>> getAllUserDefinedCategories(@Query("access_token") String accessToken);

    @POST("v1/Calendar/Remove_User_Defined_Category")
    @FormUrlEncoded
    Observable<Void> removeUserDefinedCategory(@Query("access_token") String accessToken,
                                              @Field("category_id") String categoryId);

    @GET("v1/Calendar/Search_Events_By_Keyword")
    Observable<ArrayList<ScheduleDetail>> searchEventsByKeyword(@Query("access_token") String accessToken,
                                                               @Query("from") String from,
                                                               @Query("to") String to,
                                                               @Query("keyword") String keyword);

    @POST("v1/Calendar/Create_User_Defined_Category")
    @FormUrlEncoded
    Observable<ScheduleCategory> createUserDefinedCategory(@Query("access_token") String accessToken,
                                                          @Field("color") int color,
                                                          @Field("category_name") String categoryName);

    @POST("v1/Calendar/Edit_Properites_On_Category")
    @FormUrlEncoded
    Observable<Void> editProperitesOnCategory(@Query("access_token") String accessToken,
                                             @Field("color") int color,
                                             @Field("category_id") String categoryId,
                                             @Field("category_name") String categoryName);

    @GET("v1/Calendar/Get_Event_Details")
    Observable<ScheduleDetail> getEventDetails(@Query("access_token") String accessToken,
                                              @Query("event_id") String eventId,
                                              @Query("gcid") String gcid);

    @POST("v1/Calendar/Remove_AMember_On_Event")
    @FormUrlEncoded
    Observable<Void> removeAMemberOnEvent(@Query("access_token") String accessToken,
                                         @Field("event_id") String eventId,
                                         @Field("user_id") String userId,
                                         @Field("is_all") boolean isAll,
                                         @Field("start_date") String startDate,
                                         @Field("userid") String userid);

    @POST("v1/Calendar/Remove_Event")
    @FormUrlEncoded
    Observable<Void> removeEvent(@Query("access_token") String accessToken,
                                @Field("event_id") String eventId,
                                @Field("start_date") String startDate,
                                @Field("is_all") boolean isAll);

    @POST("v1/Calendar/Edit_Share_Property_On_Event")
    @FormUrlEncoded
    Observable<ScheduleShareUrl> editSharePropertyOnEvent(@Query("access_token") String accessToken,
                                                         @Field("event_id") String eventId,
                                                         @Field("start_date") String startDate,
                                                         @Field("is_share") Boolean isShare);

    @POST("v1/Calendar/Edit_Category_Of_An_Event")
    @FormUrlEncoded
    Observable<Void> editCategoryOfAnEvent(@Query("access_token") String accessToken,
                                          @Field("event_id") String eventId,
                                          @Field("category_id") String categoryId);

    @POST("v1/Calendar/Edit_Reminder_On_Event")
    @FormUrlEncoded
    Observable<Void> editReminderOnEvent(@Query("access_token") String accessToken,
                                        @Field("event_id") String eventId,
                                        @Field("remindcate") int remindcate,
                                        @Field("remindtime") int remindtime);

    @POST("v1/Calendar/Create_Event")
    @FormUrlEncoded
    Observable<ScheduleDetail> createEvent(@Query("access_token") String accessToken,
                                          @Field("event_id") String eventId,
                                          @Field("title") String title,
                                          @Field("begin_date") String beginDate,
                                          @Field("end_date") String endDate,
                                          @Field("is_all_day") Boolean isAllDay,
                                          @Field("address") String address,
                                          @Field("event_description") String eventDescription,
                                          @Field("is_private") Boolean isPrivate,
                                          @Field("members") String members,
                                          @Field("member_new") String memberNew,
                                          @Field("is_recurring") Boolean isRecurring,
                                          @Field("repeat_frequency") int repeatFrequency,
                                          @Field("repeat_interval") int repeatInterval,
                                          @Field("repeat_week_day") int repeatWeekDay,
                                          @Field("repeat_times") int repeatTimes,
                                          @Field("reminder_type") int reminderType,
                                          @Field("repeat_end_date") String repeatEndDate,
                                          @Field("remind_time") int remindTime,
                                          @Field("category_id") String categoryId,
                                          @Field("voice_remind") boolean voiceRemind);

    @POST("v1/Calendar/Edit_Common_Properties_On_Event")
    @FormUrlEncoded
    Observable<Boolean> editCommonPropertiesOnEvent(@Query("access_token") String accessToken,
                                                   @Field("event_id") String eventId,
                                                   @Field("title") String title,
                                                   @Field("begin_date") String beginDate,
                                                   @Field("end_date") String endDate,
                                                   @Field("is_all_day") Boolean isAllDay,
                                                   @Field("address") String address,
                                                   @Field("event_description") String eventDescription,
                                                   @Field("is_recurring") Boolean isRecurring,
                                                   @Field("repeat_frequency") int repeatFrequency,
                                                   @Field("repeat_interval") int repeatInterval,
                                                   @Field("repeat_week_day") int repeatWeekDay,
                                                   @Field("repeat_times") int repeatTimes,
                                                   @Field("repeat_end_date") String repeatEndDate,
                                                   @Field("is_all_calendar") Boolean isAllCalendar,
                                                   @Field("date_group") String dateGroup,
                                                   @Field("is_need_confirm") Boolean isNeedConfirm,
                                                   @Field("recur_time") String recurTime);

    @POST("v1/Calendar/Reinvite_AMember_To_Event")
    @FormUrlEncoded
    Observable<Void> reinviteAMemberToEvent(@Query("access_token") String accessToken,
                                           @Field("event_id") String eventId,
                                           @Field("user_id") String userId,
                                           @Field("event_time") String eventTime,
                                           @Field("is_all") Boolean isAll);

    @POST("v1/Calendar/Add_Members_To_Event")
    @FormUrlEncoded
    Observable<List<Contact>> addMembersToEvent(@Query("access_token") String accessToken,
                                               @Field("event_id") String eventId,
                                               @Field("event_time") String eventTime,
                                               @Field("is_all") Boolean isAll,
                                               @Field("user_ids") String user_ids,
                                               @Field("emails") String emails);

    @POST("v1/Calendar/Reject_Event_Invitation")
    @FormUrlEncoded
    Observable<Void> rejectEventInvitation(@Query("access_token") String accessToken,
                                          @Field("event_id") String eventId,
                                          @Field("start_time") String startTime,
                                          @Field("reject_msg") String rejectMsg);

    @POST("v1/Calendar/Confirm_Event_Invitation")
    @FormUrlEncoded
    Observable<Void> confirmEventInvitation(@Query("access_token") String accessToken,
                                           @Field("event_id") String eventId,
                                           @Field("start_time") String startTime);

    @GET("v1/Calendar/Get_Unconfirmed_Events")
    Observable<List<ScheduleDetail>> getUnconfirmedEvents(@Query("access_token") String accessToken,
                                                         @Query("start_index") int startIndex,
                                                         @Query("count") int count);

    @GET("v1/Calendar/Get_Conflicted_Events")
    Observable<List<ScheduleDetail>> getConflictedEvents(@Query("access_token") String accessToken,
                                                        @Query("account_id") String accountId,
                                                        @Query("start_time") String startTime,
                                                        @Query("end_time") String endTime);

    @POST("v1/Calendar/Edit_Is_Private_Property_On_Event")
    @FormUrlEncoded
    Observable<Void> editIsPrivatePropertyOnEvent(@Query("access_token") String accessToken,
                                                 @Field("event_id") String eventId,
                                                 @Field("is_private") boolean isPrivate);

    @GET("v1/Calendar/Get_Scedule_Discussion")
    Observable<ScheduleCommentData> getSceduleDiscussion(@Query("access_token") String accessToken,
                                                        @Query("event_id") String eventId,
                                                        @Query("event_start_time") String eventStartTime,
                                                        @Query("is_all") boolean isAll,
                                                        @Query("startindex") int startindex,
                                                        @Query("pagesize") int pagesize,
                                                        @Query("is_refresh") boolean IsRefresh);

    @GET("v1/Calendar/Get_Schedule_Comment_Count")
    Observable<ScheduleCommentCount> getScheduleCommentCount(@Query("access_token") String accessToken,
                                                            @Query("event_id") String eventId);

    @POST("v1/Calendar/Remove_Schedule_Comment")
    @FormUrlEncoded
    Observable<Boolean> removeScheduleComment(@Query("access_token") String accessToken,
                                             @Field("comment_id") String commentId);

    @POST("v1/Calendar/Add_Schedule_Comment")
    @FormUrlEncoded
    Observable<ScheduleComment> addScheduleComment(@Query("access_token") String accessToken,
                                                  @Field("event_id") String eventId,
                                                  @Field("event_start_time") String eventStartTime,
                                                  @Field("token") String token,
                                                  @Field("token1") String token1,
                                                  @Field("account_id") String accountId,
                                                  @Field("conversation_id") String conversationId,
                                                  @Field("token2") String token2);

    @GET("v1/Calendar/Get_Schedule_Comment_Attachments")
    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(@Query("access_token") String accessToken,
                                                                             @Query("event_id") String eventId,
                                                                             @Query("comment_id") String commentId,
                                                                             @Query("page_type") int pageType,
                                                                             @Query("page_count") int pageCount);

    @GET("v1/Calendar/Get_User_Exit_Root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                    @Query("entity_id") String entityId);

    @POST("v1/Calendar/Update_Voice_Remind")
    @FormUrlEncoded
    Observable<Boolean> updateVoiceRemind(@Query("access_token") String accessToken,
                                         @Field("event_id") String eventId,
                                         @Field("voice_remind") boolean voiceRemind);

    @POST("v1/Calendar/Decode_Address")
    @FormUrlEncoded
    Observable<ResponseBody> decodeAddress(@Field("lbs") String lbs);

    @GET("v1/Calendar/Get_Subscription_Url")
    Observable<ScheduleUrl> getSubscriptionUrl(@Query("access_token") String accessToken);
}
