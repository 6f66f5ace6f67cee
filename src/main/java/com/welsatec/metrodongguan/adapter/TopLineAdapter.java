/*
 * Banner adapter that turns each PromoItem into a one-line text page: onCreateHolder inflates the
 * row and wraps it, and onBindView writes the item's title into it.
 */
package com.welsatec.metrodongguan.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.metrodongguan.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.model.PromoItem;

/**
 * The vertical text banner of promoted items.
 */
public class TopLineAdapter extends BannerAdapter<PromoItem, TopLineAdapter.TopLineHolder> {
    public TopLineAdapter(List<PromoItem> items) {
        super(items);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The root of item_top_line must itself be a TextView, because the inflated view is cast
        // to one and serves directly as the holder's view.
        return new TopLineHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_line, parent, false));
    }

    @Override
    public void onBindView(TopLineHolder holder, PromoItem data, int position, int size) {
        holder.title.setText(data.getTitle());
    }

    public static class TopLineHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TopLineHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
