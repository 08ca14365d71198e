/*
 * Shows a dialog with a caller-supplied title and a vertical list of Cbao.ListBean items drawn by
 * HideTreasureAdapter. The constructor only stores both values and onCreate applies them, so the
 * adapter is built from the same list object the caller passed in; a tap outside closes the
 * dialog.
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
import com.company.goabroadpro.adapter.HideTreasureAdapter;
import com.company.goabroadpro.bean.Cbao;

import java.util.List;

//藏报箱
public class Hidetreasure extends Dialog {
    private View view;
    private Context context;
    private List<Cbao.ListBean> cbaos;
    private String names;
    public Hidetreasure(Context context, String names, List<Cbao.ListBean> cbaos) {
        super(context);
        this.context = context;
        this.cbaos = cbaos;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(context, R.layout.hidetreasure, null);

        setContentView(view);
        // Color 0 is fully transparent, so only the inflated layout's own background shows around
        // the content instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(true);
        TextView title = (TextView) view.findViewById(R.id.title);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.hidetre_recy);
        title.setText(names);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        HideTreasureAdapter adapter = new HideTreasureAdapter(context, cbaos);
        recyclerView.setAdapter(adapter);
    }
}
