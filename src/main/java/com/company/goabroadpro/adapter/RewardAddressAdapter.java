/*
 * Reuses RewardAdapter's binding with the list_rewardaddress layout and adds row clicks. The
 * adapter itself is the one listener, set on each row when the row is created. onClick reads the
 * position from the tag that binding stores and passes it on.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.company.goabroadpro.R;

import java.util.List;

/**
 * The addresses a reward can go to; a tapped row is reported with its position.
 */
public class RewardAddressAdapter extends RewardAdapter implements View.OnClickListener {
    private JournaismAdapter.OnItemClickListener mOnItemClickListener;

    public RewardAddressAdapter(Context context, List<String> list) {
        super(list, R.layout.list_rewardaddress);
    }

    public void setOnItemClickListener(JournaismAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextHolder holder = super.onCreateViewHolder(parent, viewType);
        // Set once per created holder rather than on each bind; the position still comes out right
        // because binding refreshes the tag.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // Taps before setOnItemClickListener are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
