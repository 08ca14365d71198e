/*
 * Renders gateway entries as cards from allinfor_view, showing the province name, the gateway name
 * and an image loaded through a Fresco SimpleDraweeView. Tapping a card opens AnswerActivity with
 * the row's gateway id under the extra "getwayid" and the adapter's collarid under "collarid".
 * collarid is fixed when the adapter is built, so every card passes the same value. A fresh drawee
 * hierarchy is built and applied on each bind.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.ZgmGatewayAnswerBean;
import com.company.goabroadpro.view.answer.AnswerActivity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AllInforAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ZgmGatewayAnswerBean> mList;
    private Context mContext;
    private int collarid;


    public AllInforAdapter(Context context,int collarid,List<ZgmGatewayAnswerBean> mList) {
        mContext = context;
        this.mList = mList;
        this.collarid = collarid;
        // Both log calls read mList.size(), so a null list fails during construction.
        Log.e("<<<<<<<<<<<<<<<<<<<<", "AllInforAdapter: >>>>>>>>>>>>>>>"+mList.size() );


        Log.e("{{{{{{{{{{{{{{{{{{{{{", "AllInforAdapter}}}}}}}}}}}}}}}}}"+mList.size() );

    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        holder.itemView.setTag(position);
        final HeadHolder headHolder = (HeadHolder) holder;
        // The builder keeps only the last rounding setting, so the corner radii of 20, 20, 0, 0
        // replace the circle. Images end up with the top-left and top-right corners rounded by 20
        // pixels and square bottom corners, and they fade in over 500 ms.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                .setRoundingParams(roundingParams)
                .setRoundingParams(RoundingParams.fromCornersRadii(20, 20, 0f, 0f))
                .setFadeDuration(500).build();
        headHolder.simpleDraweeView.setHierarchy(hierarchy);
        headHolder.allinfor_province.setText(mList.get(position).getGatewayPName());
        headHolder.allinfor_name.setText(mList.get(position).getGatewayName());
        headHolder.simpleDraweeView.setImageURI(mList.get(position).getGatewayPic());
        // A new listener is attached on every bind. It captures the position given to this bind,
        // so a tap opens the gateway that the row held when it was last bound.
        headHolder.allinforrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AnswerActivity.class);
                // The extra key is spelled "getwayid", and the receiving activity must read that
                // exact key.
                intent.putExtra("getwayid",mList.get(position).getGatewayId());
                intent.putExtra("collarid",collarid);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.allinfor_view, parent, false);
        RecyclerView.ViewHolder holder = new HeadHolder(v);
        return holder;
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        private TextView allinfor_province;
        private TextView allinfor_name;
        private SimpleDraweeView simpleDraweeView;
        private RelativeLayout allinforrel;

        public HeadHolder(View itemView) {
            super(itemView);
            allinfor_province = (TextView) itemView.findViewById(R.id.allinfor_province);
            allinfor_name = (TextView) itemView.findViewById(R.id.allinfor_name);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.allinfor_img);
            allinforrel = (RelativeLayout) itemView.findViewById(R.id.allinforrel);

        }
    }
}
