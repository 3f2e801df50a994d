/*
 * Pauses one SoundPool stream, named by the stream ID the play-sound function returned and not by
 * the loaded sound's ID.
 */
package com.bridelor.audio.sound;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

public class PauseSoundFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
    try {
      AudioExtensionContext ac = (AudioExtensionContext) context;
      // SoundPool ignores a pause on a stream that is not playing.
      int streamID = args[0].getAsInt();
      ac.soundPool.pause(streamID);
    } catch (Exception e) {
      if (BuildConfig.DEBUG) e.printStackTrace();
    }
    return null;
  }

}
