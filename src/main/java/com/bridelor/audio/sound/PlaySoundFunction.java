/*
 * Plays a sound already loaded into the context's SoundPool and returns the new stream's ID. The
 * pause, stop and volume functions take that ID to act on this one playback. The volume is the
 * music stream's level fraction times the caller's factor.
 */
package com.bridelor.audio.sound;

import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

public class PlaySoundFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject result = null;
        try {
            AudioExtensionContext ac = (AudioExtensionContext) context;

            int soundId = args[0].getAsInt();
            float volumeFactor = (float) args[1].getAsDouble();
            int priority = args[2].getAsInt();
            // These go straight to SoundPool: a loop of 0 plays once, -1 loops forever, and a
            // positive count repeats that many extra times; a rate of 1.0 is normal speed, within
            // 0.5 to 2.0.
            int loop = args[3].getAsInt();
            float rate = (float) args[4].getAsDouble();

            AudioManager audioManager = (AudioManager) ac.getActivity().getSystemService(Context.AUDIO_SERVICE);
            float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            float volume = (actualVolume / maxVolume) * volumeFactor;
            int streamID = ac.soundPool.play(soundId, volume, volume, priority, loop, rate);
            // SoundPool returns 0 when it cannot play the sound, and that zero is still passed
            // back; after an exception the result stays null.
            result = FREObject.newObject(streamID);
        } catch (Exception e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
        }

        return result;
    }

}
