/*
 * Pages a prepared list of Views in a ViewPager, using each View itself as the page key.
 * instantiateItem adds the view at that index to the container and returns it. isViewFromObject
 * matches pages by identity, and destroyItem removes the view again.
 */
package com.company.goabroadpro.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public MyPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in viewList and is added back when the page returns.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view must have no parent here, since ViewGroup.addView throws if the child is
        // already attached elsewhere.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }
    // 返回 POSITION_NONE，刷新数据时重新创建页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
