/*
 * Stops one SoundPool stream by the ID the play-sound function returned; unlike a paused stream, a
 * stopped one cannot be resumed.
 */
package com.bridelor.audio.sound;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

public class StopSoundFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
    try {
      AudioExtensionContext ac = (AudioExtensionContext) context;
      int streamID = args[0].getAsInt();
      ac.soundPool.stop(streamID);
    } catch (Exception e) {
      if (BuildConfig.DEBUG) e.printStackTrace();
    }
    return null;
  }

}
