/*
 * Changes the volume of the music player stored under a media ID, using the same stream-level
 * scaling as the play function.
 */
package com.bridelor.audio.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

public class SetMusicVolumeFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
    try {
      AudioExtensionContext ac = (AudioExtensionContext) context;
      int mediaID = args[0].getAsInt();
      float volumeFactor = (float) args[1].getAsDouble();

      AudioManager audioManager = (AudioManager) ac.getActivity().getSystemService(Context.AUDIO_SERVICE);
      float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

      // For example, with the music stream at step 3 of 15 and a factor of 1.0, both channels get
      // 0.2.
      float volume = (actualVolume / maxVolume) * volumeFactor;

      MediaPlayer mp = ac.mediaPlayerMap.get(mediaID);
      // A player that is not playing keeps its old volume, and the next play call sets a new
      // volume anyway.
      if (mp.isPlaying())
        mp.setVolume(volume, volume);
    } catch (Exception e) {
      if (BuildConfig.DEBUG) e.printStackTrace();
    }
    return null;
  }

}
