/*
 * Shows a paged news list for the gateway in JournalismActivity.guoInfor. getNews increments
 * pageNo and requests that page. On success, getData appends the items to listBeans and takes
 * pageNo from the server's current page. The first page sets up the list and adapter, and later
 * pages only notify the adapter and finish the activity's shared refresh layout. getNewss is the
 * load-more entry: on the last page it ends loading with no more data and sets
 * JournalismActivity.status[0] to 1, and otherwise it fetches the next page.
 */
package com.company.goabroadpro.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.goabroadpro.R;
import com.company.goabroadpro.adapter.JournaismAdapter;
import com.company.goabroadpro.bean.NewsAll;
import com.company.goabroadpro.utils.GsonUtils;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.netapiserver.LoginBefore;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.journalism.JournalismActivity;
import com.company.goabroadpro.view.journalism.JournalismDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class JournalismFragment extends Fragment {
    @BindView(R.id.journalism_recycler)
    RecyclerView journalismRecycler;
    @BindView(R.id.no_infor)
    RelativeLayout noInfor;
    private View view;
    Unbinder unbinder;
    private JournaismAdapter pictureAdapter;
    private NewsAll newsAll;
    /**
     * Items from every page loaded so far; the adapter and the click listener share this list, so
     * positions match.
     */
    private List<NewsAll.DataBean> listBeans = new ArrayList<>();
    /**
     * Last page number requested or loaded; it is 0 before any load, so the first getNews asks for
     * page 1.
     */
    private int pageNo = 0;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_journalism_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);
            getNews();
        }
        return view;
    }

    private void getData(NewsAll newsAll) {
        listBeans.addAll(newsAll.getData());
        // The server's current page replaces the local counter, so pageNo follows what was
        // actually returned.
        pageNo = newsAll.getPagination().getCurrent();
        // The first response (current 1) sets up the layout manager and adapter, and a later one
        // (current 2) only refreshes the existing adapter.
        if (pageNo <= 1) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setSmoothScrollbarEnabled(true);
            journalismRecycler.setLayoutManager(mLayoutManager);
            journalismRecycler.setHasFixedSize(true);
            journalismRecycler.setNestedScrollingEnabled(false);
            pictureAdapter = new JournaismAdapter(getActivity(), listBeans);
            pictureAdapter.setOnItemClickListener(new JournaismAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), JournalismDetailActivity.class);
                    // The detail screen receives the id of the clicked item, looked up in the
                    // shared list.
                    intent.putExtra("news", listBeans.get(position).getId());
                    startActivity(intent);
                }
            });
            journalismRecycler.setAdapter(pictureAdapter);
            // A page count of 0 means no results, and a count equal to the current page means a
            // single page. Either way load-more is closed right after the first load, for example
            // pages=1 with current=1.
            if (newsAll.getPagination().getPages() == 0 || newsAll.getPagination().getPages() == pageNo) {
                JournalismActivity.refreshLayout.finishLoadMoreWithNoMoreData();//全部加载完毕
                JournalismActivity.status[0] = 1;
            }
        } else {
            pictureAdapter.notifyDataSetChanged();
            JournalismActivity.refreshLayout.finishLoadMore();
        }
    }

    public void getNews() {
        if (NetUtil.getConnectedInfor(getActivity())) {
            // The counter is raised before the request, so after page 2 has loaded the next call
            // asks for page 3.
            ++pageNo;
            LoginBefore.getNews(JournalismActivity.guoInfor.getGatewayId(), pageNo, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Log.d("新闻网络数据--------------", result);
                    newsAll = GsonUtils.fromJson(result, NewsAll.class);
                    if (newsAll != null) {
                        getData(newsAll);
                        // An empty page, first or later, hides the list and shows the
                        // no-information layout.
                        if (newsAll.getData().size() == 0) {
                            noInfor.setVisibility(View.VISIBLE);
                            journalismRecycler.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    // The page failed, so the next load-more asks for it again.
                    --pageNo;
                    JournalismActivity.refreshLayout.finishLoadMore(false);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        } else {
            // The counter is not raised when offline, so the next attempt asks for the same page.
            JournalismActivity.refreshLayout.finishLoadMore(false);
        }
    }

    public void getNewss() {
        // Before any successful response newsAll is null, so the else branch fetches.
        if (newsAll != null && newsAll.getPagination().getPages() == pageNo) { //最后一页
            JournalismActivity.refreshLayout.finishLoadMoreWithNoMoreData();//全部加载完毕
            JournalismActivity.status[0] = 1;
        } else {
            getNews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
