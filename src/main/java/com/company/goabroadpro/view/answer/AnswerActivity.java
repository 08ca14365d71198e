/*
 * Runs a quiz for one gate and task. onCreate asks the server for the question list, addPage
 * builds one ViewPager page per question, and each page's option and button listeners record,
 * grade and submit answers. Whether the last question is marked complete decides the mode: a
 * finished set is shown read-only with swiping allowed, while an unfinished one locks swiping so
 * the user moves forward only through each page's button. The arrays answer and answerok, the list
 * answertjList and the flags statusa and first are shared by every page's listeners. Answers are
 * saved as Answertj records, and the correct count is sent separately before AnswerOkActivity
 * opens.
 */
package com.company.goabroadpro.view.answer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.MyPagerAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.AnswerSelectBean;
import com.company.goabroadpro.bean.Answertj;
import com.company.goabroadpro.bean.TopicLibraryBean;
import com.company.goabroadpro.manager.WxManager;
import com.company.goabroadpro.utils.JsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.ViewPagerEx;
import com.company.goabroadpro.utils.netapiserver.AnswerServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.dialogs.AnswerSubmit;
import com.company.goabroadpro.view.dialogs.AnswerTc;
import com.company.goabroadpro.view.dialogs.AnswerTz;
import com.company.goabroadpro.view.dialogs.AnswerWx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 国门答题
 */

