/*
 * Fills one record's photo grid: each thumbnail URL is loaded into a square cell sized for three
 * columns. A tap on a cell opens a picture preview of a separate source list at the same index.
 * The thumbnail list comes through the constructor, and the source list comes from setPicSource,
 * which must be set before a tap can open anything.
 */
package com.rd.buildeducation.ui.growthrecord.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baseline.framework.ui.adapter.ViewHolder;
import com.android.baseline.framework.ui.adapter.recycler.CommonAdapter;
import com.android.baseline.util.APKUtil;
import com.android.baseline.util.GlideUtil;
import com.rd.buildeducation.R;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.ui.view.PicturePreviewActivity;

import java.util.List;

public class WordRecordPhotoAdapter extends CommonAdapter<String> {
    private Context mContext;
    private List<String> mList;
    private int itemWidth;
    private OnItemClickListener itemCliclkListener;
    private List<String> mListSource;

    public WordRecordPhotoAdapter(Context context, List<String> mdatas, int layoutId) {
        super(context, mdatas, layoutId);
        mContext = context;
        mList = mdatas;
        // Computed once per adapter from the screen for a three-column grid using the given
        // spacing arguments, and used as both the width and the height of each cell.
        itemWidth = APKUtil.getGridItemWidth(mContext, 3, 15, 15, 10);
    }

    public void setItemCliclkListener(OnItemClickListener itemCliclkListener) {
        this.itemCliclkListener = itemCliclkListener;
    }

    /**
     * Thumbnails and sources share positions, so tapping the second thumbnail opens the preview at
     * index 1 of this list.
     */
    public void setPicSource(List<String> listSource) {
        mListSource = listSource;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        String uri = getItem(position);

        try {

            ImageView imageView = (ImageView) holder.getView(R.id.iv_item);
            GlideUtil.load(uri, (ImageView) holder.getView(R.id.iv_item));
            // The cast works only while the image view is the item's root view inside the
            // RecyclerView; otherwise the exception is caught and printed.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth;
            imageView.setLayoutParams(params);
            holder.setOnClickListener(R.id.iv_item, new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Tapping does nothing until a non-empty source list has been set.
                    if (mListSource != null && mListSource.size() > 0) {
                        PicturePreviewActivity.actionStart(mContext, mListSource, position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
