/*
 * Loads a paged list of videos from the server into a RecyclerView and plays them inline, moving
 * the playing video to a floating small window when its row scrolls off screen. getVideo fetches a
 * page with the gateway id from JournalismActivity and appends the items to dataList, a list the
 * adapter shares. The first page builds the adapter, then initView creates the layout manager and
 * the player helper, then getData attaches the scroll listener; that order matters because each
 * step uses what the one before it created. Later pages, which JournalismActivity's shared refresh
 * layout asks for through getVideos, only refresh the adapter. Load-more state is reported back
 * through JournalismActivity.refreshLayout and JournalismActivity.status[1].
 */
package com.company.goabroadpro.view.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.RecyclerBaseAdapter;
import com.company.goabroadpro.bean.Video;
import com.company.goabroadpro.inter.BaseFragment;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.UpdateGSYVideoPlayer;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.journalism.JournalismActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频页面
 */

public class VideoFragment extends BaseFragment {

    @BindView(R.id.list_item_recycler)
    RecyclerView listItemRecycler;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    Unbinder unbinder;
    @BindView(R.id.no_infor)
    RelativeLayout noInfor;
    private View view;
    RecyclerBaseAdapter recyclerBaseAdapter;
    /**
     * The adapter is given this same list object, so items appended here reach it after
     * notifyDataSetChanged.
     */
    List<Video.ListBean> dataList = new ArrayList<>();
    /**
     * Page counter: 0 before any request, raised before each request, then set to the page number
     * the server returns.
     */
    private int pageNo = 0;
    GSYVideoHelper smallVideoHelper;
    LinearLayoutManager linearLayoutManager;
    /**
     * Set by the scroll listener; onQuitSmallWidget also reads these two to decide whether the
     * playing row is off screen.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Last parsed reply; getVideos compares its page total with pageNo to decide whether another
     * request is needed.
     */
    private Video video;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept, so only the first onCreateView inflates, binds and fetches
        // page 1; later calls return the same view with its list intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_video_view, container, false);
            unbinder = ButterKnife.bind(this, view);
            getVideo();
        }
        return view;
    }

    /**
     * Only attaches the scroll listener; it needs linearLayoutManager and smallVideoHelper, so it
     * must run after initView.
     */
    public void getData() {
        listItemRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: if position 5 is playing and rows 0 to 3 are visible, the else branch
                // below floats it; scrolling back until 5 lies within the range restores it.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                // 大于0说明有播放,且是对应的播放列表TAG
                if (smallVideoHelper.getPlayPosition() >= 0
                        && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                    // 当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    // 当前播放的位置在可视范围内
                    if (position >= firstVisibleItem && position <= lastVisibleItem) {
                        // 回到可视范围则从小窗口恢复
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    } else if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                        // 滑出屏幕且不是小窗口也不是全屏,则显示小窗口
                        int size = CommonUtil.dip2px(getActivity(), 150);
                        smallVideoHelper.showSmallVideo(new Point(size, size), true, true);
                    }
                }
            }
        });

    }

    /**
     * 获取视频信息
     */
    private void getVideo() {
        // Offline, the load-more is only ended as failed and pageNo stays unchanged.
        if (NetUtil.getConnectedInfor(getActivity())) {
            // The pre-increment makes the first call ask for page 1.
            LoginBefore.getVideos(JournalismActivity.guoInfor.getGatewayId(), ++pageNo, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("视频网络数据--------------", result);
                    video = GsonUtils.fromJson(result, Video.class);
                    // A reply that parses to null returns here before pageNo or any view is
                    // touched.
                    if (video != null) {
                        dataList.addAll(video.getList());
                    } else {
                        return;
                    }
                    // The server's page number replaces the local counter, so the branch below
                    // follows what was actually returned.
                    pageNo=video.getPageNum();
                    // The first page (or a page number of 0 or less) sets up the list; any later
                    // page only refreshes it.
                    if (pageNo <= 1) {
                        recyclerBaseAdapter = new RecyclerBaseAdapter(getActivity(), dataList);
                        listItemRecycler.setNestedScrollingEnabled(false);
                        listItemRecycler.setAdapter(recyclerBaseAdapter);
                        initView();
                        getData();
                        // Zero pages, or reaching the last page, sets the flag in
                        // JournalismActivity.status[1]; the shared footer stops load-more only
                        // while this tab shows.
                        if (video.getPages() == 0 || video.getPages() == pageNo) {
                            if (getUserVisibleHint()) {
                                JournalismActivity.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            JournalismActivity.status[1] = 1;
                        }
                        // An empty first page swaps the list for the no-information placeholder.
                        if (video.getList().size()==0){
                            noInfor.setVisibility(View.VISIBLE);
                            listItemRecycler.setVisibility(View.GONE);
                        }
                    } else {
                        // dataList already holds the new items, so refreshing the adapter shows
                        // them and the load-more spinner is closed as successful.
                        recyclerBaseAdapter.notifyDataSetChanged();
                        JournalismActivity.refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    // The page failed, so the next load-more asks for it again.
                    --pageNo;
                    JournalismActivity.refreshLayout.finishLoadMore(false);
                    // getActivity() is null once the fragment is detached, so the toast is skipped
                    // then.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        } else {
            JournalismActivity.refreshLayout.finishLoadMore(false);
        }

        // Runs on every call, online or not, and replaces the player manager's global option list
        // with this single accurate-seek option.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
    }

    /**
     * 上拉加载
     */
    public void getVideos() {
        if (video != null) {
            if (video.getPages() == pageNo) {
                JournalismActivity.refreshLayout.finishLoadMoreWithNoMoreData();
                JournalismActivity.status[1] = 1;
            } else {
                getVideo();
            }
        } else {
            getVideo();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is null if no page ever loaded; all remaining players are released either
        // way.
        if (smallVideoHelper != null) {
            smallVideoHelper.releaseVideoPlayer();
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Runs once, when the first page arrives, and needs recyclerBaseAdapter to exist already
     * because the helper and builder are handed to it at the end.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        listItemRecycler.setLayoutManager(linearLayoutManager);
        smallVideoHelper = new GSYVideoHelper(getActivity(), new UpdateGSYVideoPlayer(getActivity()));
        //配置
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("Duration " + smallVideoHelper.getGsyVideoPlayer().getDuration() + " CurrentPosition " + smallVideoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于0说明有播放,//对应的播放列表TAG
                        if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //不可视的是时候
                            if ((position < firstVisibleItem || position > lastVisibleItem)) {
                                //释放掉视频
                                smallVideoHelper.releaseVideoPlayer();
                                recyclerBaseAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        //需要设置辅助类
        recyclerBaseAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);
    }

    @Override
    public boolean onBackPressed() {
        // Back while in full screen leaves full screen and consumes the event. The helper exists
        // only once the first page has loaded.
        if (smallVideoHelper != null && smallVideoHelper.isFull()) {
            smallVideoHelper.doFullBtnLogic();
            return true;
        }
        return super.onBackPressed();
    }

}
