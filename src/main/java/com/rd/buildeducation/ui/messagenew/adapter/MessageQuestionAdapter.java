/*
 * Binds NotifyInfo rows: title, push date, and a content line built only from HTML tags for
 * expiry, read state and fill state rather than from the notice text. One edit flag shows or hides
 * every row's selection view. A second flag decides whether expired items get their tag. Row
 * clicks go to a listener with their position.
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
 * 问卷调查Adapter
 */
public class MessageQuestionAdapter extends CommonAdapter<NotifyInfo> {

    private Context mContext;
    private boolean isEditStatus = false;
    /**
     * When true, items whose expire value is "1" get a [已过期] prefix in the content line.
     */
    private boolean showExpire = false;
    private OnItemClickListener itemClickListener;


    public MessageQuestionAdapter(final Context context, List<NotifyInfo> data, int layoutId) {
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
            holder.setText(R.id.tv_date, DateUtils.formatDate(notifyInfo.getPushTime(), "yyyy-MM-dd", "yyyy年MM月dd日"));

            String expire = notifyInfo.getExpire();
            // Example: expire "1" with showExpire true, status "0" and write status "0" gives
            // [已过期][未读][未填]. With showExpire false, the first tag is dropped.
            String text = "1".equals(expire) && showExpire ? "<font color=\"#666666\">[已过期]</font>" : "";

            // Status "1" shows only the fill tag; any other status puts a [未读] tag before it.
            // Write status "1" means [已填] in #5c8fd9; anything else means [未填] in #f5a623.
            if (notifyInfo.getNotifyStatus().equals("1")) {
                if (notifyInfo.getNotifyWriteStatus().equals("1")) {
                    holder.setText(R.id.tv_content, Html.fromHtml(text + "<font color=\"#5c8fd9\">" + "[已填]" + "</font>"));
                } else {
                    holder.setText(R.id.tv_content, Html.fromHtml(text + "<font color=\"#f5a623\">" + "[未填]" + "</font>"));
                }
            } else {
                if (notifyInfo.getNotifyWriteStatus().equals("1")) {
                    holder.setText(R.id.tv_content, Html.fromHtml(text + "<font color=\"#5c8fd9\">" + "[未读]" + "</font>" + "<font color=\"#5c8fd9\">" + "[已填]" + "</font>"));
                } else {
                    holder.setText(R.id.tv_content, Html.fromHtml(text + "<font color=\"#5c8fd9\">" + "[未读]" + "</font>" + "<font color=\"#f5a623\">" + "[未填]" + "</font>"));
                }
            }
            // The selected look follows the item's checked flag, not state held here.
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


    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call see the change, since no refresh is requested here.
     */
    public void setShowExpire(boolean showExpire) {
        this.showExpire = showExpire;
    }

}
