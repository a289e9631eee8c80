/* Stand-in for the options of the Pix image picker (com.fxn.pix), which no registry here serves:
   only the setters that the app calls. */
package com.fxn.pix;

import java.util.ArrayList;

/**
 * Holds picker settings; this stub's Pix.start reads only requestCode and count and leaves the
 * rest unused, unlike Pix, whose camera screen applies them.
 */
public class Options {
    int requestCode;
    int count = 1;
    boolean frontfacing;
    ArrayList<String> preSelectedUrls = new ArrayList<>();
    boolean excludeVideos;
    int screenOrientation;
    String path = "";

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        this.preSelectedUrls = preSelectedUrls;
        return this;
    }

    public Options setExcludeVideos(boolean excludeVideos) {
        this.excludeVideos = excludeVideos;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }
}
