/*
 * Starts a loaded MediaPlayer from the beginning, with optional looping, at a volume scaled by the
 * device's music stream level. The player is looked up by media ID in the shared map that the load
 * function fills, so load must run first for that ID.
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

public class PlayMusicFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            AudioExtensionContext ac = (AudioExtensionContext) context;
            int mediaID = args[0].getAsInt();
            float volumeFactor = (float) args[1].getAsDouble();
            boolean loop = args[2].getAsBool();

            AudioManager audioManager = (AudioManager) ac.getActivity().getSystemService(Context.AUDIO_SERVICE);
            float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // The stream's current step divided by its maximum gives a fraction from 0 to 1, which
            // the caller's factor then scales; at step 6 of 15 with a factor of 0.5, both channels
            // get 0.4 × 0.5 = 0.2.
            float volume = (actualVolume / maxVolume) * volumeFactor;

            MediaPlayer mp = ac.mediaPlayerMap.get(mediaID);
            mp.setVolume(volume, volume);
            mp.setLooping(loop);
            // Synchronous prepare, which only a newly loaded or stopped player needs; a playing or
            // finished one is already prepared and refuses it.
            try {
                mp.prepare();
            } catch (IllegalStateException alreadyPrepared) {
            }
            // Rewinding before start makes a replay of a finished or still-playing track begin at
            // the start instead of where it left off.
            mp.seekTo(0);
            mp.start();
        } catch (Exception e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
        }
        return null;
    }

}
