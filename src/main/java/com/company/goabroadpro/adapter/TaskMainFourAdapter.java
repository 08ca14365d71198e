/*
 * Binds TaskMainRecyTwoBean.ListBean rows into list_taskmain and draws each one as complete: a
 * full bar, "sum/sum" steps and 100%, whatever step the bean holds. The go button finishes any
 * open MapActivity, clears its static fields and starts a new one carrying the row's task id,
 * collar task id and name. The adapter keeps no state beyond the list, so each row depends only on
 * the bean at its position.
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
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.ui.map.MapActivity;
import com.company.goabroadpro.utils.TBProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TaskMainFourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TaskMainRecyTwoBean.ListBean> mList;


    public TaskMainFourAdapter(Context mContext, List<TaskMainRecyTwoBean.ListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_taskmain, parent, false);
        return new HeadHolder(view);
    }

    /**
     * Looks up the row's child views once when the layout is inflated; im_hot keeps the visibility
     * the layout gives it.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {


        private TextView taskname;
        private TextView task_pro;
        private TextView task_projd;
        private TBProgressView progressBar;
        private TextView go;
        private SimpleDraweeView simpleDraweeView;
        private RelativeLayout relativeLayout;

        public HeadHolder(View itemView) {
            super(itemView);
            //收集索引
            taskname = (TextView) itemView.findViewById(R.id.taskname);
            task_pro = (TextView) itemView.findViewById(R.id.task_pro);
            task_projd = (TextView) itemView.findViewById(R.id.task_projd);
            go = (TextView) itemView.findViewById(R.id.go);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.taskrecy_img);
            progressBar = (TBProgressView) itemView.findViewById(R.id.progressBar);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rel);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final HeadHolder headHolder = (HeadHolder) holder;
        TaskMainRecyTwoBean.ListBean taskMainRecyBean = mList.get(position);
        // Logs the first row's name on each bind; this reads index 0, not the row being bound.
        Log.e("8888888888", "onBindViewHolder: 88888888"+mList.get(0).getTaskcName() );
        headHolder.taskname.setText(taskMainRecyBean.getTaskcName());

        // Progress is fixed at 100 here, and the collar step count is never read.
        headHolder.progressBar.setProgress(100);
        headHolder.task_pro.setText(taskMainRecyBean.getTaskcSumStep() + "/" + taskMainRecyBean.getTaskcSumStep());
        headHolder.task_projd.setText("100%");
        // Each bind replaces the previous listener, so a recycled view opens the task at its
        // current bound position.
        headHolder.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The old map screen is finished, and its static reference and start point are
                // cleared, before the new one starts. This is the same sequence as the go button
                // in TaskMainAdapter.
                if (MapActivity.mapActivity != null) {
                    MapActivity.mapActivity.finish();
                    MapActivity.mapActivity = null;
                    if (MapActivity.startlng != null) {
                        MapActivity.startlng = null;
                    }
                }

                // The extras use the keys "taskcid", "collarid" and "name", read from the row at
                // the bound position.
                Intent intent = new Intent(mContext, MapActivity.class);
                intent.putExtra("taskcid", mList.get(position).getTaskcid());
                intent.putExtra("collarid", mList.get(position).getCollarTaskid());
                intent.putExtra("name", mList.get(position).getTaskcName());
                mContext.startActivity(intent);
            }
        });

    }
}
