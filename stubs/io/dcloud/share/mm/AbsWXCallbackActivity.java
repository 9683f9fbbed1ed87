// Stand-in for the uni-app runtime's WeChat share and sign-in callback activity: it takes the
// callback intent and closes.
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("AbsWXCallbackActivity", String.valueOf(getIntent()));
        finish();
    }
}
