/*
 * Binds task rows from a list of TaskMainRecyTwoBean.ListBean into list_taskmain item views. Each
 * row is coloured red when it is the chosen or stored current task, and its step progress is drawn
 * according to its state. Tapping a whole row reports the position that onBindViewHolder stored as
 * the view tag, through OnItemClickListener. The go button finishes any running MapActivity,
 * clears its static fields and opens a new one for that row's task. The highlight reads
 * mSelectedTaskId at bind time, so a later setData only shows once the rows are bound again.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.ui.map.MapActivity;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.TBProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

public class TaskMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the row being bound. Every bind overwrites it, so outside a bind it names only the
     * last row drawn; the go click handler reads mList by position instead.
     */
    private TaskMainRecyTwoBean.ListBean taskMainRecyBean;
    private List<TaskMainRecyTwoBean.ListBean> mList;
    private int mI = 0;
    /**
     * The chosen task id, compared with each row's taskcid; -1 means none is chosen.
     */
    private int mSelectedTaskId = -1;
    private OnItemClickListener mOnItemClickListener = null;
    private int taskid;

    public TaskMainAdapter(Context mContext, List<TaskMainRecyTwoBean.ListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * The task id is compared with each row's taskcid to pick the red highlight; -1 means none was
     * chosen, and the stored "selete_task" id decides instead.
     */
    public void setData(int num, int taskId) {
        mI = num;
        mSelectedTaskId = taskId;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Row taps arrive here because onCreateViewHolder registers this adapter on every item view.
     * The position comes from the tag, so it is the position at the last bind, not a fresh lookup.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_taskmain, parent, false);
        // One listener, the adapter itself, serves all rows, and its onClick relies on the tag
        // that onBindViewHolder sets.
        view.setOnClickListener(this);
        return new HeadHolder(view);
    }

    static class HeadHolder extends RecyclerView.ViewHolder {


        private TextView taskname;
        private TextView task_pro;
        private TextView task_projd;
        private TBProgressView progressBar;
        private TextView go;
        private SimpleDraweeView simpleDraweeView;
        private RelativeLayout relativeLayout;
        private ImageView im_hot;

        public HeadHolder(View itemView) {
            super(itemView);
            //收集索引
            im_hot = (ImageView) itemView.findViewById(R.id.im_hot);
            im_hot.setVisibility(View.GONE);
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
        Log.e("WWWWWWWWWWWWWWW", "getItemCount: EEEEEEEEEEEEEEEEEEEEEEEEE" + mList.size());
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The tag is rewritten on every bind because onClick casts it to int; a recycled view
        // would otherwise report its previous row.
        holder.itemView.setTag(position);
        final HeadHolder headHolder = (HeadHolder) holder;
        taskMainRecyBean = mList.get(position);

        headHolder.taskname.setText(taskMainRecyBean.getTaskcName());
         // Every row gets the same drawable, whatever the bean holds.
         headHolder.simpleDraweeView.setImageResource(R.drawable.tc);

        // A match paints the go button and the name red. The else branch repaints them white, so a
        // recycled view carries no red over from an earlier row.
        if (mSelectedTaskId == mList.get(position).getTaskcid()) {
            Log.e(mList.get(position).getTaskcid() + "？？？？？？？？？？？？？？？？？", "setData:即使是手术室护士 " + mSelectedTaskId);
            headHolder.go.setTextColor(Color.RED);
            headHolder.taskname.setTextColor(Color.RED);
        } else {
            headHolder.go.setTextColor(Color.WHITE);
            headHolder.taskname.setTextColor(Color.WHITE);
        }

        String taskId = SpUtils.getInstance(mContext).getString("selete_task", "");

        Log.e(mList.get(position).getTaskcid() + "------------------", "onBindViewHolder: [[[[[[[[[[[[[[[[[[[[" + taskId);

        // The stored id is only consulted while nothing is chosen; it is empty until a task is
        // current.
        if (mSelectedTaskId == -1) {
            // The stored value is a string, so the int id is converted before comparing; for id 12
            // and a stored "12" the row turns red.
            if (String.valueOf(mList.get(position).getTaskcid()).equals(taskId)) {
                headHolder.go.setTextColor(Color.RED);
                headHolder.taskname.setTextColor(Color.RED);
            }
        }
        // State "2" is shown as complete from the step total alone. "0" computes progress and
        // hides the go button. Any other state computes progress and keeps the button, which a
        // recycled view may bring hidden.
        headHolder.go.setVisibility(View.VISIBLE);
        if (taskMainRecyBean.getCollarTaskcState().equals("2")) {
            headHolder.progressBar.setProgress(100);
            headHolder.task_pro.setText(taskMainRecyBean.getTaskcSumStep() + "/" + taskMainRecyBean.getTaskcSumStep());
            headHolder.task_projd.setText("100%");
        } else if (taskMainRecyBean.getCollarTaskcState().equals("0")) {

            // Worked example: 3 of 7 steps gives 0.428571…, round makes 0.43, times 100 is about
            // 43.0, and Math.round yields 43.
            double pro_dou = taskMainRecyBean.getCollarTaskcStep() * 1.0 / taskMainRecyBean.getTaskcSumStep();
            pro_dou = round(pro_dou) * 100;

            Double d = Double.valueOf(pro_dou);
            int progress = (int) Math.round(d);
            headHolder.task_pro.setText(taskMainRecyBean.getCollarTaskcStep() + "/" + taskMainRecyBean.getTaskcSumStep());
            // A started task whose ratio rounds to 0.00 is shown as 1%, e.g. 1 of 300 steps gives
            // 0.0033, then 0.00 and progress 0 while the step count is non-zero. A task at step 0
            // stays at 0%.
            if (progress == 0 && taskMainRecyBean.getCollarTaskcStep() != 0) {
                headHolder.progressBar.setProgress(1);
                headHolder.task_projd.setText("1%");
            } else {

                headHolder.progressBar.setProgress(progress);
                headHolder.task_projd.setText(progress + "%");
            }

            headHolder.go.setVisibility(View.GONE);
        } else {
            // Same computation as the "0" branch; e.g. 2 of 3 steps gives 0.6667, then 0.67, shown
            // as 67%.
            double pro_dou = taskMainRecyBean.getCollarTaskcStep() * 1.0 / taskMainRecyBean.getTaskcSumStep();
            pro_dou = round(pro_dou) * 100;

            Double d = Double.valueOf(pro_dou);
            int progress = (int) Math.round(d);
            headHolder.task_pro.setText(taskMainRecyBean.getCollarTaskcStep() + "/" + taskMainRecyBean.getTaskcSumStep());
            if (progress == 0 && taskMainRecyBean.getCollarTaskcStep() != 0) {
                headHolder.progressBar.setProgress(1);
                headHolder.task_projd.setText("1%");
            } else {

                headHolder.progressBar.setProgress(progress);
                headHolder.task_projd.setText(progress + "%");
            }
        }
        // The listener captures position at bind time, so the button opens the task that sat at
        // this index when the row was bound.
        headHolder.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous map screen is finished, and its static reference and start point
                // are cleared, before the new one starts. This way the static fields no longer
                // point at the finished instance.
                if (MapActivity.mapActivity != null) {
                    MapActivity.mapActivity.finish();
                    MapActivity.mapActivity = null;
                    if (MapActivity.startlng != null) {
                        MapActivity.startlng = null;
                    }
                }

                // The new map screen receives the row's task id, collar task id and name as extras
                // under "taskcid", "collarid" and "name".
                Intent intent = new Intent(mContext, MapActivity.class);
                intent.putExtra("taskcid", mList.get(position).getTaskcid());
                intent.putExtra("collarid", mList.get(position).getCollarTaskid());
                intent.putExtra("name", mList.get(position).getTaskcName());
                mContext.startActivity(intent);
            }
        });

    }

    // Rounds to two decimal places (half up)
    private double round(Double v1) {
        // Passing the value through Double.toString gives BigDecimal the double's shortest decimal
        // text, so 0.125 becomes 0.13. Dividing by 1 at scale 2 is what applies the rounding, and
        // a null argument yields 0.0.
        if (v1 == null) {
            BigDecimal b1 = new BigDecimal("0");
            return b1.divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            return b1.divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }
}
