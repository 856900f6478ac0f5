/*
 * Generic adapter that inflates the same layout resource for every row and leaves all binding to
 * an OnBindViewListener. The listener receives the holder, the whole data list and the position.
 */
package com.garlator.hdbid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SimpleItemAdapter <T> extends RecyclerView.Adapter<ViewHolder> {

  private final List<T> data;
  private final int layoutRes;
  private final OnBindViewListener<T> bindViewListener;

  public SimpleItemAdapter(List<T> data, int layoutRes, OnBindViewListener<T> bindViewListener) {
    this.data = data;
    this.layoutRes = layoutRes;
    this.bindViewListener = bindViewListener;
  }

  @Override public int getItemCount() {
    // A null list is shown as empty rather than failing.
    return data == null?0:data.size();
  }

  @Override public int getItemViewType(int position) {
    // Delegates to the default, so every row has the same view type and uses the single layoutRes.
    return super.getItemViewType(position);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // Without a listener, rows are inflated but left as the layout defines them.
    if (bindViewListener != null) {
      bindViewListener.onBindView(holder, data, position);
    }
  }

  @Override @NonNull public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    return new ViewHolder(view);
  }

  public interface OnBindViewListener<T> {
    void onBindView(ViewHolder holder, List<T> data, int position);
  }
}
