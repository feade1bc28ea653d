/*
 * Binds Conversation rows for a RecyclerView: app mini icon, title, initials, formatted time,
 * text, unread count and a round avatar. Clicks go to the Consumer given to setClickListener.
 * getItem returns a row's Conversation by position, as the home screen's swipe deletion uses it.
 * setData replaces the list and redraws every row.
 */
package com.ixrimex.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrimex.R;
import com.ixrimex.databinding.HmItemConversationBinding;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;
import com.ixrimex.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Conversation> conversationList = new ArrayList<>();
    private Consumer<Conversation> clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Conversation item = conversationList.get(position);
        ConversationViewHolder viewHolder = (ConversationViewHolder) holder;

        holder.itemView.setOnClickListener(view -> {
            // clickListener is called without a null check, so it must be set before rows can be
            // clicked.
            clickListener.accept(item);
        });

        // The mini icon is looked up by package name and set only when AppList knows the package.
        AppList app = AppList.fromPackage(item.getPackageName());
        if (app != null) {
            viewHolder.binding.type.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), app.getMiniIconRes()));
        }
        viewHolder.binding.name.setText(item.getTitle());
        viewHolder.binding.nameShort.setText(AppInfoUtils.getInitials(item.getTitle()));
        viewHolder.binding.time.setText(AppInfoUtils.formatTimestamp(holder.itemView.getContext(), new Date(item.getTime())));
        viewHolder.binding.text.setText(item.getText());
        // The count is turned into text by string concatenation and hidden when zero.
        viewHolder.binding.count.setText(item.getUnreadCount() + "");
        viewHolder.binding.count.setVisibility(item.getUnreadCount() == 0 ? View.GONE : View.VISIBLE);

        // A conversation with a large icon shows it as the avatar and hides the initials, keeping
        // their space with INVISIBLE.
        boolean custom = item.getLargeIcon() != null;
        viewHolder.binding.nameShort.setVisibility(custom ? View.INVISIBLE : View.VISIBLE);

        // Glide takes either the stored large icon or the placeholder drawable resource id as its
        // model and crops it to a circle.
        Object img = custom ? item.getLargeIcon() : R.drawable.hm_empty_photo_bg_result;
        Glide.with(viewHolder.itemView.getContext())
                .load(img)
                .circleCrop()
                .into(viewHolder.binding.icon);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HmItemConversationBinding binding = HmItemConversationBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ConversationViewHolder(binding);
    }

    /**
     * The given list is held as is, not copied, and notifyDataSetChanged redraws every row.
     */
    public void setData(List<Conversation> data) {
        conversationList = data;
        notifyDataSetChanged();
    }

    public Conversation getItem(int pos) {
        return conversationList.get(pos);
    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    public void setClickListener(Consumer<Conversation> clickListener) {
        this.clickListener = clickListener;
    }

    static class ConversationViewHolder extends RecyclerView.ViewHolder {
        HmItemConversationBinding binding;

        public ConversationViewHolder(@NonNull HmItemConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
