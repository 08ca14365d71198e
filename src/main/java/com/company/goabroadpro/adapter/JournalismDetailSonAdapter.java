/*
 * Binds the nested replies under one comment into rows of the list_journalism_detail_soncyle
 * layout. The constructor takes the reply list plus one reference ReplyaBean. Each row's id and
 * target name are compared against it to decide whether the text gets a "回复 target" prefix.
 * onCreateViewHolder inflates a single layout, and onBindViewHolder fills HeadHolder from mList at
 * that position. It then sends avatar, content and like clicks, with the bound position, to the
 * listeners set through the three setters.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.ReplyaBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class JournalismDetailSonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<ReplyaBean> mList;
    /**
     * The comment these replies belong to; onBindViewHolder reads its id and comment user name for
     * every row, so it must be non-null.
     */
    private ReplyaBean replyaBean;

    public JournalismDetailSonAdapter(Context context, List<ReplyaBean> mList, ReplyaBean replyaBean){
        this.mContext = context;
        this.mList = mList;
        this.replyaBean = replyaBean;
    }

    /**
     * Each listener starts null and is called directly on click, so its setter must run before the
     * row can be clicked.
     */
    private OnImgClickListener onImgClickListener =null;
    private OnContentClickListener onContentClickListener =null;
    private OnZanClickListener onZanClickListener =null;

    public void setOnImgClick(OnImgClickListener onImgClick){
        this.onImgClickListener =onImgClick;
    }
    public void setOnContentClick(OnContentClickListener onContentClick){
        this.onContentClickListener =onContentClick;
    }
    public void setOnZanClick(OnZanClickListener onZanClick){
        this.onZanClickListener= onZanClick;
    }

    public interface OnImgClickListener{
        void onImgClick(View view , int position);
    }
    public interface OnContentClickListener{
        void onContentClick(View view , int position);
    }

    public interface OnZanClickListener{
        void onZanClick(View view , int position);
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        HeadHolder headHolder = ((HeadHolder)holder);

        // The row title is the replier's name, while getCommentUserName is used below as the
        // person being replied to.
        headHolder.comment_name.setText(mList.get(position).getReplyUserName());

        // The prefix appears only when the row is a different record from the reference and
        // targets someone other than its author. With a reference by A of id 7, a row of id 9
        // addressed to C shows "回复 C: text", while a row addressed to A shows just the text.
        if (mList.get(position).getId()!=replyaBean.getId() && !mList.get(position).getCommentUserName().equals(replyaBean.getCommentUserName())){
            headHolder.comment_content.setText("回复 "+mList.get(position).getCommentUserName()+": "+mList.get(position).getCommentContent());

        }else {
            headHolder.comment_content.setText(mList.get(position).getCommentContent());
        }
        headHolder.img.setImageURI(mList.get(position).getUserHeadPath());
        headHolder.time.setText(mList.get(position).getCommentDate());
        headHolder.zan_nub.setText(""+mList.get(position).getCommentFabulous());

        // Listeners capture the final position, so each callback gets the position from bind time.
        headHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImgClickListener.onImgClick(view, position);
            }
        });
        headHolder.comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContentClickListener.onContentClick(view, position);
            }
        });
        headHolder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onZanClickListener.onZanClick(view, position);
            }
        });



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, which is why the cast to HeadHolder in onBindViewHolder
        // holds.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_journalism_detail_soncyle, parent, false);
        return new HeadHolder(view);
    }

    /**
     * Caches the row's child views once when the layout is inflated.
     */
    static  class HeadHolder extends RecyclerView.ViewHolder{
        //头像
        private SimpleDraweeView img;
        // 用户名称
        private TextView comment_name;
        // 回复内容
        private TextView comment_content;
        // 时间
        private TextView time;
        // 回复信息
        private RelativeLayout rel;
        //点赞人数
        private TextView zan_nub;
        //点赞布局
        private RelativeLayout zan;

        public HeadHolder(View view){
            super(view);
            img =view.findViewById(R.id.img);
            comment_name = view.findViewById(R.id.comment_name);
            comment_content = view.findViewById(R.id.comment_content);
            rel = view.findViewById(R.id.rel);
            time =view.findViewById(R.id.time);
            zan_nub = view.findViewById(R.id.zan_nub);
            zan = view.findViewById(R.id.zan);
        }
    }
}
