/*
 * Shows a list of provinces as clickable rows, each drawn from list_allanswer with the province
 * name. onCreateViewHolder makes the adapter itself the click listener of every row, and
 * onBindViewHolder stores the row's position as the view tag. onClick reads that tag back and
 * passes the view and position to the listener registered through setOnItemClickListener. Rows
 * whose status is 1 are highlighted with white text on the tasktabz colour, and all others use
 * answerprovice text on tjback.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.PrivinceBean;

import java.util.List;

public class AllAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<PrivinceBean> mList;
    private Context mContext;
    private int index = 0;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ViewPager answermoreViewpager;

    /**
     * The caller's list is stored as a reference, so later changes to it show here once the
     * adapter is notified. A null list fails at once in the size call inside the log line.
     */
    public AllAnswerAdapter(ViewPager answermoreViewpager, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, Context context,List<PrivinceBean> mList) {
        mContext = context;
        this.mList = mList;
        this.recyclerView = recyclerView;
        this.linearLayoutManager = linearLayoutManager;
        this.answermoreViewpager = answermoreViewpager;
        Log.e("-------------------", "AllAnswerAdapter: __________________"+mList.size());
    }





    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }


    /**
     * Stays null until setOnItemClickListener is called, and clicks made before then are silently
     * ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position written in onBindViewHolder, and the cast unboxes
            // it.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Rewriting the tag on every bind keeps a recycled view reporting its current position
        // rather than the one it was first created for.
        holder.itemView.setTag(position);
        // The cast holds because onCreateViewHolder only ever returns HeadHolder.
        final HeadHolder headHolder = (HeadHolder) holder;
        headHolder.mTvTitle.setText(mList.get(position).getProvinceName());
        // Both branches set both the text and background colours, so a recycled row never keeps a
        // highlight from the item it showed before. For example, status 1 gives white on tasktabz,
        // while status 0 or 2 gives answerprovice on tjback.
        if(mList.get(position).getStatus()==1){
            headHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            headHolder.allreal.setBackgroundColor(mContext.getResources().getColor(R.color.tasktabz));
        }else{
            headHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.answerprovice));
            headHolder.allreal.setBackgroundColor(mContext.getResources().getColor(R.color.tjback));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_allanswer, parent, false);
        v.setOnClickListener(this);
        RecyclerView.ViewHolder holder = new HeadHolder(v);
        return holder;
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private RelativeLayout allreal;

        public HeadHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.alltxt);
            allreal = (RelativeLayout) itemView.findViewById(R.id.allreal);
        }
    }
}
