/*
 * Shows one tab of task lists in a RecyclerView, chosen by the "data" argument: 1 loads the user's
 * claimed, unfinished tasks, 2 the newest tasks and 3 the hottest. The first time the tab becomes
 * visible, setUserVisibleHint starts a Handler loop that refetches that list every 200 seconds,
 * and each network callback parses the JSON, sets up the layout and installs a new adapter. The
 * claimed list is stored in the static TaskMainActivity.taskMainRecyBeanList. The newest and
 * hottest lists mark their entries as claimed by matching task ids against that list. Tapping an
 * item either asks the server to switch to a claimed task and passes the result to the activity,
 * or hands an unclaimed task id to the activity.
 */
package com.company.goabroadpro.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.TaskMainAdapter;
import com.company.goabroadpro.adapter.TaskMainTwoAdapter;
import com.company.goabroadpro.bean.TaskMainRecyBean;
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.task.TaskMainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TaskMainFragment extends Fragment {



    /**
     * Message codes for the refresh loop; each equals the tab index that starts it, so index 1
     * posts GETGOTASK, 2 posts GETNEWTASK and 3 posts GETHOTTASK.
     */
    private static final int GETGOTASK = 1;
    private static final int GETNEWTASK = 2;
    private static final int GETHOTTASK = 3;
    /**
     * True until the tab's first visible load has started; setUserVisibleHint clears it so later
     * visibility changes only redraw the adapter, and onDestroyView sets it back.
     */
    private boolean first = true;
    private int type = 0;
    @BindView(R.id.taskmain_rec)
    RecyclerView taskmainRec;
    //任务切换接口
    public interface UpdateTask{
        void UpdateTask(TaskMainRecyBean taskMainRecyBean);
    }

    /**
     * Root view kept across onCreateView calls, so inflating and binding happen only on the first
     * call and later calls reuse the same views.
     */
    private View view;

    /**
     * Adapter for the claimed-task tab; it is built only in getGoTask's success callback, so it
     * stays null on the other tabs and before the first response.
     */
    private TaskMainAdapter taskMainAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_taskmain,container,false);
            ButterKnife.bind(this,view);
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tab index is reread from the arguments on every call; a missing bundle leaves the
        // previous value, and a missing key gives 0, which matches no load branch.
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("data", 0);
        }
        if (isVisibleToUser) {
            // On the first visible call per view, this posts the refresh message for the tab's
            // list and also calls its fetch method so that the load starts at once; first is
            // cleared before either, so repeat calls take the last branch.
            if (index == 1 && first) {
                first = false;
                handler.sendEmptyMessage(GETGOTASK);
                getGoTask();
            } else if (index == 2 && first) {
                first = false;
                handler.sendEmptyMessage(GETNEWTASK);
                getNewTask();
            } else if(index == 3 && first) {
                first = false;
                handler.sendEmptyMessage(GETHOTTASK);
                getHotTask();
            } else {
                // Later visible calls, and any index outside 1 to 3, just redraw the claimed-task
                // adapter, and only when both the shared list and the adapter exist.
                if (TaskMainActivity.taskMainRecyBeanList!=null) {
                    if (taskMainAdapter != null) {
                        taskMainAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Prepares the RecyclerView before each adapter is set: a vertical linear layout, a fixed size
     * so adapter changes don't resize the RecyclerView itself, and nested scrolling off so an
     * enclosing scroll container handles the scroll.
     */
    private void init(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        taskmainRec.setLayoutManager(linearLayoutManager);
        taskmainRec.setHasFixedSize(true);
        taskmainRec.setNestedScrollingEnabled(false);
    }


    /**
     * Tab number taken from the "data" argument: 1 claimed tasks, 2 newest, 3 hottest.
     */
    private int index;

    /**
     * 获取进行中的任务（已领取 未完成）
     */
    private void getGoTask() {
        // With no connection nothing is requested and no message is shown; the handler loop still
        // calls again on its next tick.
        if (NetUtil.getConnectedInfor(TaskMainActivity.taskMainActivity)) {
            TaskServer.getGoTask(TaskMainActivity.myInforBean.getUserId(),
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String string) {
                            Log.e("获取已领取未完成任务信息网络数据------",string);
                            TaskMainRecyTwoBean taskMainRecyTwoBean =
                                    GsonUtils.fromJson(string, TaskMainRecyTwoBean.class);
                            // The parsed list replaces the activity's static list, which the click
                            // handler below, the newest and hottest tabs and the rank fragment all
                            // read.
                            TaskMainActivity.taskMainRecyBeanList = taskMainRecyTwoBean.getList();
                            init();
                            taskMainAdapter = new TaskMainAdapter(getActivity(),TaskMainActivity.taskMainRecyBeanList);

                            // The listener reads the static list at click time, so position
                            // indexes whatever list the latest response stored.
                            taskMainAdapter.setOnItemClickListener(new TaskMainAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    //切换任务(点击切换任务)
                                    qhTask(TaskMainActivity.myInforBean.getUserId(),TaskMainActivity.taskMainRecyBeanList.get(position).getCollarTaskid());
                                    int taskcid = TaskMainActivity.taskMainRecyBeanList.get(position).getTaskcid();
                                    int collarTaskcStep = TaskMainActivity.taskMainRecyBeanList.get(position).getCollarTaskcStep();
                                    int taskcSumStep = TaskMainActivity.taskMainRecyBeanList.get(position).getTaskcSumStep();
                                    // Steps still left on the task, saved as a string under
                                    // "step"; for example getTaskcSumStep 10 and
                                    // getCollarTaskcStep 3 give "7".
                                    int i = taskcSumStep - collarTaskcStep;
                                    SpUtils.getInstance(getActivity()).saveString("step", String.valueOf(i));
                                    // Marks the tapped task by its taskcid in the adapter and
                                    // redraws at once, without waiting for the switch request to
                                    // answer.
                                    taskMainAdapter.setData(1,TaskMainActivity.taskMainRecyBeanList.get(position).getTaskcid());
                                    taskMainAdapter.notifyDataSetChanged();

                                }
                            });

                            taskmainRec.setAdapter(taskMainAdapter);
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            Toast.makeText(TaskMainActivity.taskMainActivity,errorMsg,Toast.LENGTH_SHORT).show();

                        }
                    })
            );
        }
    }

    /**
     * 通过网络获取最新的任务数据
     */
    private void getNewTask(){
        if (NetUtil.getConnectedInfor(TaskMainActivity.taskMainActivity)) {
        TaskServer.getNewTask(
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String string) {
                        Gson gson = new Gson();
                        // The response is a bare JSON array, so a TypeToken supplies the generic
                        // List type Gson needs.
                        final List<TaskMainRecyBean> taskMainRecyTwoBean = gson.fromJson(string, new TypeToken<List<TaskMainRecyBean>>() {
                        }.getType());
                        init();
                        // Marks each fetched task the user has already claimed. The first entry in
                        // the static claimed list with the same taskcid copies its collar task id
                        // and step into the fetched entry and sets its state to "1". For example,
                        // a fetched taskcid 5 matching a claimed entry with collar task id 42 ends
                        // with id 42 and state "1". Unmatched entries keep what the JSON gave. The
                        // loop reads the static list that getGoTask fills.
                        for (int i = 0; i <taskMainRecyTwoBean.size(); i++) {
                            TaskMainRecyBean list1 = taskMainRecyTwoBean.get(i);
                            for (int j = 0; j < TaskMainActivity.taskMainRecyBeanList.size(); j++) {
                                TaskMainRecyTwoBean.ListBean list2 = TaskMainActivity.taskMainRecyBeanList.get(j);
                                if(list1.getTaskcid()==list2.getTaskcid()){
                                    taskMainRecyTwoBean.get(i).setCollarTaskid(list2.getCollarTaskid());
                                    taskMainRecyTwoBean.get(i).setCollarTaskcState("1");
                                    taskMainRecyTwoBean.get(i).setCollarTaskcStep(list2.getCollarTaskcStep());
                                    break;
                                }

                            }
                        }

                        // The trailing 2 tells the adapter which tab built it; getHotTask passes
                        // 3.
                        final TaskMainTwoAdapter taskMainTwoAdapter =
                                new TaskMainTwoAdapter(getActivity(), taskMainRecyTwoBean,2);

                        taskMainTwoAdapter.setOnItemClickListener(new TaskMainTwoAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                System.out.println("状态-----"+taskMainRecyTwoBean.get(position).getCollarTaskcState());
                                // State "1" means the entry matched a claimed task, so it has a
                                // collar task id to switch to on the server; any other state sends
                                // the task id to the activity through qhTask2 instead. Either way
                                // the tapped taskcid becomes the adapter's marked item.
                                if(taskMainRecyTwoBean.get(position).getCollarTaskcState().equals("1")){
                                    //切换任务(点击切换任务)
                                    qhTask(TaskMainActivity.myInforBean.getUserId(),taskMainRecyTwoBean.get(position).getCollarTaskid());
                                    //修改显示的item Position
                                    taskMainTwoAdapter.setData(1,taskMainRecyTwoBean.get(position).getTaskcid());
                                    taskMainTwoAdapter.notifyDataSetChanged();
                                }else{

                                    //领取任务(添加任务)
                                   qhTask2(taskMainRecyTwoBean.get(position).getTaskcid());
                                    //修改显示的item Position
                                    taskMainTwoAdapter.setData(1,taskMainRecyTwoBean.get(position).getTaskcid());
                                    taskMainTwoAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                        taskmainRec.setAdapter(taskMainTwoAdapter);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        Toast.makeText(TaskMainActivity.taskMainActivity,errorMsg,Toast.LENGTH_SHORT).show();
                    }
                }));
        }
    }

    /**
     * 切换任务去绘制基础地图
     */
    private void qhTask2(int taskcid){
        Log.e("!!!!!!!!!!!!!!","qhTask2:!!!!!!!!!!!!"+taskcid);
        // No request is made here: the task id goes straight to the activity's getCurrentTaskJcd.
        TaskMainActivity.taskMainActivity.getCurrentTaskJcd(taskcid);
    }

    /**
     * 切换任务或者领取任务
     * @param userid
     * @param collarTaskid
     */
    private void qhTask(int userid, int collarTaskid) {
        if (NetUtil.getConnectedInfor(TaskMainActivity.taskMainActivity)) {
            TaskServer.qhTask(
                    userid,
                    collarTaskid,
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String string) {
                            Log.d("切换任务信息网络数据------",string);
                            Toast.makeText(TaskMainActivity.taskMainActivity,"切换任务成功",Toast.LENGTH_SHORT).show();
                            // The response is parsed as a single task and handed to the activity's
                            // UpdateTask; the success toast shows before parsing.
                            TaskMainRecyBean taskMainRecyBean = GsonUtils.fromJson(string, TaskMainRecyBean.class);
                            TaskMainActivity.taskMainActivity.UpdateTask(taskMainRecyBean);
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            Toast.makeText(TaskMainActivity.taskMainActivity,errorMsg,Toast.LENGTH_SHORT).show();
                        }
                    })
            );
        }
    }

    /**
     * 获取最热任务
     */
    private void getHotTask(){
        if (NetUtil.getConnectedInfor(TaskMainActivity.taskMainActivity)) {
            TaskServer.getHotTask(
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String string) {
                            Log.e("查询获取最热任务信息网络数据------",string);
                            Gson gson = new Gson();

                            // The response is a bare JSON array read through a TypeToken, as in
                            // getNewTask.
                            final List<TaskMainRecyBean> taskMainRecyTwoBean = gson.fromJson(string, new TypeToken<List<TaskMainRecyBean>>() {
                            }.getType());
                            init();



                            // Same claimed-task matching as in getNewTask: the first claimed entry
                            // with an equal taskcid supplies the collar task id and step and sets
                            // state "1".
                            for (int i = 0; i < taskMainRecyTwoBean.size(); i++) {
                                TaskMainRecyBean list1 = taskMainRecyTwoBean.get(i);
                                for (int j = 0; j < TaskMainActivity.taskMainRecyBeanList.size(); j++) {
                                    TaskMainRecyTwoBean.ListBean list2 = TaskMainActivity.taskMainRecyBeanList.get(j);
                                    if(list1.getTaskcid()==list2.getTaskcid()){
                                        taskMainRecyTwoBean.get(i).setCollarTaskid(list2.getCollarTaskid());
                                        taskMainRecyTwoBean.get(i).setCollarTaskcState("1");
                                        taskMainRecyTwoBean.get(i).setCollarTaskcStep(list2.getCollarTaskcStep());
                                        break;
                                    }

                                }
                            }

                            // The trailing 3 identifies the hottest tab to the adapter.
                            final TaskMainTwoAdapter taskMainTwoAdapter =
                                    new TaskMainTwoAdapter(getActivity(), taskMainRecyTwoBean,3);
                            taskMainTwoAdapter.setOnItemClickListener(new TaskMainTwoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    System.out.println("状态-----"+taskMainRecyTwoBean.get(position).getCollarTaskcState());
                                    // Same switch-or-claim choice as the newest tab: state "1"
                                    // switches on the server by collar task id, anything else
                                    // passes the taskcid to the activity.
                                    if(taskMainRecyTwoBean.get(position).getCollarTaskcState().equals("1")){
                                        //切换任务(点击切换任务)
                                        qhTask(TaskMainActivity.myInforBean.getUserId(),taskMainRecyTwoBean.get(position).getCollarTaskid());
                                        //修改显示的item Position
                                        taskMainTwoAdapter.setData(1,taskMainRecyTwoBean.get(position).getTaskcid());
                                        taskMainTwoAdapter.notifyDataSetChanged();
                                    }else{

                                        //领取任务(添加任务)
                                        qhTask2(taskMainRecyTwoBean.get(position).getTaskcid());
                                        //修改显示的item Position
                                        taskMainTwoAdapter.setData(1,taskMainRecyTwoBean.get(position).getTaskcid());
                                        taskMainTwoAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            taskmainRec.setAdapter(taskMainTwoAdapter);
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            Toast.makeText(TaskMainActivity.taskMainActivity,errorMsg.toString(),Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
    /**
     * Each message fetches once and queues itself again 200000 ms (200 s) later, so the refresh
     * repeats until onDestroyView removes it (the view's next visible moment starts it again).
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages come from setUserVisibleHint and from these re-posts; any other code is
            // ignored.
            switch (msg.what) {
                case GETGOTASK:
                    getGoTask();
                    handler.sendEmptyMessageDelayed(GETGOTASK,200000);
                    break;
                case GETNEWTASK:
                    getNewTask();
                    handler.sendEmptyMessageDelayed(GETNEWTASK,200000);
                    break;
                case GETHOTTASK:
                    getHotTask();
                    handler.sendEmptyMessageDelayed(GETHOTTASK,200000);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all three codes stops whichever loop this tab started, so no fetch is queued
        // against a destroyed view.
        handler.removeMessages(GETGOTASK);
        handler.removeMessages(GETNEWTASK);
        handler.removeMessages(GETHOTTASK);
        // The next visible moment loads again and restarts the repeat.
        first = true;
    }
}
