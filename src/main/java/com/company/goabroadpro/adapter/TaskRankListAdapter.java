/*
 * Shows one row of list_taskranklist per string in the given list, and each row holds four rank
 * slots (first, two, three and four), each with a layout, an image, a name and a step count. The
 * holder looks up the four slots' views once when a row is inflated. Binding stores only the row's
 * position as its tag, so the slot views keep the content they were inflated with.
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
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TaskRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;


    public TaskRankListAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public int getItemCount() {
        // The row count is the number of strings in the list.
        return mList.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag holds the row's position, as in TaskMainTwoAdapter; the cast below requires
        // holders made by onCreateViewHolder.
        holder.itemView.setTag(position);
        HeadHolder headHolder = (HeadHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_taskranklist, parent, false);
        return new HeadHolder(view);
    }

    /**
     * The fields are grouped by slot: a layout, an image, a name and a step count for each of the
     * four ranks.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relfirst;
        private SimpleDraweeView simplefirst;
        private TextView namefirst, stepfirst;
        private RelativeLayout relthree;
        private SimpleDraweeView simplethree;
        private TextView namethree, stepthree;
        private RelativeLayout relfour;
        private SimpleDraweeView simplefour;
        private TextView namefour, stepfour;
        private RelativeLayout reltwo;
        private SimpleDraweeView simpletwo;
        private TextView nametwo, steptwo;


        public HeadHolder(View itemView) {
            super(itemView);

            // The slots are found by the ids first, two, three and four, in that order below.
            relfirst = (RelativeLayout) itemView.findViewById(R.id.first);
            simplefirst = (SimpleDraweeView) itemView.findViewById(R.id.people_imgfirst);
            namefirst = (TextView) itemView.findViewById(R.id.people_namefirst);
            stepfirst = (TextView) itemView.findViewById(R.id.people_stepfirst);

            reltwo = (RelativeLayout) itemView.findViewById(R.id.two);
            simpletwo = (SimpleDraweeView) itemView.findViewById(R.id.people_imgtwo);
            nametwo = (TextView) itemView.findViewById(R.id.people_nametwo);
            steptwo = (TextView) itemView.findViewById(R.id.people_steptwo);

            relthree = (RelativeLayout) itemView.findViewById(R.id.three);
            simplethree = (SimpleDraweeView) itemView.findViewById(R.id.people_imgthree);
            namethree = (TextView) itemView.findViewById(R.id.people_namethree);
            stepthree = (TextView) itemView.findViewById(R.id.people_stepthree);

            relfour = (RelativeLayout) itemView.findViewById(R.id.four);
            simplefour = (SimpleDraweeView) itemView.findViewById(R.id.people_imgfour);
            namefour = (TextView) itemView.findViewById(R.id.people_namefour);
            stepfour = (TextView) itemView.findViewById(R.id.people_stepfour);

        }
    }
}
