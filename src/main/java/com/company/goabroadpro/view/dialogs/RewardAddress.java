/*
 * Shows an address-choosing dialog with a vertical list of rows built by RewardAddressAdapter and
 * a confirm text. Taps are not handled here but passed to ICustomDialogEventListener: a row tap
 * goes to Select with its view and position, and the confirm tap goes to Get. The caller therefore
 * decides what each tap does and whether the dialog closes.
 */
package com.company.goabroadpro.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.JournaismAdapter;
import com.company.goabroadpro.adapter.RewardAddressAdapter;

import java.util.ArrayList;
import java.util.List;

//填写收货地址
public class RewardAddress extends Dialog {
    private Context context;
    private ICustomDialogEventListener mCustomDialogEventListener;
    private View view;

    public RewardAddress(Context context, int resId, ICustomDialogEventListener mCustomDialogEventListener) {
        // resId is passed on as the dialog theme, so the caller picks the window style.
        super(context, resId);
        this.context = context;
        this.mCustomDialogEventListener = mCustomDialogEventListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(context, R.layout.dialog_rewardaddress, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(true);
        TextView get = (TextView) view.findViewById(R.id.reward_get);

        // The list holds nine identical strings, so the adapter is given nine rows to draw.
        List<String> address = new ArrayList<>();
        address.add("1");
        address.add("1");
        address.add("1");
        address.add("1");
        address.add("1");
        address.add("1");
        address.add("1");
        address.add("1");
        address.add("1");

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rewarddialog_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not share its scroll gestures with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        RewardAddressAdapter adapter = new RewardAddressAdapter(context, address);
        // The adapter takes the listener type declared on JournaismAdapter; each row click passes
        // the clicked view and its position straight to Select.
        adapter.setOnItemClickListener(new JournaismAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCustomDialogEventListener.Select(view, position);
            }
        });
        recyclerView.setAdapter(adapter);

        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialogEventListener.Get();
            }
        });
    }

    /**
     * The contract the caller implements: Select reports which row was tapped, and Get reports the
     * confirm tap.
     */
    public interface ICustomDialogEventListener {
        void Select(View view, int position);
        void Get();
    }
}
