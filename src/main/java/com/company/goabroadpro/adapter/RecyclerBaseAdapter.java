/*
 * Binds each video row from the shared list and wires two taps. Play hands the row's position,
 * title and URL to a GSYVideoHelper that the owner supplies through setVideoHelper. Like sends a
 * request and raises the count on success. Each bound row is registered with the helper, and a
 * play tap sets the position and tag, then fills the builder before startPlay. setVideoHelper must
 * be called before any play tap, since the click handler uses both fields without a null check.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.Video;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.util.List;

/**
 * Video rows: cover, title, play in place through the list's one player (tag "RecyclerView2List"),
 * likes and shares.
 */
public class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerBaseAdapter.VideoHolder> {
    /**
     * Passed with every position to the helper, both when rows are registered and when play
     * starts, so the helper ties the playing position to this list.
     */
    public static final String TAG = "RecyclerView2List";
    private final Context mContext;
    private final List<Video.ListBean> mList;
    /**
     * Null until setVideoHelper is called; while null, onBindViewHolder skips registering rows
     * with the helper.
     */
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    public RecyclerBaseAdapter(Context context, List<Video.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setVideoHelper(GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder builder) {
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = builder;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.list_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        final Video.ListBean bean = mList.get(position);
        holder.cover.setImageURI(bean.getVideoPic());
        holder.title.setText(bean.getVideoName());
        // Counts are drawn with a fixed label, e.g. zanCount 12 shows "赞 12" and transpondCount 3
        // shows "分享 3".
        holder.zan.setText("赞 " + bean.getZanCount());
        holder.share.setText("分享 " + bean.getTranspondCount());
        if (smallVideoHelper != null) {
            // Registers this row's cover, container and play view under its position, so the
            // helper can put the player into this row's container when this position plays.
            smallVideoHelper.addVideoPlayer(position, holder.cover, TAG, holder.container, holder.play);
        }
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes all rows, so each is rebound and registered again with the helper
                // through addVideoPlayer.
                notifyDataSetChanged();
                smallVideoHelper.setPlayPositionAndTag(position, TAG);
                // Title and URL go onto the shared builder before startPlay, so the play started
                // next uses this row's video.
                gsySmallVideoHelperBuilder.setVideoTitle(bean.getVideoName()).setUrl(bean.getVideoUrl());
                smallVideoHelper.startPlay();
            }
        });
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan(bean, position);
            }
        });
    }

    /** 视频点赞: the like counts once and earns points. */
    private void zan(final Video.ListBean bean, final int position) {
        // Offline, nothing happens: no request is sent and no message is shown.
        if (NetUtil.getConnectedInfor(mContext)) {
            // Needs a saved userId: with none, the "" default makes parseInt throw a
            // NumberFormatException.
            int userId = Integer.parseInt(SpUtils.getInstance(AbroadApplication.mApp).getString("userId", ""));
            LoginBefore.getVideoZans(userId, bean.getVideoId(), 1, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    // Raises the count by one on the bean itself and redraws only this row, with
                    // no reload from the server.
                    bean.setZanCount(bean.getZanCount() + 1);
                    notifyItemChanged(position);
                }

                @Override
                public void onFault(String errorMsg) {
                    // On failure, the message is shown as a toast and the count stays as it was.
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets values.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView cover;
        final TextView title;
        final View play;
        final FrameLayout container;
        final TextView zan;
        final TextView share;

        VideoHolder(View itemView) {
            super(itemView);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.video_cover);
            title = (TextView) itemView.findViewById(R.id.video_title);
            play = itemView.findViewById(R.id.video_play);
            container = (FrameLayout) itemView.findViewById(R.id.video_container);
            zan = (TextView) itemView.findViewById(R.id.video_zan);
            share = (TextView) itemView.findViewById(R.id.video_share);
        }
    }
}
