/*
 * Shows AppList entries as a selectable row of app icons and keeps a single selected position. A
 * click redraws the old and new selected rows, hands the item to the Consumer set by
 * setClickListener, then calls the optional AppsClickListener. setData swaps the whole list and
 * redraws everything.
 */
package com.ixrimex.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrimex.databinding.HmItemApplicationBinding;
import com.ixrimex.model.AppList;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppList> appArrayList = new ArrayList<>();
    private Consumer<AppList> clickListener;
    /**
     * Position of the highlighted row; starts at 0, so the first entry is selected before any
     * click.
     */
    private int selected = 0;
    private AppsClickListener appsClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppList item = appArrayList.get(position);
        AppViewHolder viewHolder = (AppViewHolder) holder;

        holder.itemView.setOnClickListener(view -> {
            // Redrawing the old position hides its marker and redrawing the new one shows it;
            // selected changes between the two calls.
            if (selected >= 0) notifyItemChanged(selected);
            selected = position;
            // clickListener is called without a null check, so it must be set before a row can be
            // clicked.
            clickListener.accept(item);
            if (selected >= 0) notifyItemChanged(selected);

            if(appsClickListener != null){
                appsClickListener.onAppSelected();
            }

        });

        viewHolder.binding.type.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), item.getIconRes()));
        viewHolder.binding.name.setText(item.name());
        // The name label is shown only for entries with no primary package.
        viewHolder.binding.name.setVisibility(item.getPrimaryPackage() == null ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the marker's space, so rows stay the same size whether
        // selected or not.
        viewHolder.binding.selected.setVisibility(position != selected ? View.INVISIBLE : View.VISIBLE);

        viewHolder.binding.count.setText("");

        viewHolder.binding.count.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HmItemApplicationBinding binding = HmItemApplicationBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);

        AppViewHolder viewHolder = new AppViewHolder(binding);
        return viewHolder;
    }

    public void setData(List<AppList> data) {
        appArrayList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return appArrayList.size();
    }

    public int getSelected() {
        return selected;
    }

    public void setClickListener(Consumer<AppList> clickListener) {
        this.clickListener = clickListener;
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        HmItemApplicationBinding binding;

        public AppViewHolder(@NonNull HmItemApplicationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface AppsClickListener{
        void onAppSelected();
    }

}
