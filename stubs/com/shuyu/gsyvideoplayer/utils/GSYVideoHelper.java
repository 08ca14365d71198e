/*
 * STAND-IN for GSYVideoPlayer / ijkplayer (not served by any registry here, and no video renderer runs
 * here). Only the members the app calls: the player keeps its url, title and state, no media is decoded.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays in a list with one player: the row at the play position (and tag) gets the player in its container,
 * the others show their cover and play button.
 */
public class GSYVideoHelper {
    private final StandardGSYVideoPlayer player;
    private GSYVideoHelperBuilder builder;
    private int playPosition = -1;
    private String playTAG = "NULL";
    private ViewGroup playContainer;
    private boolean small;
    private boolean full;

    public static class GSYVideoHelperBuilder extends GSYVideoOptionBuilder {
        private boolean hideActionBar;
        private boolean hideStatusBar;

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            this.hideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }
    }

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        this.player = player;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    /** Called as each row binds: the playing row takes the player, any other row gives it back. */
    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        boolean playing = position == playPosition && tag.equals(playTAG);
        if (playing) {
            playContainer = container;
            if (player.getParent() != container) {
                detach();
                container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (player.getParent() == container) {
            detach();
        }
        cover.setVisibility(playing ? View.GONE : View.VISIBLE);
        playBtn.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTAG = tag;
    }

    public void startPlay() {
        builder.build(player);
        player.startPlayLogic();
        GSYVideoManager.instance().setCurrentPlayer(player);
    }

    public void releaseVideoPlayer() {
        player.release();
        detach();
        playPosition = -1;
        playTAG = "NULL";
        small = false;
        full = false;
    }

    private void detach() {
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public ViewGroup getPlayContainer() {
        return playContainer;
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public boolean isSmall() {
        return small;
    }

    public boolean isFull() {
        return full;
    }

    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        small = true;
    }

    public void smallVideoToNormal() {
        small = false;
    }

    /** Enters or leaves full screen. */
    public void doFullBtnLogic() {
        full = !full;
    }
}
