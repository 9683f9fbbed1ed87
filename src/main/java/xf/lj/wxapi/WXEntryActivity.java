/*
 * Declares an activity whose behavior all comes from AbsWXCallbackActivity, adding nothing.
 */
package xf.lj.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
