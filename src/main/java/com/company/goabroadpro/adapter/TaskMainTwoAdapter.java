/*
 * Binds a list of task beans to rows that show the task name, a progress bar, a step count and a
 * percentage, with a button whose text picks the action. A row whose state is "1" counts as
 * claimed: its button reads "进入" and opens MapActivity for that task, while any other row reads
 * "领取" and sends a claim request through getTask. On success, getTask updates the bean, appends a
 * claimed entry to TaskMainActivity.taskMainRecyBeanList and re-binds the row. Text turns red for
 * the task id given to setData, or for the id stored under "selete_task" when no id was given. The
 * static mode set by the constructor is read by HeadHolder's constructor, so it is shared by every
 * adapter instance and the last constructed one wins.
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
import android.widget.Toast;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.GetTaskBean;
import com.company.goabroadpro.bean.TaskMainRecyBean;
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.ui.map.MapActivity;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.TBProgressView;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaskMainTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<TaskMainRecyBean> mList;
    private Context mContext;
    private int mI = 0;
    private int mSelectedTaskId = -1;
    /**
     * Read when each HeadHolder is created; mode 2 hides the row's hot-task image.
     */
    public static int mode;
    private List<TaskMainRecyBean> pList = new ArrayList<>();
    /**
     * Holds the holder most recently bound; the go-button listener passes this field, not the
     * listener's own row, to getTask.
     */
    private HeadHolder headHolder;
    private OnItemClickListener mOnItemClickListener = null;

    public TaskMainTwoAdapter(Context mContext, List<TaskMainRecyBean> mList, int mode) {
        this.mContext = mContext;
        this.mList = mList;
        TaskMainTwoAdapter.mode = mode;
        Log.e("？？？？？？？？？？？？？？？？？", "++++++++++++ ");
    }

    /**
     * The task id is the selected one; -1 means nothing is selected, so binding falls back to the
     * id stored under "selete_task".
     */
    public void setData(int mI, int taskId) {
        this.mI = mI;
        this.mSelectedTaskId = taskId;
    }


    /**
     * The listener gets whole-row clicks through onClick below, with the row position read from
     * the view's tag.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The tag is the Integer position stored in onBindViewHolder, so the cast relies on
            // every row having been bound first.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_taskmain, parent, false);
        // The adapter itself handles clicks on every row view; clicks on the go button are handled
        // by its own listener set in onBindViewHolder.
        view.setOnClickListener(this);
        return new HeadHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per bean; the list is the caller's own, so changes to it need a notify call to
        // show.
        return mList.size();

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        headHolder = (HeadHolder) holder;
        TaskMainRecyBean bean = mList.get(position);
        headHolder.taskname.setText(bean.getTaskcName());
        // Explicit selection: the matching task is drawn red and all other rows white, which also
        // resets the colours of recycled views.
        if (mSelectedTaskId==mList.get(position).getTaskcid()) {
            Log.e(mList.get(position).getTaskcid() + "？？？？？？？？？？？？？？？？？", "setData:即使是手术室护士 " + mSelectedTaskId);
            headHolder.go.setTextColor(Color.RED);
            headHolder.taskname.setTextColor(Color.RED);
        } else {
            headHolder.go.setTextColor(Color.WHITE);
            headHolder.taskname.setTextColor(Color.WHITE);
        }

        final String task = SpUtils.getInstance(mContext).getString("selete_task", "");
        // The stored preference is compared only when no explicit selection (mSelectedTaskId == -1)
        // exists; it is empty until a task is current.
        if (mSelectedTaskId==-1&&String.valueOf(mList.get(position).getTaskcid()).equals(task)) {
            // This log is reached only when the stored string equals a task id's decimal form, so
            // Integer.valueOf can parse it.
            Log.e(mList.get(position).getTaskcid() + "？？？？？？？？？？？？？？？？？", "setData:即使是手术室护士 " + Integer.valueOf(task));
            headHolder.go.setTextColor(Color.RED);
            headHolder.taskname.setTextColor(Color.RED);
        }



        Log.e("69699696", mList.get(position).getTaskcid() + "_____________getTask: _________________" + task);


        headHolder.simpleDraweeView.setImageResource(R.drawable.tc);




                Log.e("ssssssssss", "onSuccess:ffffffffffff ");

            // State "1" marks a claimed task. The progress is done steps over total steps, rounded
            // to two places, for example 3 of 8 gives 0.375, then 0.38, then 38%.
            if (mList.get(position).getCollarTaskcState().equals("1")) {
                headHolder.go.setText("进入");
                double value = (double) bean.getCollarTaskcStep() / (double) bean.getTaskcSumStep();
                int progress = (int) Math.round(round(value) * 100);

                // Done steps may exceed the total, for example 10 of 8 gives 125, which is capped
                // to 100.
                if (progress >= 100) {
                    progress = 100;
                }

                headHolder.progressBar.setProgress(progress);


                // The shown count is clamped the same way, so 10 of 8 shows "8/8".
                if (bean.getCollarTaskcStep() > bean.getTaskcSumStep()) {
                    headHolder.task_pro.setText(bean.getTaskcSumStep() + "/" + bean.getTaskcSumStep());
                } else {
                    headHolder.task_pro.setText(bean.getCollarTaskcStep() + "/" + bean.getTaskcSumStep());
                }
                headHolder.task_projd.setText(progress + "%");
            } else {
                // Unclaimed tasks always show zero progress against the total.
                headHolder.go.setText("领取");
                headHolder.progressBar.setProgress(0);
                headHolder.task_pro.setText("0" + "/" + bean.getTaskcSumStep());
                headHolder.task_projd.setText("0%");


                // The same highlight rules are applied again for unclaimed rows.
                if (mSelectedTaskId==mList.get(position).getTaskcid()) {
                    Log.e(mList.get(position).getTaskcid() + "？？？？？？？？？？？？？？？？？", "setData:即使是手术室护士 " + mSelectedTaskId);
                    headHolder.go.setTextColor(Color.RED);
                    headHolder.taskname.setTextColor(Color.RED);
                } else {
                    headHolder.go.setTextColor(Color.WHITE);
                    headHolder.taskname.setTextColor(Color.WHITE);
                }

                if (mSelectedTaskId==-1&&String.valueOf(mList.get(position).getTaskcid()).equals(task)) {
                    headHolder.go.setTextColor(Color.RED);
                    headHolder.taskname.setTextColor(Color.RED);
                }
            }



        // The listener is set again on every bind and chooses its action from the button's current
        // text, so a row re-bound after claiming switches to the map action.
        headHolder.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the go view itself, and findViewById on a view returns that view when the
                // id matches.
                TextView textView = (TextView) v.findViewById(R.id.go);
                if (textView.getText().toString().equals("进入")) {
                    // Any open map screen is finished and the static references are cleared,
                    // including the start point, before a new one starts for this task.
                    if (MapActivity.mapActivity != null) {
                        MapActivity.mapActivity.finish();
                        MapActivity.mapActivity = null;
                        if (MapActivity.startlng != null) {
                            MapActivity.startlng = null;
                        }
                    }


                    Intent intent = new Intent(mContext, MapActivity.class);
                    // MapActivity receives the task id, the claim id and the task name as extras.
                    intent.putExtra("taskcid", mList.get(position).getTaskcid());
                    intent.putExtra("collarid", mList.get(position).getCollarTaskid());
                    intent.putExtra("name", mList.get(position).getTaskcName());
                    mContext.startActivity(intent);
                } else {
                    // The claim request carries the task id and the current user's id as a string,
                    // taken from TaskMainActivity.myInforBean.
                    GetTaskBean getTaskBean = new GetTaskBean();
                    getTaskBean.setTaskcid(mList.get(position).getTaskcid());
                    getTaskBean.setUserid(TaskMainActivity.myInforBean.getUserId() + "");
                    getTask(headHolder, position, getTaskBean);
                }

            }
        });


    }

    /**
     * Rounds to two decimal places, half up, by building the BigDecimal from the decimal string
     * form and dividing by one at scale 2, so 0.375 becomes 0.38. A null input counts as 0.
     */
    private double round(Double value) {
        if (value == null) {
            value = 0.0;
        }
        BigDecimal bd = new BigDecimal(Double.toString(value));
        BigDecimal one = new BigDecimal("1");
        value = bd.divide(one, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }

    /**
     * The request is sent only when NetUtil reports a connection; otherwise nothing happens and no
     * message is shown. A failure shows its message as a toast.
     */
    private void getTask(final HeadHolder headHolder, final int position, GetTaskBean getTaskBean) {
        if (NetUtil.getConnectedInfor(mContext)) {

            Log.e("ssssssssss", "onSuccess:lllllllllll ");
            TaskServer.getTask(getTaskBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String result) {
                    Log.e("ssssssssss", "onSuccess:kkkkkkkkkkkk " + result);
                    Log.d("领取任务网络数据------", result);
                    Toast.makeText(mContext.getApplicationContext(), "领取任务成功", Toast.LENGTH_SHORT).show();
                    // On success the task is added to the activity's claimed list with 0 steps
                    // done and state "1", so it appears as just claimed, under the answer's claim id.
                    TaskMainRecyTwoBean.ListBean b = new TaskMainRecyTwoBean.ListBean();
                    // The answer is parsed as a ListBean only to read the claim id, which is
                    // stored both on the new entry and on this row's bean.
                    int collarTaskid = GsonUtils.fromJson(result, TaskMainRecyTwoBean.ListBean.class).getCollarTaskid();
                    b.setCollarTaskid(collarTaskid);
                    mList.get(position).setCollarTaskid(collarTaskid);
                    b.setTaskcSumStep(mList.get(position).getTaskcSumStep());
                    b.setTaskcName(mList.get(position).getTaskcName());
                    Log.e("ssssssssss", "onSuccess:uuuuuuuuuuuu "+result);
                    b.setCollarTaskcStep(0);
                    b.setCollarTaskcState("1");
                    Log.e("ssssssssss", "onSuccess:jjjjjjjjjjjjj "+result);
                    Log.e("ssssssssss", "onSuccess:eeeeeeeeeeeeeeee "+result);
                    b.setTaskcid(mList.get(position).getTaskcid());
                    Log.e("ssssssssss", "onSuccess:pppppppppppppppp "+result);
                    // The new entry starts at 0 done steps with the task's total and name, and it
                    // goes into the activity's static list of claimed tasks.
                    TaskMainActivity.taskMainRecyBeanList.add(b);
                    Log.e("ssssssssss", "onSuccess:ooooooooooooo "+result);
                    mList.get(position).setCollarTaskcState("1");
                    // The bean is marked claimed before the row is re-bound, so the rebind shows
                    // "进入" and 0 progress.
                    TaskMainTwoAdapter.this.notifyItemChanged(position);
                    Log.e("ssssssssss", "onSuccess:dddddddddd ");


                }
            }));
        }
    }


    /**
     * Caches a row's views once at inflation; when the static mode is 2, the constructor hides the
     * im_hot image.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {

        private TextView taskname, task_pro, task_projd;
        public TextView go;
        private SimpleDraweeView simpleDraweeView;
        private TBProgressView progressBar;
        private RelativeLayout relativeLayout;


        public HeadHolder(View itemView) {
            super(itemView);
            if (mode == 2) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.im_hot);
                imageView.setVisibility(View.GONE);
            }
            taskname = (TextView) itemView.findViewById(R.id.taskname);
            task_pro = (TextView) itemView.findViewById(R.id.task_pro);
            task_projd = (TextView) itemView.findViewById(R.id.task_projd);
            go = (TextView) itemView.findViewById(R.id.go);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.taskrecy_img);
            progressBar = (TBProgressView) itemView.findViewById(R.id.progressBar);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
        }
    }
}
