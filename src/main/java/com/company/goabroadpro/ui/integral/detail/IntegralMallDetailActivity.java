/*
 * Shows one integral-mall goods item and lets the user exchange points for it. onCreate reads the
 * goods id from the launching Intent, creates and attaches the presenter, and asks it for details.
 * The presenter then calls the bind methods, which put labelled text into the bound views and load
 * the picture with Glide. The bottom button sends an exchange for the stored user, and onDestroy
 * detaches the presenter. Launch it through startActivity(Activity, String) so the id extra is
 * present.
 */
package com.company.goabroadpro.ui.integral.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.ui.address.MyAddressActivity;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.view.TitleBarView;

import java.util.List;

public class IntegralMallDetailActivity extends BaseActivity implements IIntegralMallDetailView {
    /**
     * Created and attached in onCreate, used by the bottom button, and detached in onDestroy.
     */
    IIntegralMallDetailPersenterImp persenterImp;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_address_tag)
    TextView tvAddressTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_detail_tag)
    TextView tvDetailTag;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.tv_goods_nub)
    TextView tvGoodsNub;
    /**
     * Empty only until onCreate overwrites it with the Intent extra; the same value is used for
     * the detail request and the exchange.
     */
    String goodsId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall_detail);
        // Must run after setContentView so the layout views exist, and before titleBar is used on
        // the next line.
        ButterKnife.bind(this);
        titleBar.setActivity(this);
        // Reads the extra put by startActivity(Activity, String); if the launching Intent lacks
        // it, this becomes null.
        goodsId=getIntent().getStringExtra("goodsId");
        persenterImp = new IIntegralMallDetailPersenterImp();
        // attachView comes before requestService so the success callback finds a view to bind
        // into.
        persenterImp.attachView(this);
        persenterImp.requestService(goodsId);
        bindViewPagerList(null);
        // setOnClickListener replaces the listener that ButterKnife.bind set on tv_address, so a
        // tap opens MyAddressActivity instead of reaching onViewClicked.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntegralMallDetailActivity.this,MyAddressActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail or exchange answer that comes later is not bound into this screen.
        persenterImp.detachView();
    }

    @Override
    public void showToast(String msg) {
        // Concatenating with an empty string turns any msg, null included, into a String before it
        // is shown.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initBanner() {

    }

    @Override
    public void bindViewPagerList(List<String> imgs) {

    }

    @Override
    public void bindImage(String url) {
        Glide.with(this).load(url).into(banner);
    }

    @Override
    public void bindGIftName(String str) {
        tvGiftName.setText("礼品名称:" + str);
    }

    @Override
    public void bindMallPrice(String str) {
        // The price is wrapped in a label and a 元 suffix; for example "12" is shown as 商品价格:12元.
        tvGoodsPrice.setText("商品价格:" + str+"元");
    }

    @Override
    public void bindGoodsRepertory(String str) {
        tvGoodsNub.setText("商品库存:"+str);
    }

    @Override
    public void bindIntegral(String str) {
        tvIntegral.setText("所需积分:" + str);
    }

    @Override
    public void bindFreight(String str) {
        // Same pattern as the price: "5" becomes 运费:5元.
        tvFreight.setText("运费:" + str+"元");
    }

    @Override
    public void bindMallDetail(String str) {
        tvDetailContent.setText(str);
    }


    @OnClick({R.id.btn_bottom, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom:
                // One of this goods for the logged-in user, sent to the default address.
                persenterImp.integralExchange(null, SpUtils.getInstance(AbroadApplication.mApp).getString("userId", ""), goodsId, "1", null);
                break;
            case R.id.tv_address:
                break;
        }
    }

    /**
     * The only shown launcher that puts the goodsId extra that onCreate reads.
     */
    public static void startActivity(Activity activity,String goodsId){
        Intent intent=new Intent(activity,IntegralMallDetailActivity.class);
        intent.putExtra("goodsId",goodsId);
        activity.startActivity(intent);
    }

}
