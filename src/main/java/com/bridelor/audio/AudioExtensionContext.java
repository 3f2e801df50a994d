/*
 * Gives the AIR side its eleven native functions, each under the name it calls, and holds the
 * SoundPool and the MediaPlayer map that those functions reach through this context. Both fields
 * stay null until audioInit runs, so calls made before it find no pool or map. dispose releases
 * whatever was created.
 */
package com.bridelor.audio;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.bridelor.audio.music.IsMusicPlayingFunction;
import com.bridelor.audio.music.LoadMusicFunction;
import com.bridelor.audio.music.PlayMusicFunction;
import com.bridelor.audio.music.SetMusicVolumeFunction;
import com.bridelor.audio.music.StopMusicFunction;
import com.bridelor.audio.sound.LoadSoundFunction;
import com.bridelor.audio.sound.PauseSoundFunction;
import com.bridelor.audio.sound.PlaySoundFunction;
import com.bridelor.audio.sound.SetSoundVolumeFunction;
import com.bridelor.audio.sound.StopSoundFunction;

import java.util.HashMap;
import java.util.Map;

public class AudioExtensionContext extends FREContext {

    // Both are set by AudioInitFunction.
    public SoundPool soundPool;
    /**
     * Keyed by the media ID the caller passes to loadMusic, so loadMusic with 7 puts its player
     * under get(7).
     */
    public Map<Integer, MediaPlayer> mediaPlayerMap;

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map is built on each call; a name missing from it leaves that function unreachable
        // from the AIR side.
        Map<String, FREFunction> functions = new HashMap<>();
        functions.put("audioInit", new AudioInitFunction());
        functions.put("loadSound", new LoadSoundFunction());
        functions.put("playSound", new PlaySoundFunction());
        functions.put("pauseSound", new PauseSoundFunction());
        functions.put("stopSound", new StopSoundFunction());
        functions.put("setSoundVolume", new SetSoundVolumeFunction());
        functions.put("loadMusic", new LoadMusicFunction());
        functions.put("playMusic", new PlayMusicFunction());
        functions.put("stopMusic", new StopMusicFunction());
        functions.put("setMusicVolume", new SetMusicVolumeFunction());
        functions.put("isMusicPlaying", new IsMusicPlayingFunction());
        return functions;
    }

    @Override
    public void dispose() {
        // The null checks let dispose run before audioInit, when neither field was ever set.
        if (soundPool != null) soundPool.release();
        if (mediaPlayerMap != null) {
            // Each player is released, but the map keeps its entries.
            for (MediaPlayer mp : mediaPlayerMap.values()) mp.release();
        }
    }

}
