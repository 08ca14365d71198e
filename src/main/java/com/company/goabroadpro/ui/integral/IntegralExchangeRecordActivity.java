/*
 * Lists point-exchange records in a vertical list with refresh and load-more turned off. The
 * adapter is filled from mList, which holds five empty strings, so it draws five rows. The order
 * request made in initData only prints its result or error to standard output and does not touch
 * the list.
 */
package com.company.goabroadpro.ui.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.IntegralExchangeRecorAdapter;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.TitleBarView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeRecordActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    IntegralExchangeRecorAdapter mAdapter;
    /**
     * Double-brace initialisation: an anonymous ArrayList subclass whose instance block adds five
     * empty entries.
     */
    List<String> mList = new ArrayList<String>() {
        {
            add("");
            add("");
            add("");
            add("");
            add("");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange_record);
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void initData() {
        // The order list is requested with the literal id argument "1". Neither callback updates
        // the adapter or mList.
        LoginBefore.getOrderListById("1", new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                System.out.println("----->result:" + result);
            }

            @Override
            public void onFault(String errorMsg) {
                System.out.println("----->errorMsg:" + errorMsg);
            }
        }));
    }

    private void init() {
        titleBar.setActivity(this);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter receives mList itself, the five-entry list declared above.
        mAdapter = new IntegralExchangeRecorAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
    }
}
