// Stands in for the ad SDK's JSON helper (cn.magicwindow.common.util.i).
package cn.magicwindow.common.util;

import com.google.gson.Gson;

import org.json.JSONObject;

public class i {

    /** A good answer: code 0. */
    public static boolean c(JSONObject json) {
        return json != null && json.optInt("code", -1) == 0;
    }

    public static <T> T a(JSONObject json, Class<T> type) {
        return new Gson().fromJson(json.toString(), type);
    }
}
