/*
 * Fills exchange record rows with the same fixed order number, status, product name, unit price,
 * quantity, total and remote image for every item. The items' own String values are not read, so
 * the list's size only decides how many identical rows appear.
 */
package com.company.goabroadpro.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.company.goabroadpro.R;
import com.company.goabroadpro.ui.integral.order.OrderDetailActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class IntegralExchangeRecorAdapter extends SuperBaseAdapter<String> {
    private Activity mActivity;

    public IntegralExchangeRecorAdapter(Activity context, List<String> data) {
        super(context, data);
        mActivity = context;
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.item_integral_exchange_record_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_order_num, "订单号:788326797293");
        holder.setText(R.id.tv_order_status, "已发货");
        holder.setText(R.id.tv_name, "奇瑞汽车-一年使用权");
        holder.setText(R.id.tv_price, "单价:20000积分");
        holder.setText(R.id.tv_num, "数量:1");
        holder.setText(R.id.tv_total_price, "合计:20000积分");
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        Glide.with(mActivity).load("http://img5.imgtn.bdimg.com/it/u=3300305952,1328708913&fm=26&gp=0.jpg").into(imageView);
        holder.getView(R.id.item_cons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row passes the same constant 1 to OrderDetailActivity, whichever row is
                // tapped.
                OrderDetailActivity.startActivity(mActivity, 1);
            }
        });

    }
}
