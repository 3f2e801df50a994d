package com.bridelor.audio.music;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridelor.audio.AudioExtensionContext;
import com.bridelor.audio.BuildConfig;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

public class LoadMusicFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Always returns null; failures are visible only through debug stack traces.
        FREObject result = null;
        try {
            AudioExtensionContext ac = (AudioExtensionContext) context;
            int mediaID = args[0].getAsInt();
            String path = args[1].getAsString();

            File file = new File(path);
            // The stream is never closed, so it must stay open while the player reads from its
            // descriptor.
            FileInputStream inputStream = new FileInputStream(file);
            FileDescriptor fd = inputStream.getFD();
            MediaPlayer mp = new MediaPlayer();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The player is only initialized here; preparation is deferred to PlayMusicFunction.
            mp.setDataSource(fd);

            // An existing entry under the same mediaID is overwritten without being released.
            ac.mediaPlayerMap.put(mediaID, mp);
        } catch (Exception e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
        }
        return result;
    }

}
