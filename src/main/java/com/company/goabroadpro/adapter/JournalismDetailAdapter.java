/*
 * Binds a list of ReplyaBean comments into rows of the list_journalism_comment layout. Each row
 * shows the author, the text, the avatar, the date, the like count and a preview of up to two
 * nested replies. onCreateViewHolder inflates one layout for every row, and onBindViewHolder casts
 * the holder back to HeadHolder and fills it from mList at that position. The preview text comes
 * from getCommentList, while getCommentsCount alone decides which preview lines and the total row
 * are visible. Clicks on the avatar, content, reply block and like area go, with the bound
 * position, to listeners registered through the four setters.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.ReplyaBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class JournalismDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * Top-level comments; the caller's list reference is stored as is, so getItemCount and binding
     * always read its current contents.
     */
    private List<ReplyaBean> mList;

    public JournalismDetailAdapter(Context context, List<ReplyaBean> mList){
        mContext = context;
        this.mList = mList;
    }

    /**
     * Each listener starts null and is invoked directly by the click handlers in onBindViewHolder,
     * so the matching setter must be called before any row is clicked.
     */
    private OnImgClickListener onImgClickListener =null;
    private OnContentClickListener onContentClickListener =null;
    private OnReplyClickListener onReplyClickListener =null;
    private OnZanClickListener onZanClickListener =null;

    public void setOnImgClick(OnImgClickListener onImgClick){
        this.onImgClickListener =onImgClick;
    }
    public void setOnContentClick(OnContentClickListener onContentClick){
        this.onContentClickListener =onContentClick;
    }
    public void setOnReplyClick(OnReplyClickListener onReplyClick){
        this.onReplyClickListener= onReplyClick;
    }
    public void setOnZanClick(OnZanClickListener onZanClick){
        this.onZanClickListener= onZanClick;
    }

    /**
     * Every callback receives the clicked view and the adapter position captured when the row was
     * bound.
     */
    public interface OnImgClickListener{
        void onImgClick(View view , int position);
    }
    public interface OnContentClickListener{
        void onContentClick(View view , int position);
    }

    public interface OnReplyClickListener{
        void onReplyClick(View view , int position);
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
        // Stores the bound position on the row view as its tag.
        holder.itemView.setTag(position);

        // The cast holds because onCreateViewHolder only ever creates HeadHolder instances.
        HeadHolder headHolder = ((HeadHolder)holder);

        headHolder.comment_name.setText(mList.get(position).getCommentUserName());
        headHolder.comment_content.setText(mList.get(position).getCommentContent());
        List<ReplyaBean> bean_list = mList.get(position).getCommentList();
        if (bean_list!=null && bean_list.size()!=0){
            // Only the first two nested replies are rendered: index 0 fills content_one, index 1
            // fills content_two, and later entries are ignored.
            for (int i=0; i < bean_list.size(); i++){
                ReplyaBean bean = bean_list.get(i);
                if (i==0) {
                    // A reply aimed at someone other than the top-level author reads "replier 回复
                    // target：text", otherwise just "replier：text". For a comment by A, a reply
                    // from B to C gives "B 回复 C：…", while a reply from B to A gives "B：…".
                    if (bean.getReplyUserName()!=null && !bean.getCommentUserName().equals(mList.get(position).getCommentUserName())){
                        headHolder.content_one.setText(bean.getReplyUserName() + " 回复 " + bean.getCommentUserName() + "：" + bean.getCommentContent());
                    } else {
                        headHolder.content_one.setText(bean.getReplyUserName() + "：" + bean.getCommentContent());
                    }
                }else if (i==1) {
                    // Same naming rule as the first reply, written into the second preview line.
                    if (bean.getReplyUserName()!=null && !bean.getCommentUserName().equals(mList.get(position).getCommentUserName())){
                        headHolder.content_two.setText(bean.getReplyUserName() + " 回复 " + bean.getCommentUserName() + "：" + bean.getCommentContent());
                    }else {
                        headHolder.content_two.setText(bean.getReplyUserName() + "：" + bean.getCommentContent());
                    }
                }
            }
        }

        // Visibility follows getCommentsCount, not the size of the nested list. 0 hides the whole
        // reply block, 1 shows one line, 2 shows two, and any other value shows both lines plus
        // the total row.
        if (mList.get(position).getCommentsCount()==0){
            headHolder.reply.setVisibility(View.GONE);
        }else if (mList.get(position).getCommentsCount()==1){
            headHolder.reply.setVisibility(View.VISIBLE);
            headHolder.content_one.setVisibility(View.VISIBLE);
            headHolder.rel_three.setVisibility(View.GONE);
            headHolder.content_two.setVisibility(View.GONE);
        }else if (mList.get(position).getCommentsCount()==2){
            headHolder.reply.setVisibility(View.VISIBLE);
            headHolder.content_one.setVisibility(View.VISIBLE);
            headHolder.content_two.setVisibility(View.VISIBLE);
            headHolder.rel_three.setVisibility(View.GONE);
        }else {
            headHolder.reply.setVisibility(View.VISIBLE);
            headHolder.content_one.setVisibility(View.VISIBLE);
            headHolder.content_two.setVisibility(View.VISIBLE);
            headHolder.rel_three.setVisibility(View.VISIBLE);
            // For a count of 5 this reads "共 5 条回复", the full reply total, even though at most two
            // replies are previewed.
            headHolder.content_three.setText("共 "+mList.get(position).getCommentsCount()+" 条回复");
        }

        // SimpleDraweeView takes the avatar path as a URI string and loads the image through
        // Fresco.
        headHolder.img.setImageURI(mList.get(position).getUserHeadPath());
        headHolder.time.setText(mList.get(position).getCommentDate());
        // Prefixing an empty string turns each count into a String before it reaches setText.
        headHolder.zan_nub.setText(""+mList.get(position).getCommentFabulous());
        headHolder.infor_nub.setText(""+mList.get(position).getCommentsCount());

        // The anonymous listeners capture the final position parameter, so they report the
        // position from bind time; each rebind installs fresh listeners over the old ones.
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
        // The whole reply block, not a single line, reports reply clicks.
        headHolder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReplyClickListener.onReplyClick(view, position);
            }
        });
        headHolder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReplyClickListener.onReplyClick(view, position);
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
        // Inflated against the parent for its layout parameters but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_journalism_comment, parent, false);
        return new HeadHolder(view);
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does no repeated
     * findViewById lookups.
     */
    static  class HeadHolder extends RecyclerView.ViewHolder{
        //头像
        private SimpleDraweeView img;
        // 用户名称
        private TextView comment_name;
        // 评论内容
        private TextView comment_content;
        // 回复1
        private TextView content_one;
        // 回复2
        private TextView content_two;
        // 共**条回复
        private TextView content_three;
        // 回复信息
        private LinearLayout reply;
        // 评论时间
        private TextView time;
        //点赞人数
        private TextView zan_nub;
        // 回复条数
        private TextView infor_nub;
        // 共**条回复
        private RelativeLayout rel_three;
        //点赞布局
        private RelativeLayout zan;

        public HeadHolder(View view){
            super(view);
            img =view.findViewById(R.id.img);
            comment_name = view.findViewById(R.id.comment_name);
            comment_content = view.findViewById(R.id.comment_content);
            content_one = view.findViewById(R.id.content_one);
            content_two = view.findViewById(R.id.content_two);
            content_three =view.findViewById(R.id.content_three);
            reply = view.findViewById(R.id.reply);
            time =view.findViewById(R.id.time);
            zan_nub = view.findViewById(R.id.zan_nub);
            infor_nub = view.findViewById(R.id.infor_nub);
            rel_three = view.findViewById(R.id.rel_three);
            zan = view.findViewById(R.id.zan);
        }
    }
}
