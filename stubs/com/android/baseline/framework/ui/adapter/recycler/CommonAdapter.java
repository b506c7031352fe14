// Stand-in for the baseline library's CommonAdapter (not served by any registry): a RecyclerView
// adapter over a list, each row inflated from one layout.
package com.android.baseline.framework.ui.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baseline.framework.ui.adapter.ViewHolder;

import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layoutResId;
    private List<T> dataSource;

    public CommonAdapter(Context context, List<T> dataSource, int layoutResId) {
        this.context = context;
        this.dataSource = dataSource;
        this.layoutResId = layoutResId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    /** Subclasses bind the row. */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    public T getItem(int position) {
        return dataSource.get(position);
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
    }
}
