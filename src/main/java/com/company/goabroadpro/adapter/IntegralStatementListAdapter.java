/*
 * Binds integral history entries to rows showing the entry type, the date and the integral amount
 * with a sign that marks its direction.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.IntegralDetailBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class IntegralStatementListAdapter extends SuperBaseAdapter<IntegralDetailBean.ListBean> {


    public IntegralStatementListAdapter(Context context, List<IntegralDetailBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int position, IntegralDetailBean.ListBean item) {
        return R.layout.item_integralstatement_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralDetailBean.ListBean item, int position) {
        holder.setText(R.id.tv_detail_explain,item.getType());
        holder.setText(R.id.tv_record_time, item.getDate());
        // Only the exact text "积分增加" gives a plus sign, and any other value gives a minus sign.
        // For example, an integral of 50 shows "+50" for an increase and "-50" otherwise. A null
        // direction value throws here.
        if (item.getAddorsubtract().equals("积分增加")){
            holder.setText(R.id.tv_integral, "+"+item.getIntegral());
        }else {
            holder.setText(R.id.tv_integral, "-" + item.getIntegral());
        }


    }



}
