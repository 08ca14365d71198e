/*
 * STAND-IN for GSYVideoPlayer / ijkplayer (not served by any registry here, and no video renderer runs
 * here). Only the members the app calls: the player keeps its url, title and state, no media is decoded.
 */
package com.shuyu.gsyvideoplayer.model;

/** One engine option: category, name, value. */
public class VideoOptionModel {
    public final int category;
    public final String name;
    public final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
