/*
 * Tests the music functions on the MediaPlayer stored under a media ID, with the 1000 ms duration
 * and the 3 of 15 stream from the base class. Volumes are read from the shadow's left channel and
 * expected at the request times 3/15, so 0.5 gives 0.1 and 1.0 gives 0.2.
 */
package com.bridelor.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MusicFunctionsTest extends AudioTestBase {

  /**
   * Loads beep.wav under mediaID and plays it looping at 0.5, returning the player from the map.
   */
  private MediaPlayer playing(int mediaID) {
    call("audioInit", 4);
    call("loadMusic", mediaID, "example/beep.wav");
    call("playMusic", mediaID, 0.5, true);
    return context.mediaPlayerMap.get(mediaID);
  }

  private float volume(MediaPlayer mp) {
    return ((ShadowMediaPlayer) Shadow.extract(mp)).getLeftVolume();
  }

  @Test
  public void playMusicPlaysLoopingAtTheScaledVolume() {
    MediaPlayer mp = playing(7);
    assertTrue(mp.isPlaying());
    assertTrue(mp.isLooping());
    assertEquals(0.1f, volume(mp), 1e-6f);
  }

  @Test
  public void isMusicPlayingFollowsStopMusic() {
    playing(7);
    assertTrue(call("isMusicPlaying", 7).getAsBool());
    call("stopMusic", 7);
    assertFalse(call("isMusicPlaying", 7).getAsBool());
  }

  @Test
  public void playMusicAfterStopMusicPlaysAgain() {
    MediaPlayer mp = playing(7);
    call("stopMusic", 7);
    call("playMusic", 7, 0.5, false);
    assertTrue(mp.isPlaying());
  }

  @Test
  public void playMusicRestartsAPlayingTrackAndReplaysAFinishedOne() {
    MediaPlayer mp = playing(7);
    // 600 ms into the 1000 ms track, playMusic must restart it: 100 ms later the position is 100,
    // not 700.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    call("playMusic", 7, 0.5, false);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertEquals(100, mp.getCurrentPosition());
    // That call turned looping off, so 2 s runs past the end and the track stops; playing it again
    // must start it.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertFalse(mp.isPlaying());
    call("playMusic", 7, 0.5, false);
    assertTrue(mp.isPlaying());
  }

  @Test
  public void setMusicVolumeChangesAPlayingPlayer() {
    MediaPlayer mp = playing(7);
    call("setMusicVolume", 7, 1.0);
    assertEquals(0.2f, volume(mp), 1e-6f);
  }

  @Test
  public void setMusicVolumeLeavesAStoppedPlayerAsItWas() {
    MediaPlayer mp = playing(7);
    call("stopMusic", 7);
    call("setMusicVolume", 7, 1.0);
    // 0.1 is still the volume set by playing(), so the change did not reach the stopped player.
    assertEquals(0.1f, volume(mp), 1e-6f);
  }

  @Test
  public void loadMusicOfAMissingFileLoadsNothing() {
    call("audioInit", 4);
    call("loadMusic", 8, "example/missing.wav");
    // A failed load leaves no entry, and isMusicPlaying on that ID returns null rather than false.
    assertFalse(context.mediaPlayerMap.containsKey(8));
    assertNull(call("isMusicPlaying", 8));
  }

}
