/*
 * Binds NotifyInfo items as notice rows: title, push date, an icon chosen by the notice level, and
 * the content with an unread tag when the notice is unread. One edit flag shows or hides every
 * row's selection view at once. Row clicks are forwarded, with their position, to a listener.
 */
package com.rd.buildeducation.ui.messagenew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.android.baseline.framework.ui.adapter.ViewHolder;
import com.android.baseline.framework.ui.adapter.recycler.CommonAdapter;
import com.android.baseline.widget.calendar.util.DateUtils;
import com.rd.buildeducation.R;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.model.NotifyInfo;

import java.util.List;

/**
 * 通知通告Adapter
 */
public class MessageClassAdapter extends CommonAdapter<NotifyInfo> {

    private Context mContext;
    private boolean isEditStatus = false;
    private OnItemClickListener itemClickListener;


    public MessageClassAdapter(final Context context, List<NotifyInfo> data, int layoutId) {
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
            NotifyInfo notifyInfo = getItem(position);

            holder.setText(R.id.tv_title, notifyInfo.getNotifyTitle());
            // The push time is passed to DateUtils.formatDate with the yyyy-MM-dd and yyyy年MM月dd日
            // patterns.
            holder.setText(R.id.tv_date, DateUtils.formatDate(notifyInfo.getPushTime(), "yyyy-MM-dd", "yyyy年MM月dd日"));

            // Level "1" shows icon_school and "2" shows icon_class. Any other value, null
            // included, shows icon_group, because the constant is on the left of equals.
            if ("1".equals(notifyInfo.getLevel())) {
                holder.setImageResource(R.id.iv_notice_type, R.mipmap.icon_school);
            } else if ("2".equals(notifyInfo.getLevel())) {
                holder.setImageResource(R.id.iv_notice_type, R.mipmap.icon_class);
            } else {
                holder.setImageResource(R.id.iv_notice_type, R.mipmap.icon_group);
            }

            setNotifyStatus(holder, notifyInfo);
            // The selected look follows the item's checked flag.
            holder.setSelected(R.id.iv_select, notifyInfo.isChecked());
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


    /**
     * Status "0" prefixes the content with a [未读] tag in font color #5c8fd9; any other status
     * shows the content alone. Both paths pass the content through Html.fromHtml, so markup inside
     * it is rendered as formatting.
     */
    private void setNotifyStatus(ViewHolder holder, NotifyInfo notifyInfo) {
        if (notifyInfo.getNotifyStatus().equals("0")) {
            holder.setText(R.id.tv_content, Html.fromHtml("<font color=\"#5c8fd9\">" + "[未读]" + "</font>" + notifyInfo.getNotifyContent()));
        } else {
            holder.setText(R.id.tv_content, Html.fromHtml(notifyInfo.getNotifyContent()));
        }
    }

    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        // Rebinds all rows so the selection views appear or hide together.
        notifyDataSetChanged();
    }

}
