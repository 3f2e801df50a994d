package com.bridelor.audio;

import android.media.AudioManager;
import android.media.SoundPool;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;

public class AudioInitFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            AudioExtensionContext ac = (AudioExtensionContext) context;
            int maxStreams = args[0].getAsInt();

            // Releases any earlier pool and its players before replacing them. The third
            // argument is the sample-rate quality, which SoundPool ignores; maxStreams caps
            // simultaneous streams.
            ac.dispose();
            ac.soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
            // A fresh map holds none of the MediaPlayers loaded before this call.
            ac.mediaPlayerMap = new HashMap<>();

        } catch (Exception e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
        }
        return null;
    }

}
