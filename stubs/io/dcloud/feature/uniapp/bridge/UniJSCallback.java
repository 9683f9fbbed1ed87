// Stand-in for the uni-app runtime's JS callback, which the runtime hands to each JS method.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /**
     * Only invoke here; the uni-app interface also has invokeAndKeepAlive.
     */
    void invoke(Object data);
}
