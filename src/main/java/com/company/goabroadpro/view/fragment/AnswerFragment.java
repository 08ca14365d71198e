/*
 * Shows a two-column grid of gateway answers fetched over the network. onCreateView inflates and
 * initialises only once and returns the cached view afterwards. init reads index, collarid and
 * taskcid from the arguments and picks the request: index 0 loads all libraries for taskcid, and
 * any other index loads the gateways for that province. Each success parses a JSON array into
 * ZgmGatewayAnswerBean objects and installs a new AllInforAdapter, while a failure shows a toast.
 * Nothing is requested when NetUtil reports no connection.
 */
package com.company.goabroadpro.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.AllInforAdapter;
import com.company.goabroadpro.bean.ZgmGatewayAnswerBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpaceItemDecoration;
import com.company.goabroadpro.utils.netapiserver.AnswerServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AnswerFragment extends android.support.v4.app.Fragment  {

    /**
     * The inflated root is kept so repeated onCreateView calls return the same view without
     * fetching again.
     */
    private View view;
    /**
     * 0 selects the all-libraries request; any other value is sent as the province index.
     */
    private int index;
    Unbinder unbinder;
    private RecyclerView recpage;
    private int collarid;
    private int taskcid;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and fetches, so init runs once per fragment
        // instance.
        if (view==null){
            view=inflater.inflate(R.layout.answermore_view,container,false);
            unbinder = ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    private void init() {
        Bundle bundle=getArguments();
        // Without arguments all three fields stay 0, so index 0 takes the all-libraries path with
        // taskcid 0.
        if(bundle!=null) {

            index = bundle.getInt("data");
          collarid = bundle.getInt("collarid");
           taskcid = bundle.getInt("taskcid");

        }
        System.out.println(collarid+"----AnswerFragemnt-----"+taskcid);
        Log.e(index+"-----------","哈哈哈哈"+"-------------- "+taskcid );
        recpage=(RecyclerView) view.findViewById(R.id.recy_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The decoration is given the same span count, 2, as the layout manager.
        recpage.addItemDecoration(new SpaceItemDecoration(2, 27, true));
        recpage.setLayoutManager(gridLayoutManager);
        recpage.setHasFixedSize(true);
        if(index==0){
                        getAllLibrarys();
        }else {
            getGuoMen();

        }

    }

    private void getGuoMen() { //获取本省国门网络数据
        // When offline nothing is requested, and the grid stays empty with no message.
        if (NetUtil.getConnectedInfor(getActivity())) {
            AnswerServer.getGuoMensByProvince(index,taskcid, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.e(index+"啊啊啊啊啊啊啊啊啊------",taskcid+"");
                    Log.e(index+"省份具体国门网络数据------",result);
                    Gson gson=new Gson();
                    // The TypeToken keeps the generic list type, so Gson builds
                    // ZgmGatewayAnswerBean elements rather than maps.
                    List<ZgmGatewayAnswerBean> zgmGatewayBeans = gson.fromJson(result, new TypeToken<List<ZgmGatewayAnswerBean>>() {
                    }.getType());
                    List<ZgmGatewayAnswerBean> zgmGatewayBeans1=new ArrayList<>();
                    // The province list clears every bean's gatewayPre to an empty string before
                    // display, while the all-libraries list keeps the value from the server.
                    for(ZgmGatewayAnswerBean zgmGatewayBean:zgmGatewayBeans){
                            zgmGatewayBean.setGatewayPre("");
                        zgmGatewayBeans1.add(zgmGatewayBean);

                        }

                    Log.e("省份具体国门网络数据------++++","&&&&&&&&&&&&&"+taskcid);
                    // Each response builds a new adapter with collarid, which replaces the grid's
                    // previous one.
                    AllInforAdapter mainLeftAdapter  = new AllInforAdapter(getActivity(), collarid,zgmGatewayBeans1);
                    recpage.setAdapter(mainLeftAdapter);
                }

                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
            }
    }



    private void getAllLibrarys() { //获取全部国门网络数据
        if (NetUtil.getConnectedInfor(getActivity())) {
            // Only taskcid is sent; index plays no part in this request.
            AnswerServer.getAllLibrarys(taskcid,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.e("全部国门网络数据------666666666",result);
                    Gson gson=new Gson();
                    List<ZgmGatewayAnswerBean> zgmGatewayBeans = gson.fromJson(result, new TypeToken<List<ZgmGatewayAnswerBean>>() {
                    }.getType());
                    Log.e("全部国门网络数据------","&&&&&&&&&&&&&"+zgmGatewayBeans.size());

                    Log.e("全部国门网络数据------++++","&&&&&&&&&&&&&"+taskcid);
                        AllInforAdapter mainLeftAdapter  = new AllInforAdapter(getActivity(), collarid,zgmGatewayBeans);


                   recpage.setAdapter(mainLeftAdapter);
                }
                @Override
                public void onFault(String errorMsg) {
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

}
