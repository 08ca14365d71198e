/*
 * Shows one news article and its comment thread, loaded by the article id passed in the intent,
 * and lets the user comment, reply, like and share. getNewsDetail's response goes to
 * getNewsDetailInfor, which fills the header views and builds JournalismDetailAdapter; that
 * adapter's click callbacks either aim the main edit box at a comment or open the reply popup
 * through showNoneEffect and getPlDetail. The shared field content holds the trimmed text of the
 * edit box that last changed. inxs marks the first-level row being answered and inx the nested row
 * in the popup, with -1 meaning none. Network calls go through LoginBefore and are skipped when
 * NetUtil reports no connection, and successful replies and likes update the local lists and
 * counts instead of reloading.
 */
package com.company.goabroadpro.view.journalism;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.JournalismDetailAdapter;
import com.company.goabroadpro.adapter.JournalismDetailSonAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.ArticleBean;
import com.company.goabroadpro.bean.PaginationBean;
import com.company.goabroadpro.bean.ReplyBean;
import com.company.goabroadpro.bean.ReplyaBean;
import com.company.goabroadpro.bean.ZReplyBean;
import com.company.goabroadpro.manager.WxManager;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.MyGridLayoutManager;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.wxapi.WXEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.Collection;
import java.util.List;

public class JournalismDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.img)
    SimpleDraweeView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.journalism_content)
    TextView journalismContent;
    @BindView(R.id.infor_nub)
    TextView inforNub;
    @BindView(R.id.zan_nub)
    TextView zanNub;
    @BindView(R.id.journalism_detail_recy)
    RecyclerView journalismDetailRecy;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.cang)
    ImageView cang;
    @BindView(R.id.infor)
    RelativeLayout infor;
    @BindView(R.id.zan)
    RelativeLayout zan;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.bott)
    RelativeLayout bott;
    @BindView(R.id.share_nub)
    TextView shareNub;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.all)
    RelativeLayout all;
    /**
     * Looked up with findViewById rather than bound by ButterKnife; it shows the article picture
     * only when the article has exactly one image URL.
     */
    private ImageView iv_picture;
    /**
     * First-level comments from the detail response; positions in this list are what inxs and the
     * adapter callbacks refer to.
     */
    private List<ReplyaBean> replyBeanList;
    private JournalismDetailAdapter journalismDetailAdapter;
    /**
     * Holds whichever popup was opened last, either the share sheet or the comment-detail sheet;
     * the dismiss handlers and onStop act on this one reference.
     */
    private PopupWindow popupWindow;
    private View vPopupWindow;
    private RecyclerView recyclerView;
    /**
     * Article id read from the "news" extra; it is used for the detail request, the article like
     * and the share link.
     */
    private int id;
    /**
     * Read from SpUtils with "" as the default, and passed through Integer.parseInt by every post
     * and like request.
     */
    private String userId;
    private ReplyBean replyBean;
    private ArticleBean articleBean;
    private PaginationBean pagination;
    /**
     * Root comment of the open reply popup, set from getPlDetail's response; popup sends use its
     * id as parent when no nested row is chosen, and ReplyB raises its count.
     */
    private ReplyaBean replyaBean;
    /**
     * Trimmed text of the edit box that last changed; both send buttons test it against "" before
     * posting, so whitespace-only input is refused.
     */
    private String content = "";
    /**
     * True while more than 100 px of the root view is hidden below the visible frame; click
     * handlers read it before calling the toggle-based showKeyBorad.
     */
    private boolean Janpan = false;
    /**
     * Position in the popup's nested list being answered; -1 means the reply goes to the popup's
     * root comment.
     */
    private int inx = -1;
    /**
     * Position in the main list being answered; -1 means the main send posts a new top-level
     * comment on the article.
     */
    private int inxs = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journalismdetail);
        iv_picture = findViewById(R.id.iv_picture);
        ButterKnife.bind(this);
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        // The extra is cast to Integer and unboxed, so the caller must put an Integer under
        // "news".
        id = (Integer) getIntent().getSerializableExtra("news");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        journalismDetailRecy.setLayoutManager(linearLayoutManager);
        journalismDetailRecy.setHasFixedSize(true);
        // Turning off nested scrolling lets the list move with the NestedScrollView rather than
        // scroll on its own.
        journalismDetailRecy.setNestedScrollingEnabled(false);
        // The watcher is attached before anything can be typed, so content always mirrors the main
        // box from the start.
        init(edit);
        // Any page scroll closes the keyboard and clears inxs, so a later send becomes a top-level
        // comment rather than a reply to the row that was tapped.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                hideKeyBorad(edit, edit);
                inxs = -1;
            }
        });

        controlKeyboardLayout(all);
        // First detail request; page is pre-incremented, so this asks for page 1.
        getNewsDetail();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBorad(View view, EditText edit) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果开启
        if (imm.isActive()) {
            // The reply hint ("回复：name") goes back to the default together with closing the
            // keyboard; when the input method reports inactive, neither changes.
            edit.setHint("添加你的评论..");
            //关闭软键盘
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

    }

    /**
     * 显示键盘
     */
    private void showKeyBorad(View view) {
        // toggleSoftInput flips the current state, so calling this while the keyboard is up would
        // close it; this is why callers check Janpan first.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //切换：开->关  关->开
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //切换输入法的显示状态
    private void hideKey() {
        // Uses the same toggle as showKeyBorad, so its effect depends on the current state; after
        // a popup reply it closes the keyboard that was open for typing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //切换：开->关  关->开
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 监听系统软键盘--布局发生改变的时候
     *
     * @param root 最外层布局，需要调整的布局
     */
    private void controlKeyboardLayout(final View root) {
        // The listener runs on every layout pass of root and keeps Janpan current for the click
        // handlers.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        //获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                        //判断不可视区域高度
                        if (rootInvisibleHeight > 100) {
                            Janpan = true;
                        } else {
                            Janpan = false;
                        }
                    }
                });
    }

    /**
     * 弹出评论详情弹窗
     */
    private void showNoneEffect() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A fresh view is inflated each time, so nothing from an earlier popup is reused; the
        // views stay empty until getPlDetail's answer fills them.
        vPopupWindow = inflater.inflate(R.layout.journalism_detail_son, null, false);
        // The last argument makes the popup focusable, so its own edit box can take input and the
        // back key dismisses it.
        popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        addBackground(popupWindow);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.showAtLocation(bott, Gravity.TOP, 0, 0);
        // getPlDetail reads replyBeanList.get(inxs), so inxs must already hold the tapped row;
        // onReplyClick sets it before calling here.
        getPlDetail(vPopupWindow);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void addBackground(PopupWindow popupWindow) {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dimming is applied to the whole activity window while a popup is up; the dismiss
        // listener below is the only place it returns to 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        // Setting this replaces any earlier dismiss listener on the same popup, so each popup
        // passed in gets the restore.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
                // The popup's box shared the content field; the main box's text is current again.
                content = edit.getText().toString().trim();
            }
        });
    }


    /**
     * 监听编辑框的输入
     *
     * @param edit
     */
    private void init(EditText edit) {
        // Used for the main box and for each popup's box, and both write the same content field.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString().trim();
            }
        });
    }

    /**
     * 分享弹窗
     */
    private void showSharePop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // This local view shadows the vPopupWindow field, so the comment popup's view reference is
        // left untouched.
        View vPopupWindow = inflater.inflate(R.layout.pop_share, null, false);
        RelativeLayout layout = vPopupWindow.findViewById(R.id.view);
        RelativeLayout wx_rel = vPopupWindow.findViewById(R.id.wx_rel);
        RelativeLayout friend_rel = vPopupWindow.findViewById(R.id.friend_rel);
        // The sheet fills the screen; the "view" layout acts as the backdrop, and tapping it
        // dismisses the sheet.
        popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        wx_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is ignored until the detail response has set articleBean, since shareurl
                // reads its content and title.
                if (articleBean != null) {
                    shareurl(SendMessageToWX.Req.WXSceneSession);
                }
            }
        });
        friend_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleBean != null) {
                    shareurl(SendMessageToWX.Req.WXSceneTimeline);
                }
            }
        });
        addBackground(popupWindow);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.showAtLocation(bott, Gravity.TOP, 0, 0);
    }

    /**
     * 获取新闻数据解析
     */
    private void getNewsDetailInfor(String json) {
        // A null parse result leaves the page empty; no error is shown here.
        replyBean = GsonUtils.fromJson(json, ReplyBean.class);
        if (replyBean != null) {
            pagination = replyBean.getComments().getPagination();
            articleBean = replyBean.getArticle();
            // Header views are filled straight from the article bean.
            img.setImageURI(articleBean.getImgUrl());
            name.setText(articleBean.getCreatePersonName());
            time.setText(articleBean.getPublishDate());
            journalismContent.setText(articleBean.getContent());
            Log.e("--------------", "getNewsDetailInfor:JJJJJJJJJJJJJJ " + articleBean.getImgUrlArr().toString());
            // The loop leaves i holding the last URL; for ["a"] it loads "a", and for ["a", "b"]
            // nothing is loaded because the size check fails.
            String i = "";
            Collection<String> key = articleBean.getImgUrlArr();
            for (String keys : key) {
                i = keys;
            }
            if (articleBean.getImgUrlArr().size() == 1) {
                Glide.with(this).load(i).into(iv_picture);
            }
            // Appending "" turns the numbers into text, so setText gets a string rather than an
            // int.
            inforNub.setText(articleBean.getCommentsCount() + "");
            zanNub.setText(articleBean.getFabuCount() + "");
            replyBeanList = replyBean.getComments().getData();
            journalismDetailAdapter = new JournalismDetailAdapter(this, replyBeanList);
            /**
             * 图片的点击事件
             */
            journalismDetailAdapter.setOnImgClick(new JournalismDetailAdapter.OnImgClickListener() {
                @Override
                public void onImgClick(View view, int postion) {
                }
            });

            /**
             * 内容的点击事件
             */
            journalismDetailAdapter.setOnContentClick(new JournalismDetailAdapter.OnContentClickListener() {
                @Override
                public void onContentClick(View view, int postion) {
                    // Aims the main send at this comment; the hint shows whose comment is being
                    // answered until a scroll or hideKeyBorad resets it.
                    inxs = postion;
                    if (!Janpan) {
                        showKeyBorad(edit);
                    }
                    // requestFocus directs the next typing into the main box before the hint
                    // changes.
                    edit.setFocusable(true);
                    edit.requestFocus();
                    edit.setHint("回复：" + replyBeanList.get(postion).getCommentUserName());
                }
            });

            /**
             * 本条评论的点击事件
             */
            journalismDetailAdapter.setOnReplyClick(new JournalismDetailAdapter.OnReplyClickListener() {
                @Override
                public void onReplyClick(View view, int postion) {
                    // The main box is cleared and pages reset to 0 so that getPlDetail asks for
                    // page 1 of this comment's replies.
                    hideKeyBorad(edit, edit);
                    inxs = postion;
                    edit.setText("");
                    pages = 0;
                    showNoneEffect();
                }
            });

            /**
             * 评论点赞事件
             */
            journalismDetailAdapter.setOnZanClick(new JournalismDetailAdapter.OnZanClickListener() {
                @Override
                public void onZanClick(View view, int postion) {
                    // The comment id goes to the server; the position is kept so the success
                    // callback can raise that row's like count.
                    getpinlunZanQuerys(postion, replyBeanList.get(postion).getId());
                }
            });

            journalismDetailRecy.setAdapter(journalismDetailAdapter);
        }
    }

    private int page = 0;

    private void getNewsDetail() {
        if (NetUtil.getConnectedInfor(this)) {
            // page is raised before the request, so each call asks for the next page; only
            // onCreate calls this.
            LoginBefore.getNewsDetails(id, ++page, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("新闻详情网络数据--------------", result);
                    getNewsDetailInfor(result);
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void ReplyA(ReplyaBean replyaBean) {
        if (NetUtil.getConnectedInfor(this)) {
            LoginBefore.ReplyA(replyaBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("第一级评论回复网络数据--------", result);
                    // The server's answer is parsed as the new comment and appended at the end,
                    // with an insert notification for the last position only.
                    ReplyaBean replyaBean = GsonUtils.fromJson(result, ReplyaBean.class);
                    replyBeanList.add(replyaBean);
                    journalismDetailAdapter.notifyItemInserted(replyBeanList.size() - 1);
                    // Clearing the box also empties content through the watcher, so a second tap
                    // on send is refused as empty.
                    edit.setText("");
                    hideKeyBorad(edit, edit);
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }


    private void ReplyB(TextView all_nub, ReplyaBean replyaBeans, EditText edit, List<ReplyaBean> mList, JournalismDetailSonAdapter journalismDetailSonAdapter) {
        // The row is taken now: a scroll before the answer resets inxs to -1.
        final int row = inxs;
        if (NetUtil.getConnectedInfor(this)) {
            LoginBefore.ReplyB(replyaBeans, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("第二级评论回复网络数据--------", result);
                    ReplyaBean replyab = GsonUtils.fromJson(result, ReplyaBean.class);
                    // Appending to mList, the popup adapter's list, makes the new reply appear in
                    // the open popup.
                    mList.add(replyab);
                    // replyaBean is the popup's root comment, so its total and the matching row
                    // in the main list are both raised by one, and the row keeps the reply, to
                    // stay in step.
                    replyaBean.setCommentsCount(replyaBean.getCommentsCount() + 1);
                    // The label shows the updated total, e.g. 4 replies becomes "全部5条数据".
                    all_nub.setText("全部" + replyaBean.getCommentsCount() + "条数据");
                    journalismDetailSonAdapter.notifyItemInserted(mList.size() - 1);
                    replyBeanList.get(row).getCommentList().add(replyab);
                    replyBeanList.get(row).setCommentsCount(replyBeanList.get(row).getCommentsCount() + 1);
                    journalismDetailAdapter.notifyItemChanged(row);
                    // The next popup send goes to the root comment again unless a nested row is
                    // tapped.
                    inx = -1;
                    // This is the popup's box, so clearing it empties content through the popup's
                    // watcher.
                    edit.setText("");
                    edit.setHint("添加你的评论..");
                    hideKey();
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void ReplyC(ReplyaBean replyaBean) {
        // The row is taken now: hiding the keyboard may scroll the page, which resets inxs to -1.
        final int row = inxs;
        if (NetUtil.getConnectedInfor(this)) {
            // Uses the same LoginBefore.ReplyB request as popup replies, since both post a reply
            // that carries a parentId.
            LoginBefore.ReplyB(replyaBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("第二级评论回复网络数据--------", result);
                    ReplyaBean replyaBean = GsonUtils.fromJson(result, ReplyaBean.class);
                    // The reply is appended to the nested list of the first-level comment it was
                    // sent under, and that row's count is raised by one before it is redrawn.
                    replyBeanList.get(row).getCommentList().add(replyaBean);
                    replyBeanList.get(row).setCommentsCount(replyBeanList.get(row).getCommentsCount() + 1);
                    journalismDetailAdapter.notifyItemChanged(row);
                    // Clearing the box empties content, and resetting inxs makes the next send a
                    // top-level comment.
                    edit.setText("");
                    inxs = -1;
                    hideKeyBorad(edit, edit);
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    /**
     * 每一项的评论详情弹窗数据
     */
    private int pages = 0;

    private void getPlDetail(View vPopupWindow) {
        if (NetUtil.getConnectedInfor(this)) {
            // pages is pre-incremented, so after onReplyClick resets it this asks for page 1; the
            // parent comment is the one at inxs in the main list.
            LoginBefore.getPlDetail(articleBean.getId(), replyBeanList.get(inxs).getId(), ++pages, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("获取一级评论下子评论数据详情--------", result);
                    ZReplyBean zReplyBean = GsonUtils.fromJson(result, ZReplyBean.class);
                    // The response wraps the root comment, whose comment list supplies the nested
                    // replies shown below it.
                    replyaBean = zReplyBean.getData();
                    inx = -1;
                    List<ReplyaBean> mList = replyaBean.getCommentList();
                    MyGridLayoutManager linearLayoutManager = new MyGridLayoutManager(JournalismDetailActivity.this);
                    linearLayoutManager.setScrollEnabled(false);
                    linearLayoutManager.setSmoothScrollbarEnabled(true);
                    // Text typed in the main box is dropped so the popup's send starts from the
                    // popup's own input.
                    content = "";
                    RelativeLayout layout = vPopupWindow.findViewById(R.id.view);
                    TextView all_nub = vPopupWindow.findViewById(R.id.all_nub);
                    TextView close = vPopupWindow.findViewById(R.id.close);
                    // This local edit, the popup's box, shadows the field edit inside these
                    // handlers.
                    EditText edit = vPopupWindow.findViewById(R.id.edit);
                    TextView sends = vPopupWindow.findViewById(R.id.send);
                    recyclerView = vPopupWindow.findViewById(R.id.journalism_detail_sonrecy);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    SimpleDraweeView img = vPopupWindow.findViewById(R.id.img);
                    TextView comment_name = vPopupWindow.findViewById(R.id.comment_name);
                    TextView comment_content = vPopupWindow.findViewById(R.id.comment_content);
                    // Tapping the root comment's text clears inx, so the next popup send answers
                    // the root comment itself.
                    comment_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inx = -1;
                            edit.setFocusable(true);
                            edit.requestFocus();
                            if (!Janpan) {
                                showKeyBorad(edit);
                            }
                            edit.setHint("回复：" + replyaBean.getCommentUserName());
                        }
                    });
                    TextView time = vPopupWindow.findViewById(R.id.time);
                    TextView zan_nub = vPopupWindow.findViewById(R.id.zan_nub);
                    img.setImageURI(replyaBean.getUserHeadPath());
                    comment_name.setText(replyaBean.getCommentUserName());
                    comment_content.setText(replyaBean.getCommentContent());
                    time.setText(replyaBean.getCommentDate());
                    zan_nub.setText(replyaBean.getCommentFabulous() + "");
                    all_nub.setText("全部" + replyaBean.getCommentsCount() + "条数据");
                    // The popup's box gets its own watcher, which writes into the shared content
                    // field.
                    init(edit);
                    JournalismDetailSonAdapter journalismDetailSonAdapter = new JournalismDetailSonAdapter(JournalismDetailActivity.this, mList, replyaBean);
                    journalismDetailSonAdapter.setOnImgClick(new JournalismDetailSonAdapter.OnImgClickListener() {
                        @Override
                        public void onImgClick(View view, int postion) {

                        }
                    });
                    // Tapping a nested reply makes it the target; the hint shows that reply's
                    // replier name.
                    journalismDetailSonAdapter.setOnContentClick(new JournalismDetailSonAdapter.OnContentClickListener() {
                        @Override
                        public void onContentClick(View view, int postion) {
                            inx = postion;
                            System.out.println("----第几位---" + postion);
                            edit.setFocusable(true);
                            edit.requestFocus();
                            if (!Janpan) {
                                showKeyBorad(edit);
                            }
                            edit.setHint("回复：" + mList.get(postion).getReplyUserName());
                        }
                    });


                    // Scrolling the nested list cancels a chosen nested target; the keyboard
                    // toggle and hint reset happen only when a target was set.
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (dy != 0) {
                                if (inx != -1) {
                                    hideKey();
                                    edit.setHint("添加你的评论..");
                                }
                                inx = -1;
                            }
                        }
                    });

                    // Likes on nested replies go through geterjiZanQuerys with this adapter and
                    // list, so only the popup row redraws.
                    journalismDetailSonAdapter.setOnZanClick(new JournalismDetailSonAdapter.OnZanClickListener() {
                        @Override
                        public void onZanClick(View view, int postion) {
                            geterjiZanQuerys(journalismDetailSonAdapter, postion, mList);
                        }
                    });
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(journalismDetailSonAdapter);
                    // The backdrop and the close button both dismiss the popup, which restores the
                    // window alpha and content through addBackground's listener.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    });

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    });
                    sends.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: with inx 2, the parent is mList.get(2)'s id; with inx -1,
                            // the parent is the root comment's id; both go through ReplyB.
                            if (!content.equals("")) {
                                if (inx != -1) {
                                    ReplyaBean replyaBeans = new ReplyaBean();
                                    replyaBeans.setCommentContent(content);
                                    replyaBeans.setParentId(mList.get(inx).getId());
                                    replyaBeans.setCommentUserId(Integer.parseInt(userId));
                                    ReplyB(all_nub, replyaBeans, edit, mList, journalismDetailSonAdapter);
                                } else {
                                    ReplyaBean replyaBeans = new ReplyaBean();
                                    replyaBeans.setCommentContent(content);
                                    replyaBeans.setParentId(replyaBean.getId());
                                    replyaBeans.setCommentUserId(Integer.parseInt(userId));
                                    ReplyB(all_nub, replyaBeans, edit, mList, journalismDetailSonAdapter);
                                }
                            } else {
                                Toast.makeText(JournalismDetailActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void getQuerysZan() {
        if (NetUtil.getConnectedInfor(this)) {
            // Likes the article for the current user; on success the count is raised locally and a
            // second request follows.
            LoginBefore.getNewsDetailZanQuerys(Integer.parseInt(userId), id, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("新闻详情的点赞网络数据--------", result);
                    articleBean.setFabuCount(articleBean.getFabuCount() + 1);
                    zanNub.setText("" + articleBean.getFabuCount());
                    // Runs only after the like succeeds; its result is only logged.
                    getNewsDetailZan();
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void getpinlunZanQuerys(int postion, int s) {
        if (NetUtil.getConnectedInfor(this)) {
            // Here s is the comment id and postion is the row to update locally after success.
            LoginBefore.getpinlunZanQuerys(Integer.parseInt(userId), s, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("新闻详情的点赞网络数据--------", result);
                    replyBeanList.get(postion).setCommentFabulous(replyBeanList.get(postion).getCommentFabulous() + 1);
                    journalismDetailAdapter.notifyItemChanged(postion);
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }


    private void geterjiZanQuerys(JournalismDetailSonAdapter journalismDetailSonAdapter, int postion, List<ReplyaBean> mList) {
        if (NetUtil.getConnectedInfor(this)) {
            LoginBefore.getpinlunZanQuerys(Integer.parseInt(userId), mList.get(postion).getId(), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("新闻详情的点赞网络数据--------", result);
                    // Raises the like count of the nested reply in the popup list and redraws only
                    // that row.
                    mList.get(postion).setCommentFabulous(mList.get(postion).getCommentFabulous() + 1);
                    journalismDetailSonAdapter.notifyItemChanged(postion);
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(JournalismDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }


    private void getNewsDetailZan() {
        if (NetUtil.getConnectedInfor(this)) {
            // Sends the user, the article id and 1; the response is only logged, and failures are
            // ignored without a message.
            LoginBefore.getNewsDetailZan(Integer.parseInt(userId), articleBean.getId(), 1, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("新闻点赞积分网络数据--------", result);
                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        }
    }


    private void getFenX() {
        if (NetUtil.getConnectedInfor(this)) {
            // Records the share for this user and article; the answer is only logged, and a
            // failure does not stop the share that follows.
            LoginBefore.getAddNewsTransponds(Integer.parseInt(userId), articleBean.getId(), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("分享网络数据--------------", result);
                }

                @Override
                public void onFault(String errorMsg) {

                }
            }));
        }
    }

    /**
     * 微信分享
     */
    private void shareurl(int wxType) {
        // The server record is requested before the share message is built, so it goes out whether
        // or not the share completes.
        getFenX();
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = "http://share.example:8212/Transpondhtml?newsId=" + id; //分享的链接
        WXMediaMessage msg = new WXMediaMessage(web);
        String s = "";
        // The description is capped at 60 characters; a 100-character article gives characters 0
        // to 59, and a 40-character one is used whole.
        if (articleBean.getContent().length() > 60) {
            s = articleBean.getContent().substring(0, 60); //内容（符合微信卡片样式）
        } else {
            s = articleBean.getContent();
        }
        msg.title = articleBean.getTitle();//标题
        msg.description = s;//内容
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag comes from WXEntryActivity.buildTransaction with "webpage", so
        // replies to this request can be matched to it.
        req.transaction = WXEntryActivity.buildTransaction("webpage");
        req.message = msg;
        // wxType 0 selects a chat share; any other value selects the timeline.
        req.scene = wxType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = WxManager.APP_ID;
        WxManager.getApi().sendReq(req);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here also runs the dismiss listener, so the window alpha is back to 1 when
        // the user returns.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * journalism_content and img are bound here but reach only the default case, so tapping them
     * does nothing.
     */
    @OnClick({R.id.back, R.id.send, R.id.infor, R.id.zan, R.id.journalism_content, R.id.img, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                showSharePop();
                break;
            case R.id.zan:
                // Each tap sends another like request; nothing here blocks repeats.
                getQuerysZan();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.send:
                // The empty check uses the trimmed content, so whitespace-only input shows
                // "内容不能为空".
                if (!content.equals("")) {
                    // A set inxs sends a reply under that comment through ReplyC; otherwise ReplyA
                    // posts a top-level comment tied to the article id.
                    if (inxs != -1) {
                        ReplyaBean replyaBeans = new ReplyaBean();
                        replyaBeans.setCommentContent(content);
                        replyaBeans.setParentId(replyBeanList.get(inxs).getId());
                        replyaBeans.setCommentUserId(Integer.parseInt(userId));
                        ReplyC(replyaBeans);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is closed and the toast shown as soon as the request is
                        // handed off; the list itself changes in the success callback.
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                        journalismDetailAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                    } else {
                        ReplyaBean replyaBeans = new ReplyaBean();
                        replyaBeans.setCommentContent(content);
                        replyaBeans.setArticleId(articleBean.getId());
                        replyaBeans.setCommentUserId(Integer.parseInt(userId));
                        ReplyA(replyaBeans);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                        journalismDetailAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(JournalismDetailActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
