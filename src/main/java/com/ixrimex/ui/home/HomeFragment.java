/*
 * Builds the home screen: a row of apps used as a filter and a list of conversations from
 * HomeViewModel. Choosing an app sets the view model's package filter and the header text. Each
 * emitted conversation list refreshes the adapter, toggles the empty view and, once, opens the
 * conversation whose uid came in the launching intent. Tapping a row opens the chat screen with
 * that conversation and uid in a bundle, and swiping a row deletes it from the database. onResume
 * reports changes in notification access to the view model.
 */
package com.ixrimex.ui.home;

import notifications.NotificationAccess;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.R;
import com.ixrimex.databinding.HmFragmentHomeBinding;
import com.ixrimex.db.AppDatabase;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;
import com.ixrimex.ui.permission.NotifPermissionDialog;
import com.ixrimex.utils.SwipeController;

public class HomeFragment extends Fragment {

    private static final String TAG = "HomeFragment";
    private HomeViewModel homeViewModel;
    private HmFragmentHomeBinding binding;
    private AppsAdapter adapter;
    private ConversationAdapter conversationAdapter;
    /**
     * Notification access at view creation; onResume compares against it to spot a change made
     * while the screen was away.
     */
    boolean notifPermissionInitialValue;

    /**
     * uid of the conversation to open on first data, read from the intent extra conversation; 0
     * means none.
     */
    int conversationUID;

    private void initConversationRecyclerView(RecyclerView view, ConversationAdapter adapter, boolean clickListeners) {

        DividerItemDecoration itemDecor = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.hm_seperator_line_result);

        // The divider decoration is added only when its drawable resolves.
        if (divider != null) {
            itemDecor.setDrawable(divider);
            view.addItemDecoration(itemDecor);
        }
        view.setAdapter(adapter);

        // Callers passing false get only the divider and adapter, with no click, swipe or swipe
        // drawing.
        if (!clickListeners) return;

        adapter.setClickListener(item -> {

            if(getActivity()==null){
                return;
            }


            Bundle bundle = new Bundle();
            bundle.putSerializable("conversation",item);
            bundle.putInt("conversationUid",conversationUID);

            // Navigation happens only when checkDestination accepts the home fragment id and the
            // view still exists.
            if(((HiddenMessengerActivity)getActivity()).checkDestination(R.id.hmHomeFragment)){
                if(getView()!=null){
                    Navigation.findNavController(getView()).navigate(R.id.action_hmHomeFragment_to_hmChatFragment, bundle);
                }
            }

        });

        SwipeController swipeController = new SwipeController(new SwipeCallback() {
            @Override
            public void onSwiped(int position) {
                super.onSwiped(position);
                // The delete runs on AsyncTask's shared executor to keep the database write off
                // the main thread; the row is looked up by its swiped position when the task runs.
                AsyncTask.execute(() -> {
                    deleteItem(adapter, position);
                });
            }

            private void deleteItem(ConversationAdapter adapter, int position) {
                Conversation item = adapter.getItem(position);
                AppDatabase.getDb(getContext()).conversationDao().delete(item);
            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(view);

        // Lets swipeController draw on the list's canvas during every RecyclerView draw pass.
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                swipeController.onDraw(c);
            }
        });

    }

    private void setVisibilities(int count) {
        boolean empty = count == 0;
        binding.conversationRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.notFound.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        notifPermissionInitialValue = NotificationAccess.isGranted(getContext());

        // On recreation from saved state, the intent's request is ignored by using 0.
        conversationUID = savedInstanceState != null ? 0 : getActivity().getIntent().getIntExtra("conversation", 0);

        binding = HmFragmentHomeBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        adapter = new AppsAdapter();

        Consumer<AppList> appListConsumer = (AppList item) -> {
            homeViewModel.setFilter(item.getPackages());
            binding.application.setText(item.getDisplayName(getContext()));
        };

        adapter.setClickListener(appListConsumer);
        binding.applications.setAdapter(adapter);

        // Applies the adapter's initial selection, index 0, so the filter and header are set
        // before any click and the filtered list starts emitting.
        appListConsumer.accept(AppList.values()[adapter.getSelected()]);

        conversationAdapter = new ConversationAdapter();
        initConversationRecyclerView(binding.conversationRecyclerView, conversationAdapter, true);
        // Shows the empty view until the first conversation list arrives.
        setVisibilities(0);

        homeViewModel.getAppListMutableLiveData().observe(getViewLifecycleOwner(), apps -> {
            adapter.setData(apps);
        });

        homeViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), conversations -> {
            setVisibilities(conversations.size());
            conversationAdapter.setData(conversations);

            // open the conversation requested by the launching intent once
            if(conversationUID!=0){
                for (Conversation item : conversations) {

                    if(item.uid==conversationUID){

                        // Returning here leaves conversationUID set, so the next emission tries
                        // again.
                        if(getActivity()==null || getContext()==null || getView()==null){
                            return;
                        }


                        Bundle bundle = new Bundle();
                        bundle.putSerializable("conversation",item);
                        bundle.putInt("conversationUid",conversationUID);

                        if(((HiddenMessengerActivity)getActivity()).checkDestination(R.id.hmHomeFragment)){
                            if(getView()!=null){
                                Navigation.findNavController(getView()).navigate(R.id.action_hmHomeFragment_to_hmChatFragment, bundle);
                            }
                        }

                    }

                }

                // Clearing both the extra and the field stops a later onCreateView, such as on
                // return from the chat screen, from reopening the conversation.
                getActivity().getIntent().putExtra("conversation",0);
                conversationUID=0;
            }



        });

        binding.back.setOnClickListener((view) -> {
            getActivity().onBackPressed();
        });

        // check if needed to show notification access permission dialog
        NotifPermissionDialog.showIfPermissionNotGranted(root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the view hierarchy it holds is gone after onDestroyView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean currentValue = NotificationAccess.isGranted(getContext());
        // Only a change is pushed, so the view model switches between database and sample data
        // when access was granted or revoked while the fragment was paused.
        if (notifPermissionInitialValue != currentValue) {
            notifPermissionInitialValue = currentValue;
            homeViewModel.setPermissionGranted(currentValue);
        }
    }
}
