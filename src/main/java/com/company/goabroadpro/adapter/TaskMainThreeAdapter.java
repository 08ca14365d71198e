/*
 * Binds TaskMainRecyTwoBean.ListBean rows as tasks that can be taken, each shown at zero progress
 * with a relabelled go button. Tapping the button builds a GetTaskBean from the row's task id and
 * the user id held in TaskMainActivity.myInforBean, then passes it to getTask. getTask sends the
 * bean through TaskServer only while NetUtil reports a connection. On success the row is removed
 * from the list and the adapter is notified; on failure the error text is shown as a toast.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.GetTaskBean;
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.TBProgressView;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TaskMainThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TaskMainRecyTwoBean.ListBean> mList;


    public TaskMainThreeAdapter(Context mContext, List<TaskMainRecyTwoBean.ListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_taskmain, parent, false);
        return new HeadHolder(view);
    }

    /**
     * Finds the row's child views once per inflated layout and hides im_hot, so no row in this
     * list shows it.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {


        private ImageView im_hot;
        private TextView taskname;
        private TextView task_pro;
        private TextView task_projd;
        private TBProgressView progressBar;
        private TextView go;
        private SimpleDraweeView simpleDraweeView;
        private RelativeLayout relativeLayout;

        public HeadHolder(View itemView) {
            super(itemView);
            im_hot = (ImageView) itemView.findViewById(R.id.im_hot);
            im_hot.setVisibility(View.GONE);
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

        headHolder.taskname.setText(taskMainRecyBean.getTaskcName());
        // Every row starts at zero progress: an empty bar, "0/sum" and 0%. Only the total step
        // count is read from the bean.
        headHolder.go.setText("领取");
        headHolder.progressBar.setProgress(0);
        headHolder.task_pro.setText("0" + "/" + taskMainRecyBean.getTaskcSumStep());
        headHolder.task_projd.setText("0" + "%");

        // position is captured at bind time. After a removal, notifyItemRangeChanged rebinds the
        // later rows, which keeps this value matching their new index.
        headHolder.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetTaskBean getTaskBean = new GetTaskBean();
                getTaskBean.setTaskcid(mList.get(position).getTaskcid());
                // Appending "" turns the user id into a String before it is set on the request
                // bean.
                getTaskBean.setUserid(TaskMainActivity.myInforBean.getUserId() + "");
                getTask(position, getTaskBean);
            }
        });

    }


    /**
     * Without a connection this does nothing: no request is sent and no message is shown. mList is
     * the same list object the constructor received, so removing a row here also changes the
     * caller's list.
     */
    private void getTask(int position, GetTaskBean getTaskBean) {

        //获取网络状态
        if (NetUtil.getConnectedInfor(mContext)) {
            TaskServer.getTask(getTaskBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String model) {
                    Log.d("获取进行中任务信息网络数据------", model);
                    Toast.makeText(mContext, "领取成功，请去进行中任务查看", Toast.LENGTH_SHORT).show();
                    // Removal uses the position captured at bind time; e.g. taking row 2 of 5
                    // drops it, leaves 4 rows, and rebinds rows 2 and 3.
                    mList.remove(position);
                    notifyItemRemoved(position);
                    // Rebind the following rows so their click handlers use the shifted positions
                    notifyItemRangeChanged(position, mList.size() - position);
                }

                @Override
                public void onFault(String errorMsg) {
                    // The server's error text is shown as it is, and the row stays in the list.
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }
}
