/*
 * Persists objects as JSON strings in one private SharedPreferences file named by NAME, using the
 * shared Jackson mapper. save serializes an object and stores it under a key; get reads that
 * string back and maps it into the requested class. Reader and writer must agree on key and class.
 */
package com.dorratec.changeshopkeeper.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON转换保存到SharedPrefer
 */
public class SharedPreferUtils {
    private static final String NAME = "my_zyl_shared";

    public static <T> T get(Context context,String key, Class<T> cls) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // A missing key yields "", which cannot map to an object. That case and any mapping
        // IOException are swallowed, so get returns null.
        String value = sp.getString(key, "");
        T t = null;

        ObjectMapper objectMapper = JacksonMapper.getInstance().getObjectMapper();
        try {
            t = objectMapper.readValue(value, cls);
        } catch (IOException e) {
        }
        return t;
    }


    public static void save(Context context, String key, Object object) {
        SharedPreferences sp =  context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        ObjectMapper objectMapper = JacksonMapper.getInstance().getObjectMapper();
        try {
            String jsonStr = objectMapper.writeValueAsString(object);
            editor.putString(key, jsonStr);
            // apply commits to the in-memory preferences at once and writes to disk
            // asynchronously.
            editor.apply();
        } catch (JsonProcessingException e) {
            // If serialization fails, nothing is put or applied, so any previous value under the
            // key stays.
            e.printStackTrace();
        }
    }
}
