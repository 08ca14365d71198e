/*
 * STAND-IN for GSYVideoPlayer / ijkplayer (not served by any registry here, and no video renderer runs
 * here). Only the members the app calls: the player keeps its url, title and state, no media is decoded.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Told of a player's events. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);
}
