/*
 * Checks that the manifest declares WXEntryActivity as exported, and that creating the class the
 * manifest names leaves that activity finishing.
 */
package xf.lj.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void weChatCallbackReachesTheExportedActivityWhichCloses() throws Exception {
        Intent intent = new Intent().setClassName("xf.lj", "xf.lj.wxapi.WXEntryActivity");
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertTrue(info.exported);
        // create() runs onCreate, so the activity must call finish there for isFinishing to hold.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
