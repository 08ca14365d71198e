/*
 * Shows a list of strings, one per row, inflating the layout chosen at construction. The public
 * constructor uses list_reward, while the package constructor lets a subclass supply another
 * layout that has the same reward_txt view. Binding stores the row's position as the view's tag,
 * which subclasses read back on clicks.
 */
package com.company.goabroadpro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.goabroadpro.R;

import java.util.List;

/**
 * The rewards grid: one cell a reward.
 */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.TextHolder> {
    private final List<String> mList;
    /**
     * Any layout given here must contain a TextView with id reward_txt, since TextHolder looks it
     * up.
     */
    private final int layout;

    public RewardAdapter(Context context, List<String> list) {
        // The context is not kept; the inflater comes from the parent view.
        this(list, R.layout.list_reward);
    }

    RewardAdapter(List<String> list, int layout) {
        mList = list;
        this.layout = layout;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        // Set on every bind, so a recycled view reports its current position rather than the one
        // it first showed.
        holder.itemView.setTag(position);
        holder.text.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.reward_txt);
        }
    }
}
