/*
 * Exposes two device actions on the Context given at construction: one closes the hosting
 * Activity, the other reports device details, of which only the JPush registration ID is read from
 * the device.
 */
package com.dorratec.changeshopkeeper.ponto.modules;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class Device {

    private Context context;

    public Device(Context context) {
        this.context = context;
    }

    /**
     * The Context must be an Activity or the cast throws; an empty object is returned once finish
     * has been requested.
     */
    public JSONObject back(String params) {
        ((Activity)context).finish();
        return new JSONObject();
    }

    public JSONObject system(String params) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushID", JPushInterface.getRegistrationID(context));
            jsonObject.put("deviceToken", "");
            jsonObject.put("uuid", "");
            jsonObject.put("network", "");
            jsonObject.put("OSVersion", "");
            jsonObject.put("model", "");
            jsonObject.put("resolution", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
