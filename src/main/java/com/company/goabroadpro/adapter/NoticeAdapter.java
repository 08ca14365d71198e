/*
 * Displays NoticeBean entries in rows of the list_notice_view layout. onCreateViewHolder inflates
 * one layout per row. onBindViewHolder casts to HeadHolder and copies the bean's date,
 * getAddorsubtract value, integral and type into the row's text views. Rows get no click handling.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * The caller's list is stored as is, so the row count and bound data track its current
     * contents.
     */
    private List<NoticeBean> mList;

    public NoticeAdapter(Context context, List<NoticeBean> mList){
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Stores the bound position on the row view as its tag.
        holder.itemView.setTag(position);

        // The cast holds because onCreateViewHolder creates only HeadHolder instances.
        HeadHolder headHolder = ((HeadHolder)holder);

        // The same date string fills three views: time, times and release_times.
        headHolder.time.setText(mList.get(position).getDate());
        headHolder.times.setText(mList.get(position).getDate());
        // getAddorsubtract fills add, getIntegral fills integral_nub and getType fills
        // get_details.
        headHolder.add.setText(mList.get(position).getAddorsubtract());
        headHolder.integral_nub.setText(mList.get(position).getIntegral());
        headHolder.get_details.setText(mList.get(position).getType());
        headHolder.release_times.setText(mList.get(position).getDate());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notice_view, parent, false);
        return new HeadHolder(view);
    }

    /**
     * Holds the six TextViews found once when the row layout is inflated.
     */
    static  class HeadHolder extends RecyclerView.ViewHolder{
        private TextView time;
        private TextView times;
        private TextView add;
        private TextView integral_nub;
        private TextView get_details;
        private TextView release_times;

        public HeadHolder(View view){
            super(view);
            time = view.findViewById(R.id.time);
            times = view.findViewById(R.id.times);
            add = view.findViewById(R.id.add);
            integral_nub = view.findViewById(R.id.integral_nub);
            get_details = view.findViewById(R.id.get_details);
            release_times = view.findViewById(R.id.release_times);
        }
    }

}
