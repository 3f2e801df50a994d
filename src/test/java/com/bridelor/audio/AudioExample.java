package com.bridelor.audio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Plays the AIR runtime's part: starts the initializer that extension.xml names, then calls the
 * functions listed in a calls file (-Dcalls, one "name arg arg ..." a line) and prints each result.
 * Run: mvn -q test -Dtest=AudioExample -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AudioExample {

  @Test
  public void run() throws Exception {
    // Takes the first initializer element of extension.xml, read from the working directory.
    String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File("extension.xml")).getElementsByTagName("initializer").item(0).getTextContent().trim();
    // The named class needs a no-argument constructor and must implement FREExtension.
    FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
    extension.initialize();
    FREContext context = extension.createContext("");

    // The device's part: any media has a duration, and the music stream is at 10 of 15.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
    // The Activity is handed over before the first call, as the runtime does.
    context.setActivity(activity);

    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
      // A blank line splits to a single empty word and is skipped below.
      String[] words = line.trim().split("\\s+");
      if (words[0].isEmpty()) continue;
      FREObject[] args = new FREObject[words.length - 1];
      for (int i = 1; i < words.length; i++) args[i - 1] = toObject(words[i]);
      // A name missing from getFunctions() throws NullPointerException and ends the run; a null
      // result prints as "null".
      System.out.println(line.trim() + " -> " + context.getFunctions().get(words[0]).call(context, args));
    }
    context.dispose();
    extension.dispose();
  }

  private static FREObject toObject(String word) {
    // Order matters: "3" becomes an int, "3." and ".5" doubles, "true" a boolean, "a.wav" a
    // string; a number beyond int range throws NumberFormatException.
    if (word.matches("-?\\d+")) return FREObject.newObject(Integer.parseInt(word));
    if (word.matches("-?\\d*\\.\\d+|-?\\d+\\.")) return FREObject.newObject(Double.parseDouble(word));
    if (word.equals("true") || word.equals("false")) return FREObject.newObject(Boolean.parseBoolean(word));
    return FREObject.newObject(word);
  }

}
