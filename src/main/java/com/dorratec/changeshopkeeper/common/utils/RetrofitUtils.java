/*
 * Keeps one process-wide Retrofit built from a caller-supplied builder. getRetrofit returns null
 * until build has run, and each later build call replaces the instance.
 */
package com.dorratec.changeshopkeeper.common.utils;

import retrofit2.Retrofit;

public class RetrofitUtils {
    private Retrofit retrofit;

    private RetrofitUtils() {
    }

    public static RetrofitUtils getInstance(){
        return RetrofitUtilsHolder.instance;
    }

    public void build(Retrofit.Builder builder){
        retrofit = builder.build();
    }

    public Retrofit getRetrofit(){
        return retrofit;
    }

    private static class RetrofitUtilsHolder {
        private static final RetrofitUtils instance = new RetrofitUtils();
    }

}
