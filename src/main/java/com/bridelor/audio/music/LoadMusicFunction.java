/*
 * Creates a MediaPlayer for an audio file path and stores it in the context's shared map under a
 * media ID the caller chooses. The play, volume, stop and query functions later find the player by
 * that ID. Here the player is only given its data source; preparing is left to the play function.
 */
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
        // A missing file makes the FileInputStream constructor throw before any player exists, so
        // the call returns null and nothing is stored.
        try {
            AudioExtensionContext ac = (AudioExtensionContext) context;
            int mediaID = args[0].getAsInt();
            String path = args[1].getAsString();

            File file = new File(path);
            // The player keeps its own copy of the descriptor, so the stream is closed once
            // setDataSource returns.
            FileInputStream inputStream = new FileInputStream(file);
            FileDescriptor fd = inputStream.getFD();
            MediaPlayer mp = new MediaPlayer();
            // If configuring the new player fails, it is released before the exception is
            // rethrown, so no unreferenced native player is left; the outer catch then leaves the
            // map as it was.
            try {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setDataSource(fd);
            } catch (Exception e) {
                mp.release();
                throw e;
            } finally {
                inputStream.close();
            }

            // An existing entry under the same mediaID is released as it is replaced.
            MediaPlayer previous = ac.mediaPlayerMap.put(mediaID, mp);
            if (previous != null) previous.release();
        } catch (Exception e) {
            if (BuildConfig.DEBUG) e.printStackTrace();
        }
        return null;
    }

}