public class AnswerActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Its setPagingEnabled switch is set from the server result, so swiping works only when
     * reviewing a finished set.
     */
    public ViewPagerEx answerViewpager;
    //定义一个MyPagerAdapter适配器
    private MyPagerAdapter myPagerAdapter;
    /**
     * Backing list of the adapter; addPage appends one inflated page per question, in question
     * order, so a page index equals the question index.
     */
    private List<View> viewList = new ArrayList<>();
    private String userId;
    /**
     * Letter the user picked for each question, indexed like libraryBeanList; null means no answer
     * yet, which tis uses to refuse submission.
     */
    private String[] answer;
    /**
     * Correct letter for each question, filled from each bean's result in addPage and compared
     * against answer when grading.
     */
    private String[] answerok;
    /**
     * Passed to the guide's alwaysShow in tc; it is never changed here, so the guide is shown on
     * every call.
     */
    private boolean switchs = true;
    private WxManager wxManager;
    private int id;
    private int collarid;
    private AnswerTz answerTz;
    /**
     * Index 0 is the neutral color, 1 marks a correct option and 2 marks a picked or wrong one.
     */
    private int[] textcolor = new int[]{R.color.black, R.color.ok, R.color.fail};
    private int[] imagecolor = new int[]{R.mipmap.ok, R.mipmap.x};
    /**
     * Letters in the same order as the four option rows, so index i of this array names the row at
     * index i of each view list.
     */
    private String[] text = new String[]{"A", "B", "C", "D"};
    private List<TopicLibraryBean> libraryBeanList;
    /**
     * The first four entries are the plain option images and the next four are used for the picked
     * option, so option i uses index i or i + 4.
     */
    private int[] imgnormal = new int[]{R.mipmap.a, R.mipmap.b, R.mipmap.c, R.mipmap.d, R.mipmap.ra, R.mipmap.rb, R.mipmap.rc, R.mipmap.rd};
    // 0代表已答，1代表未答
    private int statusa = 0;
    /**
     * True until addPage has chosen the page to open on; the first unanswered question clears it.
     */
    private boolean first = true;
    //记录默认显示的page位置
    private int nubs;
    /**
     * Answer records sent to the server, appended in question order: prefilled answers in addPage,
     * then one per confirmed question.
     */
    private List<Answertj> answertjList = new ArrayList<>();
    private AnswerTc answerTc;
    private AnswerSubmit answerSubmits;
    private AnswerWx answerWx;

    /**
     * Reads the stored userId and the gate and task ids from the intent (0 when missing), sets up
     * the pager, then requests the questions. If no userId is stored the default is an empty
     * string and Integer.parseInt throws NumberFormatException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        userId = SpUtils.getInstance(AbroadApplication.mApp).getString("userId", "");
        id = this.getIntent().getIntExtra("getwayid", 0);
        collarid = this.getIntent().getIntExtra("collarid", 0);
        System.out.println(id + "-----AnswerActivity-----" + collarid);
        init();
        initEvent();
        // The step and node fields are sent as 0; only the task, gate and user ids come from
        // state.
        AnswerSelectBean answerSelectBean = new AnswerSelectBean();
        answerSelectBean.setCollarTaskid(collarid);
        answerSelectBean.setGatewayStep(0);
        answerSelectBean.setGateway_id(id);
        answerSelectBean.setIsGatewayStep(0);
        answerSelectBean.setTaskAndNodeid(0);
        answerSelectBean.setTaskcid(0);
        answerSelectBean.setUserid(Integer.parseInt(userId));
        Log.e("collarid=======" + collarid, "id==================" + id + "     userId=======" + userId);
        getGuoMenTi(answerSelectBean);
    }

    /**
     * 初始化
     */
    private void init() {
        // Registered before the request because a failure may lead to getwx, which starts a WeChat
        // login through this manager.
        wxManager = WxManager.getInstance();
        wxManager.registerWx();
        answerViewpager = findViewById(R.id.answer_viewpager);
        // The adapter wraps viewList itself, so pages added later appear after
        // notifyDataSetChanged without building a new adapter.
        myPagerAdapter = new MyPagerAdapter(viewList);
        answerViewpager.setAdapter(myPagerAdapter);
    }

    //向viewpager中添加页面的方法
    public void addPage() {
        // Both arrays are sized to the question count, so addPage must run only after
        // libraryBeanList is set; getGuoMenTi calls it on success.
        answer = new String[libraryBeanList.size()];
        answerok = new String[libraryBeanList.size()];
        for (int i = 0; i < libraryBeanList.size(); i++) {
            final int subscript = i;
            //需要添加的页面数据
            //创建一个视图viewpageritem视图
            View v = LayoutInflater.from(this).inflate(R.layout.layout_answer_view, null);

            RelativeLayout answer_viewpager_one = v.findViewById(R.id.answer_viewpager_one);
            RelativeLayout answer_viewpager_two = v.findViewById(R.id.answer_viewpager_two);
            RelativeLayout answer_viewpager_three = v.findViewById(R.id.answer_viewpager_three);
            RelativeLayout answer_viewpager_four = v.findViewById(R.id.answer_viewpager_four);
            RelativeLayout answertips = v.findViewById(R.id.answertips);

            ImageView answer_one = v.findViewById(R.id.answer_one);
            ImageView answer_two = v.findViewById(R.id.answer_two);
            ImageView answer_three = v.findViewById(R.id.answer_three);
            ImageView answer_four = v.findViewById(R.id.answer_four);

            TextView nextti = v.findViewById(R.id.nextti);

            TextView answer_content = v.findViewById(R.id.answer_content);
            final TextView answer_result = v.findViewById(R.id.answer_result);
            final TextView answer_mark = v.findViewById(R.id.answer_mark);
            TextView answer_one_a = v.findViewById(R.id.answer_one_a);
            TextView answer_two_a = v.findViewById(R.id.answer_two_a);
            TextView answer_three_a = v.findViewById(R.id.answer_three_a);
            TextView answer_four_a = v.findViewById(R.id.answer_four_a);
            TextView text_nub = v.findViewById(R.id.text_nub);

            // Wires the hint row first so every page, answered or not, can toggle the correct
            // answer and its explanation.
            gone(answertips, answer_result, answer_mark, subscript);
            TopicLibraryBean topicLibraryBean = libraryBeanList.get(subscript);

            answerok[subscript] = topicLibraryBean.getResult();
            answer_result.setText("正确答案： " + topicLibraryBean.getResult());
            answer_content.setText((subscript + 1) + "." + topicLibraryBean.getQuestion());
            text_nub.setText("第" + (subscript + 1) + "/" + libraryBeanList.size() + "题");
            answer_one_a.setText(topicLibraryBean.getOptionsA());
            answer_two_a.setText(topicLibraryBean.getOptionsB());
            answer_three_a.setText(topicLibraryBean.getOptionsC());
            answer_four_a.setText(topicLibraryBean.getOptionsD());

            // These three lists hold the rows, texts and icons in A to D order so the grading
            // loops can address option i by index.
            final List<RelativeLayout> relativeLayouts = new ArrayList<>();
            relativeLayouts.add(answer_viewpager_one);
            relativeLayouts.add(answer_viewpager_two);
            relativeLayouts.add(answer_viewpager_three);
            relativeLayouts.add(answer_viewpager_four);
            final List<TextView> textViews = new ArrayList<>();
            textViews.add(answer_one_a);
            textViews.add(answer_two_a);
            textViews.add(answer_three_a);
            textViews.add(answer_four_a);
            final List<ImageView> imageViews = new ArrayList<>();
            imageViews.add(answer_one);
            imageViews.add(answer_two);
            imageViews.add(answer_three);
            imageViews.add(answer_four);

            // statusa is 1 only when the set is unfinished; otherwise the page is a read-only
            // review of the saved choices.
            if (statusa == 1) {
                // A non-empty saved choice means this question was answered in an earlier session;
                // it is copied into answer and answertjList so submission counts it without the
                // user answering again.
                if (!topicLibraryBean.getQuestionChoice().equals("")) {
                    answer[subscript] = topicLibraryBean.getQuestionChoice();
                    Answertj answertj = new Answertj();
                    answertj.setUserid(Integer.parseInt(userId));
                    answertj.setCollarTaskid(collarid);
                    answertj.setGateway_id(id);
                    answertj.setIsComplete("0");
                    answertj.setQuestionChoice(topicLibraryBean.getQuestionChoice());
                    answertj.setQuestionCode(topicLibraryBean.getCode());
                    answertjList.add(answertj);

                    // Only reached when every question up to the last already has a saved choice,
                    // so the pager opens on the last page with a submit button. For 5 questions
                    // all answered, nubs becomes 4.
                    if (first && subscript == libraryBeanList.size() - 1) {
                        nubs = subscript;
                        pands(subscript, topicLibraryBean, imageViews, textViews);
                        nextti.setText("提交");
                        clicks(subscript, answer_mark, nextti, answer_result, topicLibraryBean, relativeLayouts, imageViews, textViews);

                    }
                } else {
                    // The first unanswered question becomes the start page; for 5 questions with
                    // the first 2 answered, nubs becomes 2. Later unanswered pages leave nubs
                    // alone.
                    if (first) {
                        first = false;
                        nubs = subscript;

                    }

                    // Each option row gets its own letter so a tap records which option was
                    // picked; answered pages in this mode get no option listeners.
                    norclick("A", subscript, nextti, topicLibraryBean, answer_viewpager_one, imageViews, textViews);
                    norclick("B", subscript, nextti, topicLibraryBean, answer_viewpager_two, imageViews, textViews);
                    norclick("C", subscript, nextti, topicLibraryBean, answer_viewpager_three, imageViews, textViews);
                    norclick("D", subscript, nextti, topicLibraryBean, answer_viewpager_four, imageViews, textViews);

                    clicks(subscript, answer_mark, nextti, answer_result, topicLibraryBean, relativeLayouts, imageViews, textViews);
                }

            } else {
                // Review mode hides the action button and only paints the saved choice against the
                // correct answer.
                nextti.setVisibility(View.GONE);
                pands(subscript, topicLibraryBean, imageViews, textViews);
            }

            //添加到viewpager_list中
            viewList.add(v);
        }

        //更新适配器
        myPagerAdapter.notifyDataSetChanged();
        //指定默认页面
        answerViewpager.setCurrentItem(nubs, false);
    }

    /**
     * Attaches a toggle to the hint row: the first tap reveals the correct answer and reads the
     * explanation from the current bean, the next tap hides both again.
     */
    private void gone(RelativeLayout answertips, final TextView answer_result, final TextView answer_mark, final int subscript) {
        answertips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answer_result.getVisibility() == View.GONE) {

                    answer_result.setVisibility(View.VISIBLE);
                    answer_mark.setVisibility(View.VISIBLE);
                    String stringBuffer = libraryBeanList.get(subscript).getMark();
                    answer_mark.setText(stringBuffer);

                } else {
                    answer_result.setVisibility(View.GONE);
                    answer_mark.setVisibility(View.GONE);
                }
            }
        });

    }

    // 点击
    private void norclick(final String type, final int subscript, final TextView nextti, final TopicLibraryBean topicLibraryBean, RelativeLayout relativeLayout, final List<ImageView> imageViews, final List<TextView> textViews) {

        // A tap only selects; grading waits for the button, so the user can change the choice
        // until it is confirmed.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chnage(type, imageViews, textViews);
                answer[subscript] = type;
                // The letter is also kept on the bean because the confirm step and the exit dialog
                // read it from there.
                topicLibraryBean.setStatus(type);
                nextti.setVisibility(View.VISIBLE);
            }
        });

    }

    // 点击后变化
    private void chnage(String type, List<ImageView> imageViews, List<TextView> textViews) {
        // Repaints all four options so only one appears picked: the matching letter gets the
        // picked color and image i + 4, the rest are reset. For type "C", index 2 gets
        // imgnormal[6].
        for (int i = 0; i < 4; i++) {
            if (text[i].equals(type)) {
                changeColor(textViews.get(i), textcolor[2]);
                imageViews.get(i).setImageResource(imgnormal[i + 4]);
            } else {
                changeColor(textViews.get(i), textcolor[0]);
                imageViews.get(i).setImageResource(imgnormal[i]);
            }
        }


    }

    // 确定
    private void clicks(final int subscript, final TextView answer_mark, final TextView nextti, final TextView answerresult, final TopicLibraryBean topicLibraryBean, final List<RelativeLayout> relativeLayouts, final List<ImageView> imageViews, final List<TextView> textViews) {
        // The button's label serves as its state, and this listener branches on the text it
        // carries when tapped.
        nextti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String displays = nextti.getText().toString();
                if (displays.equals("确定")) {

                    // Confirm needs a picked letter and runs only once per question, since clicks
                    // is set to 1 before grading.
                    if (answer[subscript] != null && topicLibraryBean.getClicks() == 0) {
                        topicLibraryBean.setClicks(1);

                        // Option rows are locked so the graded choice can no longer change.
                        relativeLayouts.get(0).setClickable(false);
                        relativeLayouts.get(1).setClickable(false);
                        relativeLayouts.get(2).setClickable(false);
                        relativeLayouts.get(3).setClickable(false);

                        Answertj answertj = new Answertj();
                        answertj.setUserid(Integer.parseInt(userId));
                        answertj.setCollarTaskid(collarid);
                        answertj.setGateway_id(id);
                        answertj.setIsComplete("0");
                        answertj.setQuestionChoice(topicLibraryBean.getStatus());
                        answertj.setQuestionCode(topicLibraryBean.getCode());
                        answertjList.add(answertj);
                        pand(subscript, answer_mark, nextti, answerresult, topicLibraryBean, imageViews, textViews);

                    } else {
                        Toast.makeText(AnswerActivity.this, "你还未答题", Toast.LENGTH_SHORT).show();
                    }

                } else if (displays.equals("下一题")) {

                    // Needed because swiping is disabled while the set is unfinished.
                    answerViewpager.setCurrentItem(subscript + 1);

                } else if (displays.equals("提交")) {
                    // Marks only the last record as complete, which tells the server the whole set
                    // has been finished.
                    Answertj answertj = answertjList.get(answertjList.size() - 1);
                    answertj.setIsComplete("1");
                    System.out.println("完全数据-----" + JsonUtils.toJson(answertjList));


                    tis();

                }
            }
        });

    }

    //判断
    private void pand(final int subscript, final TextView answer_mark, final TextView nextti, final TextView answerresult, final TopicLibraryBean topicLibraryBean, final List<ImageView> imageViews, final List<TextView> textViews) {
        // Paints the confirmed choice against the correct letter: the correct option always gets
        // the correct icon and color, a wrong pick gets the cross icon and fail color, and the
        // remaining options are reset.
        String tis = topicLibraryBean.getStatus();
        String answers = answerok[subscript];
        for (int i = 0; i < 4; i++) {
            if (!text[i].equals(tis)) {
                if (text[i].equals(answers)) {
                    // 正确答案
                    imageViews.get(i).setImageResource(imagecolor[0]);
                    changeColor(textViews.get(i), textcolor[1]);

                } else {
                    if (!text[i].equals(tis)) {
                        changeColor(textViews.get(i), textcolor[0]);
                        imageViews.get(i).setImageResource(imgnormal[i]);
                    }

                }
            }

            if (tis.equals(text[i])) {
                if (tis.equals(answers)) {
                    // 自己选择的答案为正确答案

                    changeColor(textViews.get(i), textcolor[1]);
                    imageViews.get(i).setImageResource(imagecolor[0]);
                } else {
                    // 自己选择的答案为错误答案
                    imageViews.get(i).setImageResource(imagecolor[1]);
                    changeColor(textViews.get(i), textcolor[2]);
                }
            }
        }

        // After a correct answer on any page but the last, the button is hidden and the pager
        // moves on by itself after 1500 ms. For 3 questions, a correct answer on index 1 moves to
        // index 2, while a wrong one shows the next button instead.
        if (tis.equals(answers)) {
            if (subscript < answerok.length - 1) {
                nextti.setVisibility(View.GONE);
                final Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        answerViewpager.setCurrentItem(subscript + 1);
                    }
                }, 1500);
            } else if (subscript == answerok.length - 1) {
                nextti.setText("提交");
            }

        } else {
            if (subscript < answerok.length - 1) {
                nextti.setText("下一题");
            } else if (subscript == answerok.length - 1) {
                nextti.setText("提交");
            }


        }

        // Grading always reveals the correct answer and the explanation if the hint was not
        // already open.
        if (answerresult.getVisibility() == View.GONE) {

            answerresult.setVisibility(View.VISIBLE);
            answer_mark.setVisibility(View.VISIBLE);
            answer_mark.setText(topicLibraryBean.getMark());

        }

    }

    /**
     * Same painting as pand but using the choice saved on the server, and without changing the
     * button or moving the pager.
     */
    private void pands(int subscript, TopicLibraryBean topicLibraryBean, List<ImageView> imageViews, List<TextView> textViews) {
        String tis = topicLibraryBean.getQuestionChoice();
        String answers = answerok[subscript];
        for (int i = 0; i < 4; i++) {
            if (!text[i].equals(tis)) {
                if (text[i].equals(answers)) {
                    // 正确答案
                    imageViews.get(i).setImageResource(imagecolor[0]);
                    changeColor(textViews.get(i), textcolor[1]);

                } else {
                    if (!text[i].equals(tis)) {
                        changeColor(textViews.get(i), textcolor[0]);
                        imageViews.get(i).setImageResource(imgnormal[i]);
                    }

                }
            }

            if (tis.equals(text[i])) {
                if (tis.equals(answers)) {
                    // 自己选择的答案为正确答案

                    changeColor(textViews.get(i), textcolor[1]);
                    imageViews.get(i).setImageResource(imagecolor[0]);
                } else {
                    // 自己选择的答案为错误答案
                    imageViews.get(i).setImageResource(imagecolor[1]);
                    changeColor(textViews.get(i), textcolor[2]);
                }
            }
        }

    }

    // 更改文本颜色
    private void changeColor(TextView textView, int nub) {
        // nub is a color resource id and is resolved to the actual color before being applied.
        textView.setTextColor(getResources().getColor(nub));
    }

    //提交数据
    private void tis() {
        // Counts questions with no letter; any gap blocks submission with a toast.
        int n = 0;
        for (int i = 0; i < answer.length; i++) {
            if (answer[i] == null) {
                n++;
            }
        }
        if (n != 0) {
            Toast.makeText(AnswerActivity.this, "你还有题目未答，请答完再提交", Toast.LENGTH_SHORT).show();
        } else {
            // Counts exact letter matches. For answers {A, C, B} against {A, B, B}, oknub is 2.
            int oknub = 0;
            for (int k = 0; k < answer.length; k++) {
                if (answer[k] != null) {
                    if (answer[k].equals(answerok[k])) {
                        oknub++;
                    }
                }
            }
            // The records and the score go out as two separate requests; only the score request
            // leads on to the result screen.
            getGuoMenInfor(answertjList);
            getAnswerSubmit(oknub);
        }

    }

    //弹出绑定微信dialog
    private void getwx() {
        // Either way of leaving without binding closes the quiz, since the server refused to serve
        // questions.
        answerWx = new AnswerWx(this, R.style.xiugaiDialog, new AnswerWx.ICustomDialogEventListener() {
            @Override
            public void customDialogEvent() {
                if (answerWx.isShowing()) {
                    answerWx.dismiss();
                }
                finish();
            }

            @Override
            public void submitOk() {
                // Sets a shared flag before starting the WeChat login; onResume re-requests the
                // questions once an openID has been stored.
                AbroadApplication.nub = 2;
                wxManager.loginWx();
            }
        });
        answerWx.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (answerWx.isShowing()) {
                        answerWx.dismiss();
                    }
                    finish();
                }
                // Returning false lets the key event continue after the activity has been told to
                // finish.
                return false;
            }
        });
        answerWx.show();
    }

    //弹出取消dialog
    private void dialogTc() {
        // Asks before leaving an unfinished quiz; confirming saves progress before closing.
        answerTc = new AnswerTc(this, R.style.xiugaiDialog, new AnswerTc.ICustomDialogEventListener() {
            @Override
            public void customDialogEvent() {
                if (answerTc.isShowing()) {
                    answerTc.dismiss();
                }
            }

            @Override
            public void submitOk() {
                // The list size serves as the index of the first question with no record, which
                // relies on records being appended in question order. Each missing question is
                // filled with the letter stored on its bean.
                for (int i = answertjList.size(); i < libraryBeanList.size(); i++) {
                    Answertj answertj = new Answertj();
                    answertj.setUserid(Integer.parseInt(userId));
                    answertj.setCollarTaskid(collarid);
                    answertj.setGateway_id(id);
                    answertj.setIsComplete("0");
                    answertj.setQuestionChoice(libraryBeanList.get(i).getStatus());
                    answertj.setQuestionCode(libraryBeanList.get(i).getCode());
                    answertjList.add(answertj);
                }
                getGuoMenInfor(answertjList);

                if (answerTc.isShowing()) {
                    answerTc.dismiss();
                }
                finish();
            }
        });
        answerTc.show();
    }

    //删除当前页面
    public void delPage() {
        // Removes the page currently shown and refreshes the adapter, so the pages after it shift
        // down by one.
        int index = answerViewpager.getCurrentItem();
        viewList.remove(index);
        myPagerAdapter.notifyDataSetChanged();

    }

    private void initEvent() {

        // Registers a page listener whose callbacks take no action.
        answerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int num) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void tc() {
        // Shows a full-screen guide overlay with a transparent background that closes on a tap
        // anywhere.
        NewbieGuide.with(this)
                .setLabel("page")
                .setOnGuideChangedListener(new OnGuideChangedListener() {

                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {

                    @Override
                    public void onPageChanged(int page) {

                    }
                }).alwaysShow(switchs)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.answer_guide)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // When the guide layout is inflated, "0" is written under "name"
                                // in the "status" preferences, synchronously through commit.
                                SharedPreferences sp1 = getSharedPreferences("status", MODE_PRIVATE);
                                SharedPreferences.Editor et = sp1.edit();
                                et.putString("name", "0");
                                et.commit();
                            }
                        })
                        .setEverywhereCancelable(true)
                        .setBackgroundColor(getResources().getColor(R.color.transparent)))

                .show();

    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaving asks for confirmation only if the quiz is unfinished and at least one
                // answer record exists; otherwise the activity just closes.
                if (answertjList.size() != 0 && statusa == 1) {
                    dialogTc();
                } else {
                    finish();
                }

                break;

        }
    }


    // 获取题目列表
    private void getGuoMenTi(AnswerSelectBean answerSelectBean) {
        // With no connection nothing is requested and no message is shown.
        if (NetUtil.getConnectedInfor(AnswerActivity.this)) {
            AnswerServer.getAnswerLibrarys(answerSelectBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.e("具体国门答题网络数据------99999", result);

                    libraryBeanList = new Gson().fromJson(result, new TypeToken<List<TopicLibraryBean>>() {
                    }.getType());
                    Log.e("具体国门答题网络数据::::::::::::", (libraryBeanList != null ? libraryBeanList.size() : 0) + "");
                    if (libraryBeanList != null) {
                        // An empty list or a last question marked "1" means review mode; anything
                        // else unlocks answering with swiping off. getIsComplete must be non-null
                        // on the last item.
                        if (libraryBeanList.isEmpty() || libraryBeanList.get(libraryBeanList.size() - 1).getIsComplete().equals("1")) {
                            answerViewpager.setPagingEnabled(true);
                        } else {
                            statusa = 1;
                            answerViewpager.setPagingEnabled(false);
                        }
                        addPage();
                        // An empty list still goes through addPage, which then adds no pages.
                        if (libraryBeanList.size() == 0) {
                            Toast.makeText(AnswerActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AnswerActivity.this, "当前国门尚未开通答题，请更换国门答题", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFault(String errorMsg) {
                    // Only this exact server message opens the WeChat binding dialog; other
                    // failures just show their text.
                    if (errorMsg.equals("用户未绑定微信，不可参与答题活动")) {
                        getwx();
                    } else {
                        Toast.makeText(AnswerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }

    }

    // 保存答题信息
    private void getGuoMenInfor(List<Answertj> answertjList) {
        // Sends the full record list; a success is only logged, so the flow does not wait for this
        // request.
        if (NetUtil.getConnectedInfor(AnswerActivity.this)) {
            AnswerServer.getGuoMenInfor(answertjList, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.e("保存提交信息网络数据@@@@@@@", result);


                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(AnswerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }

    }

    // 提交正确题数并跳转结果界面
    private void getAnswerSubmit(final int oknub) {
        if (NetUtil.getConnectedInfor(AnswerActivity.this)) {
            // The server reply is passed on as the points to display, together with the correct
            // count and the question total.
            AnswerServer.getAnswerSubmits(oknub, Integer.parseInt(userId), id, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(final String result) {
                    Log.d("正确答题提交获取积分网络数据------", result);

                    Intent intent = new Intent(AnswerActivity.this, AnswerOkActivity.class);
                    intent.putExtra("oknub", oknub);
                    intent.putExtra("allnub", answer.length);
                    intent.putExtra("fen", result);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(AnswerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the WeChat login, a stored openID with the binding dialog still open means binding
        // succeeded, so the dialog is closed and the questions are fetched again.
        String country = SpUtils.getInstance(AbroadApplication.mApp).getString("openID", "");
        System.out.println("答题微信opid------" + country);
        if (!country.equals("")) {
            if (answerWx != null && answerWx.isShowing()) {
                answerWx.dismiss();
                // This request sets only the task, gate and user ids, unlike the one built in
                // onCreate.
                AnswerSelectBean answerSelectBean = new AnswerSelectBean();
                answerSelectBean.setCollarTaskid(collarid);
                answerSelectBean.setGateway_id(id);
                answerSelectBean.setUserid(Integer.parseInt(userId));
                getGuoMenTi(answerSelectBean);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first press so a held key does not open the exit dialog repeatedly, and
        // uses the same rule as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (answertjList.size() != 0 && statusa == 1) {
                dialogTc();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
