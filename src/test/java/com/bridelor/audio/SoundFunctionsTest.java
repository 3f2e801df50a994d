/*
 * Tests the sound functions against the recording pool shadow: the playback arguments, the stream
 * calls with volumes scaled by 3/15, a null result before audioInit, and release on dispose.
 */
package com.bridelor.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool.Playback;

import java.util.Arrays;
import java.util.Collections;

public class SoundFunctionsTest extends AudioTestBase {

  private RecordingSoundPool pool() {
    return Shadow.extract(context.soundPool);
  }

  @Test
  public void playSoundPlaysTheLoadedSoundAtTheScaledVolume() {
    call("audioInit", 4);
    // Loading a.wav first gives b.wav a different ID, so a playSound that ignored the passed ID
    // would fail the check.
    call("loadSound", "a.wav");
    int soundID = call("loadSound", "b.wav").getAsInt();

    // Volume 1.0 scales to 0.2 on both channels; priority 2, loop -1 and rate 1.5 must reach the
    // pool unchanged, and the first stream ID is expected to be 1.
    assertEquals(1, call("playSound", soundID, 1.0, 2, -1, 1.5).getAsInt());
    assertEquals(Collections.singletonList(new Playback(soundID, 0.2f, 0.2f, 2, -1, 1.5f)),
        pool().getPathPlaybacks("b.wav"));
  }

  @Test
  public void streamCallsReachThePoolWithTheStreamID() {
    call("audioInit", 4);
    call("pauseSound", 5);
    call("stopSound", 5);
    call("setSoundVolume", 5, 0.5);
    assertEquals(Arrays.asList("pause 5", "stop 5", "setVolume 5 0.1 0.1"), pool().calls);
  }

  @Test
  public void playSoundBeforeAudioInitReturnsNull() {
    // Without audioInit the pool is null, and the call yields null instead of throwing.
    assertNull(call("playSound", 1, 1.0, 1, 0, 1.0));
  }

  @Test
  public void disposeReleasesThePoolAndThePlayers() {
    call("audioInit", 4);
    call("loadMusic", 1, "example/beep.wav");
    ShadowMediaPlayer player = Shadow.extract(context.mediaPlayerMap.get(1));
    context.dispose();
    assertEquals(Collections.singletonList("release"), pool().calls);
    // END is the state a released player is in.
    assertEquals(ShadowMediaPlayer.State.END, player.getState());
  }

}
