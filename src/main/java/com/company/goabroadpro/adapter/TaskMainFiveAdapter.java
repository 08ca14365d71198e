/*
 * Binds OverTaskBean rows into the same list_taskmain layout used by the other task adapters. Each
 * row shows the name, the step count and a percentage computed from the collar step over the total
 * step, rounded to two places first. Rows are display only: the go button is hidden on every bind
 * and no click listener is registered.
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
import com.company.goabroadpro.bean.OverTaskBean;
import com.company.goabroadpro.utils.TBProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

public class TaskMainFiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<OverTaskBean> mList;

    public TaskMainFiveAdapter(Context mContext, List<OverTaskBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_taskmain, parent, false);
        return new HeadHolder(view);
    }

    /**
     * Looks up the row's child views once per inflated layout so binding does no lookups. im_hot
     * is not touched here, so it keeps the visibility the layout gives it.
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
        OverTaskBean overTaskBean = mList.get(position);

        headHolder.taskname.setText(overTaskBean.getTaskcName());

        // Worked example: 5 of 8 steps gives 0.625, round makes 0.63, times 100 is about 63.0,
        // shown as 63%.
        double pro_dou = overTaskBean.getCollarTaskcStep() * 1.0 / overTaskBean.getTaskcSumStep();
        pro_dou = round(pro_dou) * 100;

        Double d = Double.valueOf(pro_dou);
        int progress = (int) Math.round(d);
        headHolder.task_pro.setText(overTaskBean.getCollarTaskcStep() + "/" + overTaskBean.getTaskcSumStep());
        // A started task whose ratio rounds to 0.00 is lifted to 1%, e.g. 1 of 250 steps. A task
        // at step 0 stays at 0%.
        if (progress == 0 && overTaskBean.getCollarTaskcStep() != 0) {
            headHolder.progressBar.setProgress(1);
            headHolder.task_projd.setText("1%");
        } else {

            headHolder.progressBar.setProgress(progress);
            headHolder.task_projd.setText(progress + "%");
        }

        // The button is hidden on every bind, so recycled holders stay consistent and it never
        // shows in this list.
        headHolder.go.setVisibility(View.GONE);
    }

    // Rounds to two decimal places (half up)
    private double round(Double v1) {
        // Uses the same rounding as the other adapters: the double's decimal string is rounded
        // half up to two places, so 0.005 becomes 0.01. A null argument gives 0.0.
        if (v1 == null) {
            BigDecimal b1 = new BigDecimal("0");
            return b1.divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            return b1.divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }
}
