/*
 * Binds SystemNotifyInfo items as leave-approval rows on top of CommonAdapter. Each row gets a
 * fixed heading and applicant label, the student name, then status, date and leave time taken from
 * the item's extInfor. The values match those in MessageSystemAllAdapter's approval rows but are
 * set through the holder's id-based setters. One edit flag shows or hides every row's selection
 * view, and row clicks go to a listener with their position.
 */
package com.rd.buildeducation.ui.messagenew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.android.baseline.framework.ui.adapter.ViewHolder;
import com.android.baseline.framework.ui.adapter.recycler.CommonAdapter;
import com.rd.buildeducation.R;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.model.SystemNotifyInfo;

import java.util.List;

/**
 * 审批消息Adapter
 */
public class MessageSystemApprovalAdapter extends CommonAdapter<SystemNotifyInfo> {

    private Context mContext;
    /**
     * When true, every row shows iv_select; changed only through setEditStatus.
     */
    private boolean isEditStatus = false;
    private OnItemClickListener itemClickListener;


    public MessageSystemApprovalAdapter(final Context context, List<SystemNotifyInfo> data, int layoutId) {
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
            SystemNotifyInfo systemNotifyInfo = getItem(position);

            holder.setText(R.id.tv_title, "请假审批");
            holder.setText(R.id.tv_person, "请假人：");
            // A missing extInfor gives an empty name instead of an exception.
            holder.setText(R.id.tv_person_name, systemNotifyInfo.getExtInfor() != null ? systemNotifyInfo.getExtInfor().getStudentName() : "");

            // Status, date and leave time are written when an approve status exists; otherwise
            // those views are cleared, so a recycled row shows no other item's approval.
            if (systemNotifyInfo.getExtInfor() != null && systemNotifyInfo.getExtInfor().getApproveStatus() != null) {
                String date = "", status = "";
                // Status "0" takes the date from extInfor's create date; "1" and "2" take it from
                // the notify time. For example, status "1" shows 同意 with the notify time. Any
                // other value leaves status and date empty.
                switch (systemNotifyInfo.getExtInfor().getApproveStatus()) {
                    case "0": {//待审批
                        date = systemNotifyInfo.getExtInfor().getCreateDate();
                        status = "待审批";
                        break;
                    }
                    case "1": {//同意
                        date = systemNotifyInfo.getNotifyTime();
                        status = "同意";
                        break;
                    }
                    case "2": {//不同意
                        date = systemNotifyInfo.getNotifyTime();
                        status = "不同意";
                        break;
                    }
                }
                holder.setText(R.id.tv_status, status);
                holder.setText(R.id.tv_date, date);


                // The grey 请假时间： label always appears here, followed by the leave date only when
                // it is set.
                String leaveTime = (systemNotifyInfo.getExtInfor() != null && systemNotifyInfo.getExtInfor().getLeaveDate() != null ? "<font color=\"#999999\">" + "请假时间：" + "</font>" + systemNotifyInfo.getExtInfor().getLeaveDate() : "<font color=\"#999999\">" + "请假时间：" + "</font>");
                holder.setText(R.id.tv_content, Html.fromHtml(leaveTime));
            } else {
                holder.setText(R.id.tv_status, "");
                holder.setText(R.id.tv_date, "");
                holder.setText(R.id.tv_content, "");
            }

            // The selected look follows the item's own selected flag, not state held by the
            // adapter.
            holder.setSelected(R.id.iv_select, systemNotifyInfo.isSelected());
            holder.setVisible(R.id.iv_select, isEditStatus ? View.VISIBLE : View.GONE);
            // The listener receives the position given to this bind call.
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
        // Rebinds every row so the visibility change reaches rows already shown.
        notifyDataSetChanged();
    }

}
