/*
 * STAND-IN for GSYVideoPlayer / ijkplayer (not served by any registry here, and no video renderer runs
 * here). Only the members the app calls: the player keeps its url, title and state, no media is decoded.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Debug log. */
public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideo", log);
    }
}
