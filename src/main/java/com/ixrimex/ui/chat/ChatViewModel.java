package com.ixrimex.ui.chat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ixrimex.db.AppDatabase;
import com.ixrimex.model.Chat;

import java.util.List;

/**
 * The messages of the open conversation.
 */
public class ChatViewModel extends AndroidViewModel {

    public ChatViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Chat>> getChatLiveData(int conversationUid) {
        return AppDatabase.getDb(getApplication()).chatDao().getChats(conversationUid);
    }
}
