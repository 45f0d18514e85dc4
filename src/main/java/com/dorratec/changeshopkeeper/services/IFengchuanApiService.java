package com.dorratec.changeshopkeeper.services;

import a.a.e_2;

import c.b.f;
import c.b.t;

import com.dorratec.changeshopkeeper.model.AcceptAndShareTaskJson;
import com.dorratec.changeshopkeeper.model.JpushJson;
import com.dorratec.changeshopkeeper.model.ShareChannelJson;

public interface IFengchuanApiService {

    /**
     * All endpoints are GET calls with query parameters; the access_token comes from the web page,
     * not from stored credentials.
     */
    @f( a = "api/app/acceptAndShareTask" )
    e_2<AcceptAndShareTaskJson> notifyToServer(
        @t( a = "access_token" ) String accessToken,
        @t( a = "taskId" ) String taskId,
        @t( a = "adTimes" ) String adTimes
    );

    @f( a = "api/app/shareChannel" )
    e_2<ShareChannelJson> getConfigFromServer(
        @t( a = "access_token" ) String accessToken,
        @t( a = "adId" ) String adId
    );

    /**
     * opType is passed through unchanged as a string; its allowed values are decided by the
     * server.
     */
    @f( a = "api/app/registerJpush" )
    e_2<JpushJson> jpushService(
        @t( a = "access_token" ) String accessToken,
        @t( a = "jpushUid" ) String jpushUid,
        @t( a = "opType" ) String opType
    );

}
