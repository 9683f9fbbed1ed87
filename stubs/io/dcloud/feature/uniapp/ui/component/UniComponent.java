// Stand-in for the uni-app runtime's component base: a host calls createView to have the component
// build its view on the instance's context.
package io.dcloud.feature.uniapp.ui.component;

import android.content.Context;
import android.view.View;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

public abstract class UniComponent<T extends View> {
    private final UniSDKInstance instance;
    private T hostView;

    /**
     * Parent and component data are dropped in this stub, while uni-app's UniComponent keeps them.
     */
    public UniComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData componentData) {
        this.instance = instance;
    }

    protected void onCreate() {
    }

    protected abstract T initComponentHostView(Context context);

    public T getHostView() {
        return hostView;
    }

    public void createView() {
        hostView = initComponentHostView(instance.getContext());
        onCreate();
    }
}
