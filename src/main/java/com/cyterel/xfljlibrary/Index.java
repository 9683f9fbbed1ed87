/*
 * A uni-app module that passes JavaScript calls on to a statistics SDK reached through static
 * methods of Statistics2MainInit. Each bridged method takes a JSONObject of named fields from JS
 * and copies them into typed locals. It then hands them in order to the matching SDK method and,
 * when a callback is given, replies with a JSONObject holding "code" and "msg". initSDK is the one
 * place that supplies the Android context, the fixed area id and the channel string. The reporting
 * methods use no state of this class, and every method is flagged to run on the UI thread.
 */
package com.cyterel.xfljlibrary;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.sdk2.statisticssdk.Statistics2MainInit;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class Index extends UniModule {
    /**
     * Log tag; initSDK appends the channel string to it when logging the appStart result.
     */
    private String TAG = "Index";

    /**
     * Echo method: with str "Tom" the callback receives {"re":"Hi Tom"}, and a null str gives "Hi
     * null" by string concatenation. Without a callback it does nothing.
     */
    @UniJSMethod(uiThread = true)
    public void sayHi(String str, UniJSCallback callback) {
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("re", "Hi " + str);
            callback.invoke(data);
        }
    }

    /**
     * Fixed area id handed to SDKInit on every initialisation; JS cannot override it.
     */
    private final String AREAID = "0604";

    /**
     * Initialises the SDK, records an app start, and reports both steps in one reply. It is the
     * only method here that catches exceptions. Any Exception thrown while reading params or
     * inside the SDK calls becomes code "-1" with "error: " plus the exception message, which
     * reads "error: null" when the message is null.
     */
    @UniJSMethod(uiThread = true)
    public void initSDK(JSONObject params, UniJSCallback callback) {
        try {
            // getString returns null for a missing key, so an absent appVersion or netType reaches
            // SDKInit as null instead of being rejected here.
            String appVersion = params.getString("appVersion");
            String netType = params.getString("netType");
            Statistics2MainInit.SDKInit(mUniSDKInstance.getContext(), AREAID, appVersion, netType, "huawei");
            // The success reply carries the boolean from appStart. For example, false yields
            // {"code":"0","msg":"SDKInit success-false"}, so code "0" means only that no exception
            // was thrown.
            boolean res = Statistics2MainInit.appStart("huawei");
            Log.i(TAG + "-huawei", res + "");
            if (callback != null) {
                JSONObject data = new JSONObject();
                data.put("code", "0");
                data.put("msg", "SDKInit success-" + res);
                callback.invoke(data);
            }
        } catch (Exception e) {
            if (callback != null) {
                JSONObject data = new JSONObject();
                data.put("code", "-1");
                data.put("msg", "error: " + e.getMessage());
                callback.invoke(data);
            }
        }
    }

    /**
     * Passes the session start and its length in seconds to appStop. fastjson's getIntValue yields
     * 0 for a missing key, so absent fields reach the SDK as 0 instead of failing. The reply's
     * code is "0" whatever the SDK returns; its result appears only as the msg suffix, e.g.
     * "appStop success-true".
     */
    @UniJSMethod(uiThread = true)
    public void appStop(JSONObject params, UniJSCallback callback) {
        int startTime = params.getIntValue("startTime"); //	打开APP的时间
        int timeLength = params.getIntValue("timeLength"); //本次运行的时长(秒为单位)
        boolean res = Statistics2MainInit.appStop(startTime, timeLength);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "appStop success-" + res);
            callback.invoke(data);
        }
    }

    /**
     * Reports a login. phone is null when absent, and operateType defaults to 0, as getIntValue
     * does for every int field in this class.
     */
    @UniJSMethod(uiThread = true)
    public void appLogin(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); //手机号码
        int operateType = params.getIntValue("operateType"); //操作类型
        boolean res = Statistics2MainInit.appLogin(phone, operateType);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "appLogin success-" + res);
            callback.invoke(data);
        }
    }

    /**
     * Reports a content visit, passing eleven fields in the SDK's positional order. Ten of them
     * are Strings, so the compiler cannot catch two swapped arguments, and any reordering must
     * match the SDK signature exactly. Only timeLength is an int and defaults to 0.
     */
    @UniJSMethod(uiThread = true)
    public void newsInfoVisit(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); //手机号码
        String sourceId = params.getString("sourceId"); //新闻唯一标识
        String sourceName = params.getString("sourceName"); //新闻标题
        String sourceTag = params.getString("sourceTag"); // 视频（v+视频内容ID），新闻（t+内容ID），话题（h+内容ID）
        String action = params.getString("action"); //操作(不同用户行为的识别号)
        String channelId = params.getString("channelId"); //	栏目名称
        int timeLength = params.getIntValue("timeLength"); //访问时长（秒）
        String sourceType = params.getString("sourceType"); // 内容类型
        String offtime = params.getString("offtime"); //	访问结束时间
        String path = params.getString("path"); //视频地址或新闻地址
        String summary = params.getString("summary"); //	新闻摘要(可空)
        boolean res = Statistics2MainInit.newsInfoVisit(phone, sourceId, sourceName, sourceTag, action, channelId, timeLength, sourceType, offtime, path, summary);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "newsInfoVisit success-" + res);
            callback.invoke(data);
        }
    }

    /**
     * Records a favourite being added or removed, as operationType says.
     */
    @UniJSMethod(uiThread = true)
    public void newsInfoCollect(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); //手机号码
        String sourceId = params.getString("sourceId"); //新闻唯一标识
        String sourceName = params.getString("sourceName"); //新闻标题
        String sourceType = params.getString("sourceType"); // 内容标识   v+视频内容ID, t+内容ID
        // Kept as a boxed Boolean, so a missing operationType is null here rather than false.
        Boolean operationType = params.getBoolean("operationType"); //true标记收藏   false取消收藏
        boolean requestSuccess = Statistics2MainInit.newsInfoCollect(phone, sourceId, sourceName, sourceType, operationType);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "newsInfoCollect success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Logs a search keyword for the user; the msg is "searchLog success-" plus the SDK boolean.
     */
    @UniJSMethod(uiThread = true)
    public void searchLog(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String searchKey = params.getString("searchKey"); // 搜索关键字
        boolean requestSuccess = Statistics2MainInit.searchLog(phone, searchKey);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "searchLog success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Reports an on-demand playback with its content length and whether it played to the end.
     */
    @UniJSMethod(uiThread = true)
    public void newsVideoPlay(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 内容ID
        String programName = params.getString("programName"); //节目名称
        int contentLen = params.getIntValue("contentLen"); // 内容时长
        boolean isComplete = params.getBoolean("isComplete"); // 是否播放完成
        boolean requestSuccess = Statistics2MainInit.newsVideoPlay(phone, sourceId, programName, contentLen, isComplete);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "newsVideoPlay success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Reports live-channel playback. channelId is a String here, whereas shareLog reads channelId
     * as an int with a different meaning.
     */
    @UniJSMethod(uiThread = true)
    public void tvPlay(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String channelId = params.getString("channelId"); // 录制Id
        String channelName = params.getString("channelName"); // 直播频道名称
        int hbLen = params.getIntValue("hbLen"); // 播放时长
        int liveType = params.getIntValue("liveType"); // 是否回顾  0直播   1回顾
        boolean requestSuccess = Statistics2MainInit.tvPlay(phone, channelId, channelName, hbLen, liveType);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "tvPlay success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Uses the same live/replay split as tvPlay (liveType 0 or 1 per the field comments), but keys
     * on sourceId and adds totalTime and offtime.
     */
    @UniJSMethod(uiThread = true)
    public void livePlay(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 录制Id
        String sourceName = params.getString("sourceName"); // 直播频道名称
        int hbLen = params.getIntValue("hbLen"); // 播放时长
        int liveType = params.getIntValue("liveType"); // 是否回顾  0直播   1回顾
        int totalTime = params.getIntValue("totalTime"); // 总时长
        String offtime = params.getString("offtime"); // 结束时间
        boolean requestSuccess = Statistics2MainInit.livePlay(phone, sourceId, sourceName, hbLen, liveType, totalTime, offtime);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "livePlay success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Reports a comment; discussContent is passed on as given, with no length or null check in
     * this layer.
     */
    @UniJSMethod(uiThread = true)
    public void commentaryLog(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 内容唯一标识
        String sourceName = params.getString("sourceName"); // 内容标题
        String discussContent = params.getString("discussContent"); // 评论内容
        String sourceType = params.getString("sourceType"); // v(视频),t(新闻),h(话题)
        boolean requestSuccess = Statistics2MainInit.commentaryLog(phone, sourceId, sourceName, discussContent, sourceType);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "commentaryLog success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Reports a share. Channel codes pass through unchanged, so a value outside 0–3 still reaches
     * the SDK.
     */
    @UniJSMethod(uiThread = true)
    public void shareLog(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 内容唯一标识
        String sourceName = params.getString("sourceName"); // 内容标题
        // Read as an int, so a missing key becomes 0, the same code as the first listed share
        // channel; callers must send it to avoid that match.
        int channelId = params.getIntValue("channelId"); // 分享渠道(0-微信朋友圈；1:微信好友; 2:qq好友; 3:qq空间)
        String sourceType = params.getString("sourceType"); // v(视频),t(新闻),h(话题)
        boolean requestSuccess = Statistics2MainInit.shareLog(phone, sourceId, sourceName, channelId, sourceType);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "shareLog success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Reports a like. operationType picks among the twelve scenarios listed below and is not
     * range-checked here; a missing value defaults to 0, the first of them.
     */
    @UniJSMethod(uiThread = true)
    public void thumbsUpLog(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 内容唯一标识（视频ID或新闻ID等）
        String sourceName = params.getString("sourceName"); // 内容标题  （当前选中的频道场景下评论点赞，该参数传频道名称）
        int operationType = params.getIntValue("operationType"); // 点赞操作类型，0(新闻点赞)，1（视频点赞）,2（直播点赞）,3（话题点赞）,4（视频点赞频道场景）,5（话题点赞直播场景）, 6（新闻点赞直播场景）,7（新闻点赞频道场景）,8（频道点赞）,9（评论点赞）,10（心动互动点赞）,11（心动互动文章点赞）
        String sourceType = params.getString("sourceType"); // 内容标识   v+视频内容ID，t+内容ID等，话题点赞，正常请传递话题的唯一标识，而当话题在直播场景中操作点赞时，请在话题唯一标识 前 拼接标记字符“s”字符，如 s1234
        boolean requestSuccess = Statistics2MainInit.thumbsUpLog(phone, sourceId, sourceName, operationType, sourceType);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "thumbsUpLog success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Reports content flagged by the user, passing blTitle and sourceContent on unchanged.
     */
    @UniJSMethod(uiThread = true)
    public void reportLog(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 内容唯一标识（视频ID或新闻ID等）
        String sourceContent = params.getString("sourceContent"); // 举报内容
        String blTitle = params.getString("blTitle"); // 举报标题
        String sourceType = params.getString("sourceType"); // 内容标识
        boolean requestSuccess = Statistics2MainInit.reportLog(phone, sourceId, sourceContent, blTitle, sourceType);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "reportLog success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Reports a page visit through the eight-argument pageInfoVisit overload; pChannel goes last
     * and is null when absent.
     */
    @UniJSMethod(uiThread = true)
    public void pageInfoVisit(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 页面标识
        String sourceName = params.getString("sourceName"); // 页面名称
        int timeLength = params.getIntValue("timeLength"); // 时长
        String action = params.getString("action"); // 用户 行为
        String sourceType = params.getString("sourceType"); // 标识
        String sourcePage = params.getString("sourcePage"); // 前一个页面标识，即是从哪一个页面进到该页面的
        String pChannel = params.getString("pChannel");
        boolean requestSuccess = Statistics2MainInit.pageInfoVisit(phone,sourceId,sourceName,timeLength,action,sourceType,sourcePage,pChannel);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "pageInfoVisit success-" + requestSuccess);
            callback.invoke(data);
        }
    }

    /**
     * Sends the same event as pageInfoVisit, but through the SDK's ten-argument overload, which
     * adds type and isHome between timeLength and action. The msg prefix "pageInfoVisit2" lets JS
     * tell which bridge answered, since both call an SDK method of the same name.
     */
    @UniJSMethod(uiThread = true)
    public void pageInfoVisit2(JSONObject params, UniJSCallback callback) {
        String phone = params.getString("phone"); // 手机号码
        String sourceId = params.getString("sourceId"); // 页面标识
        String sourceName = params.getString("sourceName"); // 页面名称
        int timeLength = params.getIntValue("timeLength"); // 时长
        // Both extra ints default to 0 when absent, so a caller that omits them is still routed to
        // the longer overload, never the shorter one.
        int type = params.getIntValue("type");
        int isHome = params.getIntValue("isHome");
        String action = params.getString("action"); // 用户 行为（进入页面还是发生行为）
        String sourceType = params.getString("sourceType"); // 页面唯一标识
        String sourcePage = params.getString("sourcePage"); // 前一个页面标识
        String pChannel = params.getString("pChannel");
        boolean requestSuccess = Statistics2MainInit.pageInfoVisit(phone, sourceId, sourceName, timeLength, type, isHome, action, sourceType, sourcePage, pChannel);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("msg", "pageInfoVisit2 success-" + requestSuccess);
            callback.invoke(data);
        }
    }
}
