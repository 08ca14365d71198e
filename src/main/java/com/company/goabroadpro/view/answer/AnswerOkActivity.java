/*
 * Shows a quiz result built only from the starting intent: the number answered correctly, the
 * total and a points string, from which it derives accuracy and the wrong count. Both back
 * controls just close the screen.
 */
package com.company.goabroadpro.view.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;

public class AnswerOkActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back; //返回
    @BindView(R.id.answer_oktxt)
    TextView answerOktxt; //您已答对：xxx道
    @BindView(R.id.get_jifen)
    TextView getJifen; //恭喜您获得：+xxx分
    @BindView(R.id.zql)
    TextView zql;  //正确率：xxx
    @BindView(R.id.dc)
    TextView dc; //答错：xxx道
    @BindView(R.id.answerokback)
    TextView answerokback;//返回按钮
    private  int  oknub;
    private int allnub;
    private  String fen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok);
        ButterKnife.bind(this);

        oknub = getIntent().getIntExtra("oknub", 0);
        allnub = getIntent().getIntExtra("allnub", 0);
        // fen is shown as passed; without the extra it is null and the text reads "+ null 积分".
        fen =getIntent().getStringExtra("fen");
        init();
    }

    private void init() {
        answerOktxt.setText("恭喜，您已答对"+oknub+"题");
        getJifen.setText("+ "+fen+" 积分");
        // Accuracy is truncated, not rounded: 7 of 9 gives 77.7 and shows 77%. With a total of 0
        // the double division gives NaN or infinity, which the cast turns into 0 or
        // Integer.MAX_VALUE.
        int intallnub=((int)(((double)oknub/(double)allnub)*100));
        zql.setText(intallnub+"%");
        dc.setText((allnub-oknub)+"题");

    }


    @OnClick({R.id.back, R.id.answerokback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.answerokback:
                finish();
                break;
        }

    }


}
