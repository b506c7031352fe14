/*
 * Shows a mixed list of SystemNotifyInfo messages using two row layouts. getItemViewType sends
 * items whose type string is "9" to an approval layout (view type 2) and all others to a general
 * layout (view type 1). onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back by the same type. General rows get a heading and body from
 * setTitleContent; approval rows get leave details from setApprovalTitleContent. One edit flag,
 * changed through setEditStatus, shows or hides the selection view on every row, and row clicks go
 * to the listener with their position.
 */
package com.rd.buildeducation.ui.messagenew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rd.buildeducation.R;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.model.SystemNotifyInfo;

import java.util.List;

public class MessageSystemAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference. updateDataSource swaps it, and getmDataList hands out this
     * same object, so changes made through either are what the adapter counts and binds.
     */
    private List<SystemNotifyInfo> mDataList;
    private boolean isEditStatus = false;
    private OnItemClickListener itemClickListener;

    public MessageSystemAllAdapter(Context context, List<SystemNotifyInfo> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change notices are sent.
     */
    public void updateDataSource(List<SystemNotifyInfo> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public List<SystemNotifyInfo> getmDataList() {
        return mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than 1 or 2, which getItemViewType never returns.
        MYViewHolder holder = null;
        switch (viewType) {
            case 1: {
                // Inflated against the parent but not attached (false), so RecyclerView can add
                // the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_system_all, parent, false);
                holder = new Type1ViewHolder(view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_system_approval, parent, false);
                holder = new Type2ViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        try {
            SystemNotifyInfo systemNotifyInfo = mDataList.get(position);
            // The type is recomputed from the same item, so the cast below matches the holder that
            // onCreateViewHolder built for this type.
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case 1: {
                    Type1ViewHolder holder = (Type1ViewHolder) viewHolder;

                    setTitleContent(holder, systemNotifyInfo);

                    holder.tvDate.setText(systemNotifyInfo.getNotifyTime());
                    // The selected look follows the item's own selected flag.
                    holder.ivSelect.setSelected(systemNotifyInfo.isSelected());
                    holder.ivSelect.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
                    break;
                }
                case 2: {
                    Type2ViewHolder holder2 = (Type2ViewHolder) viewHolder;

                    setApprovalTitleContent(holder2, systemNotifyInfo);
                    holder2.ivSelect.setSelected(systemNotifyInfo.isSelected());
                    holder2.ivSelect.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
                    // The header image is hidden on approval rows; Type2ViewHolder also hides its
                    // own reference to it when created.
                    holder2.ivHeader.setVisibility(View.GONE);
                    break;
                }
            }

            // Set after the switch for both row kinds, so every row reports clicks the same way
            // whatever its type.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public int getItemViewType(int position) {
        // A null or non-"9" type falls through to view type 1, because the constant is on the left
        // of equals.
        String systemNotiftyType = mDataList.get(position).getSystemNotiftyType();
        if ("9".equals(systemNotiftyType)) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // The list must not be null here; an empty list gives zero rows.
        return mDataList.size();
    }

    /**
     * Redraws all rows so every selection view shows or hides together.
     */
    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the general row's title, date and content text views; the selection and header views
     * come from MYViewHolder.
     */
    class Type1ViewHolder extends MYViewHolder {

        private TextView tvTitle;
        private TextView tvDate;
        private TextView tvContent;

        public Type1ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds the approval row's views. Its imgView looks up the same img_view id as
     * MYViewHolder.ivHeader and is hidden once at creation.
     */
    class Type2ViewHolder extends MYViewHolder {

        /**
         * tvStatus shows the approval state, and tvPerson and tvPersonName show the fixed 请假人：
         * label and the student name.
         */
        private TextView tvTitle, tvDate, tvPerson, tvPersonName, tvContent, tvStatus;
        private ImageView imgView;

        public Type2ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvPerson = itemView.findViewById(R.id.tv_person);
            tvPersonName = itemView.findViewById(R.id.tv_person_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvStatus = itemView.findViewById(R.id.tv_status);

            imgView = itemView.findViewById(R.id.img_view);
            imgView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置消息内容
     *
     * @param holder
     * @param systemNotifyInfo
     */
    private void setTitleContent(Type1ViewHolder holder, SystemNotifyInfo systemNotifyInfo) {
        // Both values stay empty for unlisted types, such as 14 to 19 or 23 and up, and for a null
        // or non-numeric type, so the caller still binds the date, selection and click.
        String title = "";
        String content = "";
        int type = -1;
        try {
            type = Integer.parseInt(systemNotifyInfo.getSystemNotiftyType());
        } catch (NumberFormatException e) {
        }

        // Most listed types pair a fixed heading with the notify title as body. Types 5, 9, 10, 11
        // and 12 read other fields instead.
        switch (type) {
            case 0: {//班级圈
                title = "班级圈消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 1: {//通知
                title = "通知消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 2: {//问卷
                title = "问卷消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 3: {//订单
                title = "订单消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 4: {//缴费
                title = "缴费消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 5:
            case 10: {//审核
                // Both extInfor and its content must be present. Then the notify title becomes the
                // heading and the extra content the body; for example, type "10" with content X
                // shows the notify title over X.
                if (systemNotifyInfo.getExtInfor() != null && systemNotifyInfo.getExtInfor().getNotifyContent() != null) {
                    title = systemNotifyInfo.getSystemNotifyTitle();
                    content = systemNotifyInfo.getExtInfor().getNotifyContent();
                } else {
                    title = "审核消息";
                    content = systemNotifyInfo.getSystemNotifyTitle();
                }
                break;
            }
            case 6: {//审核
                title = "审核消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 7: {//养成课程
                title = "养成课程消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 8: {//活动
                title = "活动消息";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 9: {//请假
                // All three values must be non-null to use the student name as heading and the
                // reason as body; otherwise the fixed 请假消息 heading is used.
                if (systemNotifyInfo.getExtInfor() != null && systemNotifyInfo.getExtInfor().getStudentName() != null && systemNotifyInfo.getExtInfor().getReason() != null) {
                    title = systemNotifyInfo.getExtInfor().getStudentName();
                    content = systemNotifyInfo.getExtInfor().getReason();
                } else {
                    title = "请假消息";
                    content = systemNotifyInfo.getSystemNotifyTitle();
                }
                break;
            }
            case 11: {//广告
                title = "广告消息";
                // Without extInfor the title is the body, as for the other types.
                content = systemNotifyInfo.getExtInfor() != null ? systemNotifyInfo.getExtInfor().getTitle() : systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 12: {//考勤
                // Empty or null text falls back to 考勤消息 separately for heading and body. For
                // example, an empty title with content X shows 考勤消息 over X.
                title = !TextUtils.isEmpty(systemNotifyInfo.getSystemNotifyTitle()) ? systemNotifyInfo.getSystemNotifyTitle() : "考勤消息";
                content = !TextUtils.isEmpty(systemNotifyInfo.getContent()) ? systemNotifyInfo.getContent() : "考勤消息";
                break;
            }
            case 13: {//校长信箱
                title = "校长信箱";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }

            case 20: {//成长档案
                title = "成长档案";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 21: {//食谱
                title = "食谱";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
            case 22: {//安全通知
                title = "安全通知";
                content = systemNotifyInfo.getSystemNotifyTitle();
                break;
            }
        }
        // Written even when both values are empty, so a recycled row never keeps an earlier item's
        // text.
        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
    }

    /**
     * 设置列表中审批消息内容
     *
     * @param holder
     * @param systemNotifyInfo
     */
    private void setApprovalTitleContent(Type2ViewHolder holder, SystemNotifyInfo systemNotifyInfo) {
        // The heading and the person label are fixed. Status, date and leave time are written when
        // extInfor has an approve status; otherwise those views are cleared.
        String title = "请假审批";
        String content = "";
        String date = "";
        String person = "请假人：";
        // A null extInfor gives an empty name rather than an exception.
        String personName = systemNotifyInfo.getExtInfor() != null ? systemNotifyInfo.getExtInfor().getStudentName() : "";


        holder.tvTitle.setText(title);
        holder.tvPerson.setText(person);
        holder.tvPersonName.setText(personName);
        if (systemNotifyInfo.getExtInfor() != null && systemNotifyInfo.getExtInfor().getApproveStatus() != null) {
            // Status "0" dates the row by extInfor's create date; "1" and "2" use the notify time.
            // Any other status leaves status and date empty but still writes the leave time below.
            switch (systemNotifyInfo.getExtInfor().getApproveStatus()) {
                case "0": {//待审批
                    date = systemNotifyInfo.getExtInfor().getCreateDate();
                    content = "待审批";
                    break;
                }
                case "1": {//同意
                    date = systemNotifyInfo.getNotifyTime();
                    content = "同意";
                    break;
                }
                case "2": {//不同意
                    date = systemNotifyInfo.getNotifyTime();
                    content = "不同意";
                    break;
                }
            }
            holder.tvStatus.setText(content);
            holder.tvDate.setText(date);


            // The grey 请假时间： label is always shown; the leave date follows it only when present.
            String leaveTime = (systemNotifyInfo.getExtInfor() != null && systemNotifyInfo.getExtInfor().getLeaveDate() != null ? "<font color=\"#999999\">" + "请假时间：" + "</font>" + systemNotifyInfo.getExtInfor().getLeaveDate() : "<font color=\"#999999\">" + "请假时间：" + "</font>");
            holder.tvContent.setText(Html.fromHtml(leaveTime));
        } else {
            // Cleared so a recycled view shows nothing from the item it bound before.
            holder.tvStatus.setText("");
            holder.tvDate.setText("");
            holder.tvContent.setText("");
        }
    }


    /**
     * Base holder for both layouts. It looks up the selection and header image views that either
     * row type may use.
     */
    public class MYViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivSelect;
        public ImageView ivHeader;

        public MYViewHolder(View itemView) {
            super(itemView);
            ivSelect = itemView.findViewById(R.id.iv_select);
            ivHeader = itemView.findViewById(R.id.img_view);
        }
    }

}
