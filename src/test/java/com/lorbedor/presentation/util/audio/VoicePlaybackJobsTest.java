package com.lorbedor.presentation.util.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import com.lorbedor.SignedIn;
import com.lorbedor.app.utils.AppOpenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A chat voice message played by the app's audio manager, as the chat screens play and stop it. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlaybackJobsTest {

    /** A voice played to its end, then the chat screen closes and stops the audio: the finished player is released. */
    @Test
    public void voicePlayedToItsEndIsReleasedOnStop() throws Exception {
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        File voice = new File(app.getCacheDir(), "voice.amr");
        voice.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, AppOpenUtil.getUriFromFile(app, voice)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioManagerImpl audio = new AudioManagerImpl(app);
        List<MediaPlayer> completed = new ArrayList<>();
        audio.play(voice.getPath(), completed::add, null);
        MediaPlayer player = audio.getMediaPlayer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, completed.size());

        audio.stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
