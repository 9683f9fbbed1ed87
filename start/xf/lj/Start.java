/*
 * create reads the app's dcloud_uniplugins.json asset and builds the named plug-in, and call finds
 * the plug-in's marked method by name and invokes it with a parsed JSON argument. The start test
 * keeps one plug-in per name for the whole run, so state carries from line to line. For each line
 * it prints the call, each reply, any cause the method throws and, for video components, what the
 * view plays.
 */
package xf.lj;

import android.content.Context;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

/**
 * The start: plays the uni-app runtime's part under Robolectric. Each line of the calls file named by
 * -Dcalls is "plug-in method JSON"; the plug-in is created as registered in the app's
 * dcloud_uniplugins.json and its JS method called, with a callback that prints the reply.
 * Run: mvn -q test -Dtest=Start -Dcalls=start/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Creates the plug-in registered under name: a module with its instance, a component with its view. */
    public static Object create(String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String json;
        try (InputStream in = app.getAssets().open("dcloud_uniplugins.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // A new instance per create, so plug-ins created separately share no instance.
        UniSDKInstance instance = new UniSDKInstance(app);
        // Each group under nativePlugins lists its plugins; the first entry with the name wins.
        for (Object group : JSON.parseObject(json).getJSONArray("nativePlugins")) {
            for (Object entry : ((JSONObject) group).getJSONArray("plugins")) {
                JSONObject plugin = (JSONObject) entry;
                if (!name.equals(plugin.getString("name"))) {
                    continue;
                }
                Class<?> type = Class.forName(plugin.getString("class"));
                // Any type other than module is built as a component.
                if ("module".equals(plugin.getString("type"))) {
                    UniModule module = (UniModule) type.getConstructor().newInstance();
                    module.mUniSDKInstance = instance;
                    return module;
                }
                // No parent or component data exists here, so both are passed as null.
                UniComponent<?> component = (UniComponent<?>) type
                        .getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                        .newInstance(instance, null, null);
                // Until createView runs, getHostView gives null.
                component.createView();
                return component;
            }
        }
        throw new IllegalArgumentException("no plug-in registered as " + name);
    }

    /** Calls the JS method with its JSON argument, as a String or a JSONObject as the method takes it. */
    public static void call(Object plugin, String method, String json, UniJSCallback callback) throws Exception {
        // getMethods sees only public methods, inherited ones too; the first one with the name and
        // the UniJSMethod mark is called, so among overloads the pick is not fixed.
        for (Method m : plugin.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(UniJSMethod.class)) {
                Class<?>[] types = m.getParameterTypes();
                // For example, 'Tom' parses to the String Tom, {a:1} to a JSONObject, and null to
                // null.
                Object arg = JSON.parse(json);
                // A String parameter given an object or a number gets its JSON text instead, so
                // {a:1} becomes {"a":1}; null and strings go through as they are.
                if (types[0] == String.class && arg != null && !(arg instanceof String)) {
                    arg = JSON.toJSONString(arg);
                }
                // A method with one parameter gets no callback; any other is given exactly the
                // argument and the callback.
                m.invoke(plugin, types.length == 1 ? new Object[] {arg} : new Object[] {arg, callback});
                return;
            }
        }
        throw new NoSuchMethodException(method);
    }

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output, such as the statistics records, to standard output.
        ShadowLog.stream = System.out;
        Map<String, Object> plugins = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Splits into at most three parts, so spaces inside the JSON stay in it: "Index sayHi
            // 'Tom'" gives Index, sayHi and 'Tom'. Blank lines and lines without JSON give fewer
            // parts and are skipped.
            String[] call = line.trim().split("\\s+", 3);
            if (call.length < 3) {
                continue;
            }
            System.out.println("> " + line);
            // One plug-in per name for the whole run, so state set by earlier lines stays.
            if (!plugins.containsKey(call[0])) {
                plugins.put(call[0], create(call[0]));
            }
            Object plugin = plugins.get(call[0]);
            try {
                call(plugin, call[1], call[2], reply -> System.out.println("< " + reply));
            } catch (InvocationTargetException e) {
                System.out.println("! " + e.getCause());
            }
            // After each call on a component whose host is a VideoView, prints the file the view
            // was given and whether it plays.
            if (plugin instanceof UniComponent && ((UniComponent<?>) plugin).getHostView() instanceof VideoView) {
                VideoView view = (VideoView) ((UniComponent<?>) plugin).getHostView();
                System.out.println("VideoView plays " + Shadows.shadowOf(view).getVideoURIString()
                        + ", started: " + view.isPlaying());
            }
        }
    }
}
