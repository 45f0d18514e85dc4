/*
 * Declares Retrofit GET calls to the app API. Each call returns an RxJava Observable of the parsed
 * response and sends the access token plus call-specific values as query parameters. The paths are
 * relative, so they resolve against the Retrofit instance's base URL.
 */
package com.dorratec.changeshopkeeper.services;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.dorratec.changeshopkeeper.model.AcceptAndShareTaskJson;
import com.dorratec.changeshopkeeper.model.JpushJson;
import com.dorratec.changeshopkeeper.model.ShareChannelJson;

public interface IFengchuanApiService {

    @GET( "api/app/acceptAndShareTask" )
    Observable<AcceptAndShareTaskJson> notifyToServer(
        @Query( "access_token" ) String accessToken,
        @Query( "taskId" ) String taskId,
        @Query( "adTimes" ) String adTimes
    );

    /**
     * Used by the share flow; adId travels as a string, so the caller converts numeric ids.
     */
    @GET( "api/app/shareChannel" )
    Observable<ShareChannelJson> getConfigFromServer(
        @Query( "access_token" ) String accessToken,
        @Query( "adId" ) String adId
    );

    @GET( "api/app/registerJpush" )
    Observable<JpushJson> jpushService(
        @Query( "access_token" ) String accessToken,
        @Query( "jpushUid" ) String jpushUid,
        @Query( "opType" ) String opType
    );

}
