package com.ixrimex.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrimex.databinding.HmItemChatBinding;
import com.ixrimex.model.Chat;
import com.ixrimex.utils.AppInfoUtils;
import com.ixrimex.utils.TrackerPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows chats for one conversation. A long press asks the listener to translate the text, and the
 * translate button restores the original.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Chat> chatList = new ArrayList<>();
    private ItemTranslateListener listener;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Chat chat = chatList.get(position);
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        chatViewHolder.binding.time.setText(AppInfoUtils.formatTimestamp(holder.itemView.getContext(), new Date(chat.getTime())));
        chatViewHolder.binding.text.setText(chat.getText());
        chatViewHolder.binding.user.setText(chat.getUser());

        // Listeners are set again on every bind, so they always refer to the chat at this
        // position.
        chatViewHolder.binding.textBox.setOnLongClickListener(l -> {
            // The spinner appears only when the translate dialog has already been opened;
            // otherwise the listener opens the dialog.
            if (TrackerPrefs.getInstance(holder.itemView.getContext()).isDialogOpened()) {
                chatViewHolder.binding.progress.setVisibility(View.VISIBLE);
                chatViewHolder.binding.btnTranslate.setVisibility(View.GONE);
            }
            if (listener != null)
                listener.onItemTranslate(chat.getText(),
                        result -> {
                            chatViewHolder.binding.progress.setVisibility(View.GONE);
                            // The holder may show another chat by now.
                            if (holder.getBindingAdapterPosition() != position) return;
                            chatViewHolder.binding.btnTranslate.setVisibility(View.VISIBLE);

                            chatViewHolder.binding.text.setText(result);
                        });
            return true;
        });
        // Restores the untranslated text and hides the button until the next translation.
        chatViewHolder.binding.btnTranslate.setOnClickListener(v -> {
            chatViewHolder.binding.text.setText(chat.getText());
            chatViewHolder.binding.btnTranslate.setVisibility(View.GONE);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HmItemChatBinding binding = HmItemChatBinding.inflate(inflater, parent, false);
        return new ChatViewHolder(binding);
    }

    /**
     * Keeps the given list as is, without copying it, and redraws every row.
     */
    public void setData(List<Chat> chatList) {
        this.chatList = chatList;
        notifyDataSetChanged();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        HmItemChatBinding binding;

        public ChatViewHolder(@NonNull HmItemChatBinding hmItemChatBinding) {
            super(hmItemChatBinding.getRoot());
            this.binding = hmItemChatBinding;
        }
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    public ChatAdapter() {
    }

    public void setListener(ItemTranslateListener listener) {
        this.listener = listener;
    }

    public interface TranslationCallback {
        void onResult(String result);
    }

    public interface ItemTranslateListener {
        void onItemTranslate(String text, TranslationCallback callback);
    }
}
