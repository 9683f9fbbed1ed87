/*
 * A uni-app native component that hosts an Android VideoView and exposes one JS-callable method,
 * which points the view at a remote MP3 and starts playback.
 */
package com.cyterel.xfljlibrary;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

public class Audio extends UniComponent<VideoView> {

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public Audio(UniSDKInstance instance, AbsVContainer parent, AbsComponentData componentData) {
        super(instance, parent, componentData);
    }

    /**
     * The framework calls this to build the host view. The plain VideoView has no controls, so in
     * this class it is driven only through click.
     */
    @Override
    protected VideoView initComponentHostView(Context context) {
        return new VideoView(context);
    }

    // Plays a fixed audio file; the argument is not used.
    @UniJSMethod
    public void click(String str){
        // Each call sets the URI again before start, so a repeated click begins the file anew
        // rather than resuming it.
        getHostView().setVideoURI(Uri.parse("https://appapi.media.example/uploadfiles/2023/0628/1532581885.mp3"));
        getHostView().start();
    }
}
