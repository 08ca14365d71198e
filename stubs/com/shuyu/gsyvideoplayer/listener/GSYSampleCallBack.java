/*
 * STAND-IN for GSYVideoPlayer / ijkplayer (not served by any registry here, and no video renderer runs
 * here). Only the members the app calls: the player keeps its url, title and state, no media is decoded.
 */
package com.shuyu.gsyvideoplayer.listener;

/** A callback that ignores every event; override those of interest. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }
}
