// Working replacement for the statistics SDK, which can't be had: SDKInit keeps what it is given,
// and each other call records its event with those values in the Android log instead of sending it.
package com.example.sdk2.statisticssdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class Statistics2MainInit {
    private static JSONObject init;

    public static void SDKInit(Context context, String areaId, String appVersion, String netType, String channel) {
        JSONObject given = new JSONObject(true);
        given.put("areaId", areaId);
        given.put("appVersion", appVersion);
        given.put("netType", netType);
        given.put("channel", channel);
        init = given;
    }

    /** Logs {"event":…,"values":[…],"init":{…}} and returns true; false, with nothing logged, before SDKInit. */
    private static boolean record(String event, Object... values) {
        if (init == null) {
            return false;
        }
        JSONObject record = new JSONObject(true);
        record.put("event", event);
        record.put("values", values);
        record.put("init", init);
        Log.i("Statistics2MainInit", JSON.toJSONString(record));
        return true;
    }

    public static boolean appStart(String channel) {
        return record("appStart", channel);
    }

    public static boolean appStop(int startTime, int timeLength) {
        return record("appStop", startTime, timeLength);
    }

    public static boolean appLogin(String phone, int operateType) {
        return record("appLogin", phone, operateType);
    }

    public static boolean newsInfoVisit(String phone, String sourceId, String sourceName, String sourceTag, String action,
            String channelId, int timeLength, String sourceType, String offtime, String path, String summary) {
        return record("newsInfoVisit", phone, sourceId, sourceName, sourceTag, action, channelId, timeLength, sourceType,
                offtime, path, summary);
    }

    public static boolean newsInfoCollect(String phone, String sourceId, String sourceName, String sourceType,
            Boolean operationType) {
        return record("newsInfoCollect", phone, sourceId, sourceName, sourceType, operationType);
    }

    public static boolean searchLog(String phone, String searchKey) {
        return record("searchLog", phone, searchKey);
    }

    public static boolean newsVideoPlay(String phone, String sourceId, String programName, int contentLen, boolean isComplete) {
        return record("newsVideoPlay", phone, sourceId, programName, contentLen, isComplete);
    }

    public static boolean tvPlay(String phone, String channelId, String channelName, int hbLen, int liveType) {
        return record("tvPlay", phone, channelId, channelName, hbLen, liveType);
    }

    public static boolean livePlay(String phone, String sourceId, String sourceName, int hbLen, int liveType, int totalTime,
            String offtime) {
        return record("livePlay", phone, sourceId, sourceName, hbLen, liveType, totalTime, offtime);
    }

    public static boolean commentaryLog(String phone, String sourceId, String sourceName, String discussContent,
            String sourceType) {
        return record("commentaryLog", phone, sourceId, sourceName, discussContent, sourceType);
    }

    public static boolean shareLog(String phone, String sourceId, String sourceName, int channelId, String sourceType) {
        return record("shareLog", phone, sourceId, sourceName, channelId, sourceType);
    }

    public static boolean thumbsUpLog(String phone, String sourceId, String sourceName, int operationType, String sourceType) {
        return record("thumbsUpLog", phone, sourceId, sourceName, operationType, sourceType);
    }

    public static boolean reportLog(String phone, String sourceId, String sourceContent, String blTitle, String sourceType) {
        return record("reportLog", phone, sourceId, sourceContent, blTitle, sourceType);
    }

    public static boolean pageInfoVisit(String phone, String sourceId, String sourceName, int timeLength, String action,
            String sourceType, String sourcePage, String pChannel) {
        return record("pageInfoVisit", phone, sourceId, sourceName, timeLength, action, sourceType, sourcePage, pChannel);
    }

    public static boolean pageInfoVisit(String phone, String sourceId, String sourceName, int timeLength, int type,
            int isHome, String action, String sourceType, String sourcePage, String pChannel) {
        return record("pageInfoVisit", phone, sourceId, sourceName, timeLength, type, isHome, action, sourceType,
                sourcePage, pChannel);
    }
}
