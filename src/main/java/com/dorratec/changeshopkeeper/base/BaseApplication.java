/*
 * Application.onCreate runs before any activity is created, so every Retrofit service made later,
 * such as the one SecondaryPageActivity reports shares through, uses this setup.
 */
package com.dorratec.changeshopkeeper.base;

import android.app.Application;

import com.dorratec.changeshopkeeper.common.utils.JacksonMapper;
import com.dorratec.changeshopkeeper.common.utils.RetrofitUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the shared Retrofit for the shop's API before any screen starts.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Responses are converted with the app's shared Jackson ObjectMapper, and the RxJava2
        // adapter lets service methods return reactive types that callers subscribe to.
        RetrofitUtils.getInstance().build(new Retrofit.Builder()
            .baseUrl(BaseHttpUrlName.BASE_URL)
            .addConverterFactory(JacksonConverterFactory.create(JacksonMapper.getInstance().getObjectMapper()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()));
    }
}
