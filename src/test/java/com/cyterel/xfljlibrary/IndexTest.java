/*
 * Drives the Index module through Start and checks two things: its JSON replies, gathered by one
 * callback, and what reached the statistics SDK, read back from the records that SDK logs under
 * its tag. Index is created anew for each call, yet the SDK keeps its init values in a static
 * field, so each test calls initSDK first and every later record carries them. Each event goes in
 * as a JSON object whose values, in written order, must arrive as the SDK call's arguments.
 */
package com.cyterel.xfljlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import xf.lj.Start;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * Holds every reply of every call in one test, in order; JUnit makes a new test object per
     * test, so the list starts empty.
     */
    private final List<Object> replies = new ArrayList<>();

    private void call(String method, String json) throws Exception {
        Start.call(Start.create("Index"), method, json, replies::add);
    }

    private static List<ShadowLog.LogItem> records() {
        return ShadowLog.getLogsForTag("Statistics2MainInit");
    }

    /**
     * Takes the newest record: the SDK logs each one as a line of JSON, and ShadowLog keeps the
     * lines in order.
     */
    private static JSONObject lastRecord() {
        return JSON.parseObject(records().get(records().size() - 1).msg);
    }

    @Test
    public void sayHiEchoes() throws Exception {
        call("sayHi", "'Tom'");
        assertEquals(JSON.parse("{re:'Hi Tom'}"), replies.get(0));
    }

    @Test
    public void initSDKHandsOnAreaVersionNetTypeAndChannelAndAnswersErrors() throws Exception {
        call("initSDK", "{appVersion:'1.2.2',netType:'wifi'}");
        assertEquals(JSON.parse("{code:'0',msg:'SDKInit success-true'}"), replies.get(0));
        JSONObject start = lastRecord();
        assertEquals("appStart", start.get("event"));
        assertEquals(JSON.parse("['huawei']"), start.get("values"));
        // Area and channel were not sent, so Index must supply them itself.
        assertEquals(JSON.parse("{areaId:'0604',appVersion:'1.2.2',netType:'wifi',channel:'huawei'}"), start.get("init"));

        // Given null, Index replies instead of throwing: code -1 and a message that begins with
        // error and a colon.
        call("initSDK", "null");
        JSONObject error = (JSONObject) replies.get(1);
        assertEquals("-1", error.get("code"));
        assertTrue(error.getString("msg").startsWith("error: "));
    }

    @Test
    public void eventsReachTheirSdkCallsWithTheValuesInOrder() throws Exception {
        call("initSDK", "{}");
        String[] calls = {
            "appStop {startTime:1,timeLength:2}",
            "appLogin {phone:'p',operateType:3}",
            "newsInfoVisit {phone:'p',sourceId:'a',sourceName:'b',sourceTag:'c',action:'d',channelId:'e',timeLength:4,"
                    + "sourceType:'f',offtime:'g',path:'h',summary:'i'}",
            "newsInfoCollect {phone:'p',sourceId:'a',sourceName:'b',sourceType:'c',operationType:true}",
            "searchLog {phone:'p',searchKey:'a'}",
            "newsVideoPlay {phone:'p',sourceId:'a',programName:'b',contentLen:5,isComplete:true}",
            "tvPlay {phone:'p',channelId:'a',channelName:'b',hbLen:6,liveType:1}",
            "livePlay {phone:'p',sourceId:'a',sourceName:'b',hbLen:7,liveType:1,totalTime:8,offtime:'c'}",
            "commentaryLog {phone:'p',sourceId:'a',sourceName:'b',discussContent:'c',sourceType:'d'}",
            "shareLog {phone:'p',sourceId:'a',sourceName:'b',channelId:9,sourceType:'c'}",
            "thumbsUpLog {phone:'p',sourceId:'a',sourceName:'b',operationType:10,sourceType:'c'}",
            "reportLog {phone:'p',sourceId:'a',sourceContent:'b',blTitle:'c',sourceType:'d'}",
            "pageInfoVisit {phone:'p',sourceId:'a',sourceName:'b',timeLength:11,action:'c',sourceType:'d',sourcePage:'e',"
                    + "pChannel:'f'}",
            "pageInfoVisit2 {phone:'p',sourceId:'a',sourceName:'b',timeLength:12,type:13,isHome:1,action:'c',sourceType:'d',"
                    + "sourcePage:'e',pChannel:'f'}",
        };
        for (String line : calls) {
            // Splits only on the first space, so "appStop {startTime:1,timeLength:2}" gives the
            // method appStop and its JSON text.
            String[] call = line.split(" ", 2);
            replies.clear();
            call(call[0], call[1]);
            assertEquals(JSON.parse("{code:'0',msg:'" + call[0] + " success-true'}"), replies.get(0));
            JSONObject record = lastRecord();
            // Both pageInfoVisit and pageInfoVisit2 must record the event pageInfoVisit.
            assertEquals(call[0].replace("2", ""), record.get("event"));
            // OrderedField keeps the keys as written, so appStop's values read [1,2], the order
            // its SDK arguments take.
            assertEquals(call[0], new ArrayList<>(JSON.parseObject(call[1], Feature.OrderedField).values()),
                    record.get("values"));
        }
    }

    @Test
    public void eventsWithoutTheirValues() throws Exception {
        call("initSDK", "{}");
        call("appStop", "{}");
        // Numbers left out arrive as 0.
        assertEquals(JSON.parse("[0,0]"), lastRecord().get("values"));

        int recorded = records().size();
        // These calls throw out of the method, and reflection wraps that in
        // InvocationTargetException; they must log no record and send no reply, which leaves only
        // the two replies from initSDK and appStop.
        assertThrows(InvocationTargetException.class, () -> call("newsVideoPlay", "{contentLen:1}"));
        assertThrows(InvocationTargetException.class, () -> call("searchLog", "null"));
        assertEquals(recorded, records().size());
        assertEquals(2, replies.size());
    }
}
