/*
 * Loads the sound at the path in the first argument into the shared SoundPool and returns the
 * pool's sound ID, which playSound later takes.
 */
package com.bridelor.audio.sound;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

public class LoadSoundFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
    FREObject result = null;
    try {
      AudioExtensionContext ac = (AudioExtensionContext) context;
      String path = args[0].getAsString();
      // SoundPool's load priority has no effect; 1 is the value its documentation asks for.
      int soundID = ac.soundPool.load(path, 1);
      result = FREObject.newObject(soundID);
    } catch (Exception e) {
      if (BuildConfig.DEBUG) e.printStackTrace();
    }
    return result;
  }

}
