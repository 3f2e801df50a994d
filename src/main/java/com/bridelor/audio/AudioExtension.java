package com.bridelor.audio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

// The class that the AIR runtime starts, as named in extension.xml.
public class AudioExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        // Every contextType gets a new context; the argument is never read.
        return new AudioExtensionContext();
    }

    @Override
    public void dispose() {
    }

}
