/*
 * Shows the user's claimed, unfinished tasks in a RecyclerView that has no item click handling.
 * The first onCreateView inflates the fragment_taskmain layout that TaskMainFragment also uses,
 * binds the list, sets it up and requests the data once; later calls return the cached view
 * without refetching. A successful response also replaces TaskMainActivity's static claimed list,
 * which TaskMainFragment reads.
 */
package com.company.goabroadpro.view.fragment;

import android.os.Bundle;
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
import com.company.goabroadpro.bean.TaskMainRecyTwoBean;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.TaskServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.task.TaskMainActivity;

public class TaskRankListFragment extends Fragment {

    @BindView(R.id.taskmain_rec)
    RecyclerView taskmainRec;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first call inflates, binds and fetches; the kept view makes later calls reuse
        // the bound RecyclerView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_taskmain,container,false);
            ButterKnife.bind(this,view);
            init();
            getGoTask();
        }

        return view;
    }
    private void init(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        taskmainRec.setLayoutManager(linearLayoutManager);
        taskmainRec.setHasFixedSize(true);
        taskmainRec.setNestedScrollingEnabled(false);
    }

    private void getGoTask() {
        // Offline, nothing is requested and the list stays empty, since nothing calls this fetch
        // again.
        if (NetUtil.getConnectedInfor(TaskMainActivity.taskMainActivity)) {
            TaskServer.getGoTask(TaskMainActivity.myInforBean.getUserId(),
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String string) {
                            Log.d("获取已领取未完成任务信息网络数据------",string);
                            TaskMainRecyTwoBean taskMainRecyTwoBean =
                                    GsonUtils.fromJson(string, TaskMainRecyTwoBean.class);
                            TaskMainActivity.taskMainRecyBeanList = taskMainRecyTwoBean.getList();
                            // init runs again here, resetting the layout manager before the new
                            // adapter is set.
                            init();
                            TaskMainAdapter taskMainAdapter =
                                    new TaskMainAdapter(getActivity(),taskMainRecyTwoBean.getList());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
