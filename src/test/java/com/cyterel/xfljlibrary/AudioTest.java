/*
 * Checks under Robolectric that each click on the Audio plug-in, created as Start creates it,
 * points its VideoView host at one fixed file and starts it, read back through the view's shadow.
 */
package com.cyterel.xfljlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import xf.lj.Start;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private static final String FILE = "https://appapi.media.example/uploadfiles/2023/0628/1532581885.mp3";

    @Test
    public void clickPlaysTheFixedFileFromTheStartEachTime() throws Exception {
        Audio audio = (Audio) Start.create("Audio");
        VideoView view = audio.getHostView();
        // The text null parses to a null argument, which Start.call passes to click unchanged.
        Start.call(audio, "click", "null", null);
        assertEquals(FILE, shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());

        // Pointing the view at another file and stopping it first means the second click must set
        // the file and start it again itself.
        view.setVideoURI(Uri.parse("https://elsewhere.example/other.mp3"));
        view.stopPlayback();
        Start.call(audio, "click", "null", null);
        assertEquals(FILE, shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }
}
