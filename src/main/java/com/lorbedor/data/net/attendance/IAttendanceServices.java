package com.lorbedor.data.net.attendance;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IAttendanceServices {

    @GET("check/api/v1/Get_Monthly_Statistics_Total")
    Observable<ResponseBody> getMonthlyStatisticsTotal(@Query("access_token") String accessToken,
                                                      @Query("department_id") int departmentId,
                                                      @Query("start_time") String startTime,
                                                      @Query("end_time") String endTime);
}
