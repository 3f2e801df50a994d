/*
 * Changes the left and right volume of one SoundPool stream, scaling the caller's factor by the
 * music stream's current level as the play-sound function does.
 */
package com.bridelor.audio.sound;

import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

public class SetSoundVolumeFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
    try {
      AudioExtensionContext ac = (AudioExtensionContext) context;
      int streamID = args[0].getAsInt();
      float volumeFactor = (float) args[1].getAsDouble();

      AudioManager audioManager = (AudioManager) ac.getActivity().getSystemService(Context.AUDIO_SERVICE);
      float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

      // At music step 9 of 15 with a factor of 0.5, the stream is set to 0.6 × 0.5 = 0.3.
      float volume = (actualVolume / maxVolume) * volumeFactor;
      // SoundPool ignores a stream ID that has ended or never existed, so no exception reaches the
      // catch.
      ac.soundPool.setVolume(streamID, volume, volume);
    } catch (Exception e) {
      if (BuildConfig.DEBUG) e.printStackTrace();
    }
    return null;
  }

}
