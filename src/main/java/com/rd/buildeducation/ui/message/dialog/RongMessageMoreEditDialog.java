/*
 * Shows a four-option popup for a chat message, reports the tapped option as an integer code to
 * one registered callback, then closes itself. The constructor inflates the layout and routes
 * every option to the dialog's own click handler, so the callback can be set any time before the
 * first tap.
 */
package com.rd.buildeducation.ui.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rd.buildeducation.R;

/**
 * 类描述：融云聊天消息更多编辑弹框（转发、收藏、删除、更多）
 */
public class RongMessageMoreEditDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private TextView transpondTv;
    private TextView collectionTv;
    private TextView deleteTv;
    private TextView moreTv;
    /**
     * Receives the option code; it must be set before an option is tapped, since onClick calls it
     * without a null check.
     */
    private RongMessageItemCallback mRongMessageItem;

    public void setRongMessageItemCallback(RongMessageItemCallback rongMessageItem) {
        mRongMessageItem = rongMessageItem;
    }

    public RongMessageMoreEditDialog(Context context) {
        super(context, R.style.ios_dialog_style);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_rong_message_more_edit_layout);
        transpondTv = findViewById(R.id.transpond_tv);
        collectionTv = findViewById(R.id.collection_tv);
        deleteTv = findViewById(R.id.delete_tv);
        moreTv = findViewById(R.id.more_tv);

        transpondTv.setOnClickListener(this);
        collectionTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Maps the view id to a code: transpond 1, collection 2, delete 3, more 4. The callback
        // runs before dismiss, and any other id only dismisses.
        switch (v.getId()) {
            case R.id.transpond_tv:
                mRongMessageItem.onRongMessageItemCallback(1);
                dismiss();
                break;
            case R.id.collection_tv:
                mRongMessageItem.onRongMessageItemCallback(2);
                dismiss();
                break;
            case R.id.delete_tv:
                mRongMessageItem.onRongMessageItemCallback(3);
                dismiss();
                break;
            case R.id.more_tv:
                mRongMessageItem.onRongMessageItemCallback(4);
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface RongMessageItemCallback {
        /**
         * type is 1 to 4, in the option order used by onClick.
         */
        void onRongMessageItemCallback(int type);
    }
}
