/*
 * Stops the music player stored under a media ID if it is playing, and leaves it in the map so a
 * later play call can prepare and restart it.
 */
package com.bridelor.audio.music;

import android.media.MediaPlayer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

public class StopMusicFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
    try {
      AudioExtensionContext ac = (AudioExtensionContext) context;
      int mediaID = args[0].getAsInt();

      MediaPlayer mp = ac.mediaPlayerMap.get(mediaID);
      // An unknown ID yields null here, so isPlaying throws and the catch swallows the exception.
      if (mp.isPlaying())
        mp.stop();
    } catch (Exception e) {
      if (BuildConfig.DEBUG) e.printStackTrace();
    }
    return null;
  }

}
