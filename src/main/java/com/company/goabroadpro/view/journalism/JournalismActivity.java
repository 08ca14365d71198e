/*
 * Shows one gateway page. It fetches the header by the Intent's id, then fills in the picture,
 * name and expandable intro, and sets up two tabs (a news fragment and a video fragment) in a
 * ViewPager under one shared load-more footer. onCreate binds the views and wires the page
 * listener before sending the header request. Only that request's success runs init() and then
 * getCbao(), so the tabs, the footer and the treasure data all wait on its answer. guoInfor,
 * status and refreshLayout are public static, so every instance shares them, and pages decides
 * which fragment a load-more call goes to.
 */
package com.company.goabroadpro.view.journalism;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.transition.Explode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.ScreenUtils;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.MyFragmentAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.Cbao;
import com.company.goabroadpro.bean.GuoInfor;
import com.company.goabroadpro.utils.ExpandTextView;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.WrapContentHeightViewPager;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.answer.AnswerActivity;
import com.company.goabroadpro.view.dialogs.Hidetreasure;
import com.company.goabroadpro.view.fragment.JournalismFragment;
import com.company.goabroadpro.view.fragment.VideoFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JournalismActivity extends BaseActivity {

    @BindView(R.id.journalism_viewpager)
    WrapContentHeightViewPager journalismViewpager;
    @BindView(R.id.fragment_1)
    TextView fragment1;
    @BindView(R.id.fragment_view_1)
    View fragmentView1;
    @BindView(R.id.motion_fragment_1)
    RelativeLayout motionFragment1;
    @BindView(R.id.fragment_2)
    TextView fragment2;
    @BindView(R.id.fragment_view_2)
    View fragmentView2;
    @BindView(R.id.motion_fragment_2)
    RelativeLayout motionFragment2;
    @BindView(R.id.jour_txt)
    ExpandTextView jourTxt;
    @BindView(R.id.hide_treasure)
    RelativeLayout hideTreasure;
    @BindView(R.id.hide_treasure_answer)
    RelativeLayout hideTreasureAnswer;
    @BindView(R.id.journalism_img)
    SimpleDraweeView journalismImg;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.guomen_name)
    TextView guomenName;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private JournalismFragment journalismFragment;
    private VideoFragment videoFragment;
    /**
     * Gateway id from the Intent extra "id", parsed to an int for the header request.
     */
    private String id;
    /**
     * This is static, so all instances share it; each new screen clears it until its own request
     * answers.
     */
    public static GuoInfor guoInfor;
    private Hidetreasure hidetreasure;
    /**
     * True until the treasure request answers, by success or failure; while it is true, dialogs()
     * only shows the wait toast. It stays true if that request is never sent.
     */
    private boolean cb = true;
    /**
     * Treasure data; it stays null when its request fails, and dialogs() then shows a toast
     * instead of opening.
     */
    private Cbao cbao;
    private String userId;
    /**
     * Per-tab flags read by fraga() and fragb(): index 0 is the news tab and index 1 the video
     * tab. A value of 1 keeps the footer's no-more-data state when that tab is shown; any other
     * value resets it.
     */
    public static int[] status = new int[2];
    /**
     * Footer shared by both tabs; assigned in initEvent(), which must run before init() configures
     * it.
     */
    public static SmartRefreshLayout refreshLayout;
    /**
     * Selected tab, 0 or 1; the load-more listener in init() reads it to pick the fragment that
     * loads the next page.
     */
    private int pages = 0;
    /**
     * Intent extra "collarid", 0 when absent, forwarded unchanged to AnswerActivity.
     */
    private int collarid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window content transitions must be requested before setContentView, so this block runs
        // first; API 21 is the first level that has them.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        setContentView(R.layout.activity_journalism);
        // A new gateway page starts with no header and no tab at its end.
        guoInfor = null;
        status = new int[2];
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        id = getIntent().getStringExtra("id");
        collarid = getIntent().getIntExtra("collarid", 0);
        System.out.println("-----JournalismActivity-----"+collarid);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // initEvent(), which uses journalismViewpager.
        ButterKnife.bind(this);
        initEvent();
        // Runs last because its success callback calls init(), which needs refreshLayout from
        // initEvent().
        getDouBanData();
    }

    /**
     * Builds the screen once the header has arrived. It reads guoInfor without a check, so it is
     * only called from the header request's success callback.
     */
    private void init() {
        List<Fragment> list = new ArrayList<>();
        journalismFragment = new JournalismFragment();
        list.add(journalismFragment);
        videoFragment = new VideoFragment();
        list.add(videoFragment);
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        journalismViewpager.setAdapter(myFragmentAdapter);
        journalismViewpager.setCurrentItem(0);
        // Styles tab 0 and resets the footer directly instead of relying on the page listener.
        fraga();
        Uri pur = Uri.parse(guoInfor.getGatewayPic());
        journalismImg.setImageURI(pur);
        // Text width is the screen width less 32 dp; for example, on a 1080 px screen where 32 dp
        // is 96 px, this gives 984 px.
        int eight = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 32);
        jourTxt.initWidth(eight);
        jourTxt.setMaxLines(4);
        jourTxt.setCloseText(guoInfor.getGatewayPre());
        guomenName.setText(guoInfor.getGatewayName());
        //上拉加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Routes to the visible tab: 0 asks the news fragment for more, and any other
                // value asks the video fragment.
                if (pages == 0) {
                    journalismFragment.getNewss();
                } else {
                    videoFragment.getVideos();
                }
            }
        });
        refreshLayout.setReboundDuration(500);
    }

    private void initEvent() {
        refreshLayout = findViewById(R.id.refreshLayout);
        journalismViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        pages = position;
                        fraga();
                        break;
                    case 1:
                        pages = position;
                        fragb();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void fraga() {
        // Unless tab 0's flag is 1, the shared footer's no-more-data state is cleared, so this tab
        // can load again after the other tab ran out; then this tab's label and underline turn
        // red.
        if (status[0] != 1) {
            refreshLayout.resetNoMoreData();
        }
        fragment1.setTextColor(getResources().getColor(R.color.text_red));
        fragment2.setTextColor(getResources().getColor(R.color.black));
        fragmentView1.setBackgroundColor(getResources().getColor(R.color.text_red));
        fragmentView2.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void fragb() {
        // Same as fraga() for tab 1, using status[1], with the colours swapped.
        if (status[1] != 1) {
            refreshLayout.resetNoMoreData();
        }
        fragment1.setTextColor(getResources().getColor(R.color.black));
        fragment2.setTextColor(getResources().getColor(R.color.text_red));
        fragmentView1.setBackgroundColor(getResources().getColor(R.color.white));
        fragmentView2.setBackgroundColor(getResources().getColor(R.color.text_red));
    }

    @OnClick({R.id.back, R.id.motion_fragment_1, R.id.motion_fragment_2, R.id.hide_treasure, R.id.hide_treasure_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hide_treasure:
                dialogs();
                break;
            case R.id.hide_treasure_answer:
                // The answer screen needs the gateway id, so it waits for the header.
                if (guoInfor == null) {
                    Toast.makeText(this, "网络较慢请等待", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, AnswerActivity.class);
                // The key is spelled "getwayid"; the receiving screen has to read that exact key.
                intent.putExtra("getwayid", guoInfor.getGatewayId());
                intent.putExtra("collarid",collarid);
                Log.e( collarid+"###########collarid","onViewClicked:########## getwayid" + guoInfor.getGatewayId());
                startActivity(intent);
                break;
            case R.id.motion_fragment_1:
                // pages is set here as well as in onPageSelected, because that callback does not
                // fire when the tapped tab is already shown.
                pages = 0;
                journalismViewpager.setCurrentItem(0);
                break;
            case R.id.motion_fragment_2:
                pages = 1;
                journalismViewpager.setCurrentItem(1);
                break;
        }

    }

    private void dialogs() {
        // Needs both answers: the header for the name, and the treasure request, which clears cb.
        if (guoInfor == null || cb) {
            Toast.makeText(this, "网络较慢请等待", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cbao == null) {
            Toast.makeText(this, "请绑定微信", Toast.LENGTH_SHORT).show();
            return;
        }
        hidetreasure = new Hidetreasure(this, guoInfor.getGatewayName(), cbao.getList());
        hidetreasure.show();
        WindowManager.LayoutParams params = hidetreasure.getWindow().getAttributes();
        // Width is three quarters of the screen, with the division done first: 1080 gives 270 * 3
        // = 810, and 1079 gives 269 * 3 = 807.
        params.width = 3 * (getWindowManager().getDefaultDisplay().getWidth() / 4);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        hidetreasure.getWindow().setAttributes(params);
    }


    /*获取藏宝的信息*/
    private void getCbao() {
        // With no connection nothing is sent, so cb stays true and the dialog never opens.
        if (NetUtil.getConnectedInfor(this)) {
            // Reads the gateway id from guoInfor, so it may only run after the header has arrived.
            LoginBefore.getCbaos(Integer.parseInt(userId), guoInfor.getGatewayId(), 1, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("藏宝网络数据--------------", result);
                    cbao = GsonUtils.fromJson(result, Cbao.class);
                    cb = false;
                }

                @Override
                public void onFault(String errorMsg) {
                    // A failure also ends the wait but leaves cbao null, so dialogs() shows its
                    // binding toast instead of the wait toast.
                    cb = false;
                }
            }));
        }
    }

    /*获取国门头*/
    private void getDouBanData() {
        // With no connection no request is made: guoInfor stays null, init() never runs, and the
        // treasure and answer clicks only show the wait toast.
        if (NetUtil.getConnectedInfor(this)) {
            LoginBefore.getGuoInfors(Integer.parseInt(id), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("国门网络数据--------------", result);
                    guoInfor = GsonUtils.fromJson(result, GuoInfor.class);
                    // init() runs before getCbao(), and both run after guoInfor is set, because
                    // each of them reads it.
                    init();
                    getCbao();
                }

                @Override
                public void onFault(String errorMsg) {
                    // On failure the error text is shown as is, and the page stays without its
                    // tabs or header.
                    Toast.makeText(JournalismActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
