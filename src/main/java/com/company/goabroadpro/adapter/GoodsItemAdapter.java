/*
 * Binds goods into item_goods rows through SuperBaseAdapter. Each row shows the price struck
 * through with a "￥" prefix, the integral cost followed by "积分", the goods name and an image
 * loaded with Glide. Tapping the row opens IntegralMallDetailActivity for that goods id. Two
 * overlay images are shown only when the stock value is exactly "0".
 */
package com.company.goabroadpro.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.GoodsBean;
import com.company.goabroadpro.ui.integral.detail.IntegralMallDetailActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class GoodsItemAdapter extends SuperBaseAdapter<GoodsBean> {
    private Activity mActivity;


    public GoodsItemAdapter(Activity context, List<GoodsBean> data) {
        super(context, data);
        mActivity = context;

    }



    @Override
    protected int getItemViewLayoutId(int position, GoodsBean item) {
        return R.layout.item_goods;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsBean item, int position) {
        TextView mTextView = (TextView) holder.getView(R.id.tv_price);
        // The strike-through flag is set on every bind, so the price in a recycled row stays
        // struck through.
        mTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        holder.setText(R.id.tv_price,"￥"+item.getGoodsPrice());
        holder.setText(R.id.tv_integralf,item.getGoodsIntegral()+"积分");
        holder.setText(R.id.tv_goods_name,item.getGoodsName());


        if(!TextUtils.isEmpty(item.getIssellout())){
            if("1".equals(item.getIssellout())){
            }
        }

        // The stock is compared as a string, so only the exact text "0" shows the overlays, while
        // values such as "5" or "00" hide them. A null stock value throws here. Both branches set
        // the visibility, which keeps recycled rows correct.
        if(item.getGoodsRepertory().equals("0")){
            ImageView imgss = (ImageView) holder.getView(R.id.iv_imgss);
            ImageView imgs = (ImageView) holder.getView(R.id.iv_imgs);
            imgss.setVisibility(View.VISIBLE);
            imgs.setVisibility(View.VISIBLE);
        }else{
            ImageView imgss = (ImageView) holder.getView(R.id.iv_imgss);
            ImageView imgs = (ImageView) holder.getView(R.id.iv_imgs);
            imgss.setVisibility(View.GONE);
            imgs.setVisibility(View.GONE);
        }


        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        Glide.with(mActivity).load(item.getGoodsPic()).into(imageView);
        holder.getView(R.id.item_cons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralMallDetailActivity.startActivity(mActivity, item.getGoodsId());
            }
        });
    }
}
