/*
 * Shows a three-column grid of twelve placeholder entries through RewardAdapter, then immediately
 * opens the RewardAddress dialog at four fifths of the screen width. The view is inflated and init
 * runs only on the first onCreateView, and later calls return the cached view.
 */
package com.company.goabroadpro.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.RewardAdapter;
import com.company.goabroadpro.utils.SpaceItemDecoration;
import com.company.goabroadpro.view.dialogs.RewardAddress;

import java.util.ArrayList;
import java.util.List;

public class RewardFragment extends Fragment {
    private View view;
    Unbinder unbinder;

    @BindView(R.id.reward_recy)
    RecyclerView rewardRecy;

    private RewardAddress rewardAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_reward, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    private void init() {
        // The layout manager and the decoration both use a span count of 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rewardRecy.addItemDecoration(new SpaceItemDecoration(3, 13, true));
        rewardRecy.setLayoutManager(gridLayoutManager);
        rewardRecy.setHasFixedSize(true);

        // Twelve identical strings give the adapter 12 items, which is four rows of three.
        List<String> stringList = new ArrayList<>();
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        stringList.add("1");
        RewardAdapter countDownAdapter = new RewardAdapter(getActivity(), stringList);
        rewardRecy.setAdapter(countDownAdapter);

        getSelect();
    }

    private void getSelect() {
        // The Select callback does nothing, and Get dismisses the dialog only if it is showing.
        rewardAddress = new RewardAddress(getActivity(), R.style.xiugaiDialog, new RewardAddress.ICustomDialogEventListener() {
            @Override
            public void Select(View view, int type) {

            }

            @Override
            public void Get() {
                if (rewardAddress.isShowing()) {
                    rewardAddress.dismiss();
                }
            }
        });
        rewardAddress.show();
        // The width is changed on the dialog's window after show() has been called.
        WindowManager.LayoutParams layoutParams = rewardAddress.getWindow().getAttributes();
        // Integer division drops the remainder first: a width of 1081 gives 1081/5 = 216, then
        // 216*4 = 864.
        layoutParams.width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() / 5 * 4);  //设置对话框宽度为屏幕宽度的4/5
        rewardAddress.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
