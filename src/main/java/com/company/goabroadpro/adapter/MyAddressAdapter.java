/*
 * Fills each address row of a SuperBaseAdapter list from an AreaAddressBean: recipient, phone,
 * area joined with street, and a default marker. The library calls getItemViewLayoutId and convert
 * for each row. Every row uses item_myaddress, and its edit button opens AddAddressActivity for
 * that row's bean.
 */
package com.company.goabroadpro.adapter;

import android.app.Activity;
import android.view.View;

import com.company.goabroadpro.R;
import com.company.goabroadpro.bean.AreaAddressBean;
import com.company.goabroadpro.ui.address.AddAddressActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 我的地址
 */

public class MyAddressAdapter extends SuperBaseAdapter<AreaAddressBean> {
    /**
     * Kept as an Activity because the edit button launches AddAddressActivity from it.
     */
    private Activity mActivity;

    public MyAddressAdapter(Activity mContext, List<AreaAddressBean> dataList) {
        super(mContext, dataList);
        mActivity = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AreaAddressBean item, int position) {
        holder.setText(R.id.tv_name, item.getReceiveName());
        holder.setText(R.id.tv_phone, item.getTelephone());
        // Area and detail address are joined with no separator, so area "X" and address "Y" show
        // as "XY".
        holder.setText(R.id.tv_address, item.getReceiveArea() + item.getReceiveAddress());
        // Only the value 1 marks the default address; any other value hides the tag. Both branches
        // set visibility so a recycled row never keeps the previous state.
        if (item.getDefaultAddress() == 1) {
            holder.getView(R.id.tv_default_status).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_default_status).setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item parameter is final so the click opens the bean bound to this row.
                AddAddressActivity.startActivity(mActivity, false, item);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, AreaAddressBean item) {
        return R.layout.item_myaddress;
    }
}
