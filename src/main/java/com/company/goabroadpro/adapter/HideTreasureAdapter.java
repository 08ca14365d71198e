/*
 * Lists Cbao.ListBean goods, each row from list_hidetre showing the goods name and its integral
 * cost. Tapping the row's exchange text starts IntegralMallDetailActivity with the goods id,
 * turned into a string, under the "goodsId" extra.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.Cbao;
import com.company.goabroadpro.ui.integral.detail.IntegralMallDetailActivity;

import java.util.List;

public class HideTreasureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<Cbao.ListBean> mList;
    private Context mContext;


    public HideTreasureAdapter(Context context, List<Cbao.ListBean> mList){
        this.mContext = context;
        this.mList = mList;
    }




    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final HeadHolder headHolder = (HeadHolder) holder;
        // The bean is held in a final local so the click listener below opens the item this row
        // was bound to.
        final Cbao.ListBean bean = mList.get(position);
        headHolder.mTvTitle.setText(bean.getGoodsName());
        // Adding "" turns the integral value into text before display.
        headHolder.mTvTitlea.setText(bean.getGoodsIntegral()+"");
        headHolder.duih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IntegralMallDetailActivity.class);
                // The goods id is turned into a String before it is stored, so the receiver must
                // read this extra as a string.
                intent.putExtra("goodsId",bean.getGoodsId()+"");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hidetre, parent, false);
        RecyclerView.ViewHolder holder = new HeadHolder(v);
        return holder;
    }

    static class HeadHolder extends RecyclerView.ViewHolder {

        private TextView mTvTitle;
        private TextView mTvTitlea;
        private TextView duih;
        public HeadHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.txtb);
            mTvTitlea = (TextView) itemView.findViewById(R.id.txtb_b);
            duih = (TextView) itemView.findViewById(R.id.dh);
        }
    }
}
