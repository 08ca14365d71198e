package com.company.goabroadpro.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player the video list plays in; the (Context) constructor must stay public, since the small window
 * copy of a player is made through it.
 */
public class UpdateGSYVideoPlayer extends StandardGSYVideoPlayer {
    public UpdateGSYVideoPlayer(Context context) {
        super(context);
    }

    public UpdateGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public UpdateGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
