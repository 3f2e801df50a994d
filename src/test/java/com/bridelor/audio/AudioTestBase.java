/*
 * Sets up each test: a Robolectric Activity with the music stream set, a context made through
 * AudioExtension, and call() to reach functions by name. A SoundPool shadow records pause, stop,
 * setVolume and release so tests can check them. Each test gets a fresh context, so its pool and
 * map stay null until the test calls audioInit.
 */
package com.bridelor.audio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/** Reaches each function as the runtime does, on a device whose music stream is at 3 of 15. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioTestBase.RecordingSoundPool.class)
public abstract class AudioTestBase {

  protected AudioExtensionContext context;

  @Before
  public void setUp() {
    // Every source reports a 1000 ms duration with no preparation delay, so a non-looping track
    // ends after one second of idling.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    // A call in a state that the player refuses throws, as on a device.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
    context = (AudioExtensionContext) new AudioExtension().createContext("");
    // Handed over before any call, as the runtime would.
    context.setActivity(activity);
  }

  protected FREObject call(String name, Object... args) {
    FREObject[] objects = new FREObject[args.length];
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      // Integer, Double and Boolean map to their FREObject kinds; anything else must be a String
      // or the cast throws ClassCastException.
      objects[i] = arg instanceof Integer ? FREObject.newObject((Integer) arg)
          : arg instanceof Double ? FREObject.newObject((Double) arg)
          : arg instanceof Boolean ? FREObject.newObject((Boolean) arg)
          : FREObject.newObject((String) arg);
    }
    // An unknown name gets null from the map and throws NullPointerException here.
    return context.getFunctions().get(name).call(context, objects);
  }

  /** Robolectric's SoundPool shadow, recording the calls that it does not. */
  @Implements(SoundPool.class)
  public static class RecordingSoundPool extends ShadowSoundPool {

    /**
     * Kept in call order for one pool; tests reach it through Shadow.extract(context.soundPool).
     */
    final List<String> calls = new ArrayList<>();

    @Implementation
    protected void pause(int streamID) {
      calls.add("pause " + streamID);
    }

    @Implementation
    protected void stop(int streamID) {
      calls.add("stop " + streamID);
    }

    @Implementation
    protected void setVolume(int streamID, float leftVolume, float rightVolume) {
      calls.add("setVolume " + streamID + " " + leftVolume + " " + rightVolume);
    }

    @Implementation
    protected void release() {
      calls.add("release");
    }
  }

}
