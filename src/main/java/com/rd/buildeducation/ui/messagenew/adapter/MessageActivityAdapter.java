/*
 * Binds each ActivityInfo of the list into one row. The title, activity time and place go into
 * text views, and an iv_select view shows the item's own selection flag. A shared edit flag
 * decides for all rows at once whether that selection view is visible. A click on any row is
 * passed to the registered listener with the row's position.
 */
package com.rd.buildeducation.ui.messagenew.adapter;

import android.content.Context;
import android.view.View;

import com.android.baseline.framework.ui.adapter.ViewHolder;
import com.android.baseline.framework.ui.adapter.recycler.CommonAdapter;
import com.rd.buildeducation.R;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.model.ActivityInfo;

import java.util.List;

/**
 * 活动页面Adapter
 */
public class MessageActivityAdapter extends CommonAdapter<ActivityInfo> {

    private Context mContext;
    /**
     * When true, every bound row shows iv_select; only setEditStatus changes it.
     */
    private boolean isEditStatus = false;
    private OnItemClickListener itemClickListener;


    public MessageActivityAdapter(final Context context, List<ActivityInfo> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        try {
            ActivityInfo activityInfo = getItem(position);


            holder.setText(R.id.tv_title, activityInfo.getTitle());
            holder.setText(R.id.tv_activity_date, activityInfo.getActivityTime());
            holder.setText(R.id.tv_activity_location,activityInfo.getActivityPlace());

            // The selected look follows the item's own flag, not any state held by this adapter.
            holder.setSelected(R.id.iv_select, activityInfo.getIsSelecteModel());
            holder.setVisible(R.id.iv_select, isEditStatus ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        // Rebinds every row so the new visibility reaches rows already on screen.
        notifyDataSetChanged();
    }

}
