/*
 * Shows news items as rows with a title, a click count and an image on the right loaded through
 * Fresco. Each bind stores the row position as the view tag. onClick and onLongClick read that tag
 * back and forward the view and position to whichever listeners were registered, and do nothing
 * extra when none are set.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.NewsAll;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class JournaismAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener, View.OnClickListener {

    private List<NewsAll.DataBean> mList;
    private Context mContext;


    public JournaismAdapter(Context context, List<NewsAll.DataBean> list){
        mContext = context;
        mList = list;
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public interface OnLongClickListener {
        boolean onLongItemClick(View view, int position);
    }

    /**
     * Both listeners stay null until their setters are called.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnLongClickListener mOnItemLongClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // When no long-click listener is set, this returns false and leaves the long press
        // unconsumed. Otherwise the listener's own return value decides whether the press is
        // consumed.
        return mOnItemLongClickListener != null && mOnItemLongClickListener.onLongItemClick(v, (int) v.getTag());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rewriting the tag on each bind keeps recycled rows reporting their current position to
        // onClick and onLongClick.
        holder.itemView.setTag(position);
        HeadHolder headHolder = (HeadHolder) holder;
        headHolder.textop.setText(mList.get(position).getTitle());
        // Adding "" turns the click count into text before display.
        headHolder.texbot.setText(mList.get(position).getClickCount()+"");
        headHolder.imgright.setImageURI(mList.get(position).getImgUrl());

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_journalism_adapter, parent, false);
        // The same adapter instance handles clicks and long presses for every row.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        RecyclerView.ViewHolder holder = new HeadHolder(v);
        return holder;
    }


    static class HeadHolder extends RecyclerView.ViewHolder {

        private TextView textop;
        private TextView texbot;
        private ImageView imgbottom;
        private SimpleDraweeView imgright;

        public HeadHolder(View itemView) {
            super(itemView);
            textop = (TextView) itemView.findViewById(R.id.journalism_adapter_top_txt);
            texbot  = (TextView) itemView.findViewById(R.id.journalism_adapter_bottom_txt);
            imgbottom  = (ImageView) itemView.findViewById(R.id.journalism_adapter_bottom_img);
            imgright  = (SimpleDraweeView) itemView.findViewById(R.id.journalism_adapter_right_img);
        }
    }
}
