/*
 * Holds the home screen's data: the AppList entries as a list, and the conversations to show. The
 * conversation stream depends on a package filter and on whether notification access is granted.
 * With access it reads the database, either all rows or those for the filter's packages. Without
 * access it shows two sample conversations built at construction.
 */
package com.ixrimex.ui.home;

import notifications.NotificationAccess;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ixrimex.R;
import com.ixrimex.db.AppDatabase;
import roomdata.ConversationDao;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class HomeViewModel extends AndroidViewModel {

    ConversationDao conversationDao;
    MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();
    MutableLiveData<List<Conversation>> conversationFakeData = new MutableLiveData<>();
    /**
     * Has no value until setFilter is called, and switchMap emits nothing before its source has a
     * value, so the conversation list stays empty until then.
     */
    private MutableLiveData<String[]> filterApps = new MutableLiveData<>();
    MutableLiveData<List<AppList>> appLiveData;
    LiveData<List<Conversation>> conversationFilteredByApp;

    public HomeViewModel(Application application) {
        super(application);

        // init needed stuff
        permissionGranted.setValue(NotificationAccess.isGranted(application));
        appLiveData = new MutableLiveData<>(Arrays.asList(AppList.values()));
        conversationDao = AppDatabase.getDb(application).conversationDao();

        // filter conversations for selected app & notification permission
        conversationFilteredByApp = Transformations.switchMap(filterApps, (patterns) -> {
            return Transformations.switchMap(permissionGranted, (granted) -> {
                if (granted) {
                    if (patterns == null || patterns.length == 0) {
                        return conversationDao.getAll();
                    }
                    return conversationDao.getByPackages(patterns);
                }
                return conversationFakeData;
            });
        });
        initFakeData();
    }

    public void initFakeData() {
        List<Conversation> list = new ArrayList<>();
        list.add(new Conversation(
                getApplication().getString(R.string.hm_fake_user_1),
                getApplication().getString(R.string.hm_fake_text_1),
                new Date().getTime(), 2, AppList.TELEGRAM.getPrimaryPackage()));
        // The second sample is dated a random amount up to two days earlier: nextInt of 172800000
        // ms gives 0 to 172799999.
        list.add(new Conversation(
                getApplication().getString(R.string.hm_fake_user_2),
                getApplication().getString(R.string.hm_fake_text_2),
                new Date(new Date().getTime()
                        - new Random().nextInt((int) TimeUnit.DAYS.toMillis(2))).getTime(),
                0, AppList.SIGNAL.getPrimaryPackage()));
        conversationFakeData.setValue(list);
    }

    public MutableLiveData<List<AppList>> getAppListMutableLiveData() {
        return appLiveData;
    }

    public LiveData<List<Conversation>> getConversationListLiveData() {
        return conversationFilteredByApp;
    }

    /**
     * setValue must be called on the main thread.
     */
    void setFilter(String[] patterns) {
        filterApps.setValue(patterns);
    }

    public void setPermissionGranted(Boolean value) {
        permissionGranted.setValue(value);
    }
}
