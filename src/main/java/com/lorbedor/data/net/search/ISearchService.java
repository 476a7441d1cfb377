/*
 * Declares Retrofit search endpoints: a global smart search, a row search with sorting and a
 * title-only flag, and a paged listing of a chat group's files. It also holds int constant groups
 * for the search type and range arguments. Each call returns an RxJava 1 Observable and carries
 * the access token as a query parameter.
 */
package com.lorbedor.data.net.search;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRowOutData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ISearchService {

    /**
     * 全局搜索
     * @param type 搜索对象，见 {@link SearchType}
     * @param range 搜索范围，见 {@link SearchRange}
     */
    @GET("v1/search/smart_search")
    Observable<GlobalSearch> smartSearch(@Query("access_token") String accessToken,
                                         @Query("keywords") String keywords,
                                         @SearchType @Query("search_type") int type,
                                         @SearchRange @Query("search_range") int range,
                                         @Query("project_id") String projectId,
                                         @Query("pageindex") int pageIndex,
                                         @Query("pagesize") int pageSize);

    /**
     * These query names are capitalized (Keywords, PageIndex), unlike smartSearch's lowercase
     * ones, and they go out exactly as written. OnlyTitle is sent as the text true or false.
     */
    @GET("v1/Search/SearchRow")
    Observable<SearchRowOutData> getSearchRows(@Query("access_token") String accessToken,
                                               @Query("Keywords") String Keywords,
                                               @Query("SearchRange") int SearchRange,
                                               @Query("PageIndex") int PageIndex,
                                               @Query("PageSize") int PageSize,
                                               @Query("AppId") String AppId,
                                               @Query("ProjectId") String ProjectId,
                                               @Query("Sort") int Sort,
                                               @Query("OnlyTitle") boolean OnlyTitle);

    /**
     * SOURCE retention means these annotations are discarded after compilation. They only mark
     * which int parameters take these constants, and nothing in this interface rejects other
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SearchRange {
        int ALL = 0;//我的和公司的
        int MINE = 1;//我的记录
        int COMPANY = 2; // 公司的记录
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SearchType {
        int ALL = 0;
        int CONTACT = 1;
        int GROUP = 2;
        int POST = 3;
        int TASK = 4;
        int KNOWLEDGE = 5;
        int CHAT = 6;
        int APPS = 7;
        int ROWS = 8;
        /**
         * Negative, so it sits outside the 0 to 8 run of the other types.
         */
        int ONLY_CONTACT = -2;
    }

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null sinceTime or endTime
     * drops that bound from the URL. The int parameters are always sent.
     */
    @GET("v1/webchat/get_group_files")
    Observable<List<ChatFileEntity>> getGroupFiles(@Query("access_token") String accessToken,
                                                   @Query("group_id") String groupId,
                                                   @Query("since_time") String sinceTime,
                                                   @Query("end_time") String endTime,
                                                   @Query("attachment_type") int attachmentType,
                                                   @Query("pageindex") int pageindex,
                                                   @Query("pagesize") int pagesize);
}
