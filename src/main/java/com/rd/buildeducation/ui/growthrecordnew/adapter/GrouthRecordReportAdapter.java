/*
 * Binds each report to the shared item layout by hiding its type row and showing the report name.
 * A tap on a whole row is forwarded to the listener given to setItemCliclkListener, along with the
 * position captured when that row was bound.
 */
package com.rd.buildeducation.ui.growthrecordnew.adapter;

import android.content.Context;
import android.view.View;

import com.android.baseline.framework.ui.adapter.ViewHolder;
import com.android.baseline.framework.ui.adapter.recycler.CommonAdapter;
import com.rd.buildeducation.R;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.model.GrouthRecordInfo;

import java.util.List;

/**
 * 成长档案-学生报告列表适配器
 */

public class GrouthRecordReportAdapter extends CommonAdapter<GrouthRecordInfo> {
    private Context context;
    private OnItemClickListener itemCliclkListener;

    public GrouthRecordReportAdapter(Context context, List<GrouthRecordInfo> dataSource, int layoutResId) {
        super(context, dataSource, layoutResId);
        this.context=context;
    }

    public void setItemCliclkListener(OnItemClickListener itemCliclkListener) {
        this.itemCliclkListener = itemCliclkListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The base binding runs first, so the settings below override whatever it set on the same
        // views.
        super.onBindViewHolder(holder, position);
        try {
            GrouthRecordInfo info = getItem(position);
            // Hides the ll_type section of the shared layout, which this list does not use.
            holder.setVisible(R.id.ll_type, View.GONE);
            holder.setText(R.id.tv_content, info.getReportName());

            // The click listener captures the position at bind time, so a tap reports that
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (itemCliclkListener != null) {
                        itemCliclkListener.onItemClick(v, position);
                    }
                }
            });
        }catch (Exception e){
            // If binding throws, the trace is printed and the row keeps whatever the base binding
            // had already set.
            e.printStackTrace();
        }
    }
}
