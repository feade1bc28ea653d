/*
 * Shows a bottom sheet that asks for notification listener access and keeps it open until that
 * access exists. The static helper opens the sheet through navigation only when access is missing.
 * Closing the sheet, by code or by the user, goes through dismiss, which finishes the host
 * activity if access is still missing. The button opens the system settings screen, and onResume
 * checks again when the user comes back.
 */
package com.ixrimex.ui.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixrimex.R;
import com.ixrimex.databinding.HmFragmentNotifPermissionBinding;

import notifications.NotificationAccess;

public class NotifPermissionDialog extends BottomSheetDialogFragment {
    @SuppressWarnings("unused")
    private static final String TAG = "NotifPermissionDialog";

    /**
     * Returns at once when access is already granted, so calling this on every screen start is
     * cheap.
     */
    public static void showIfPermissionNotGranted(View view){
        Context context = view.getContext();
        if(NotificationAccess.isGranted(context)) return;

        // Navigation is queued on the view's message queue, so it runs after the current call
        // returns rather than inside it.
        view.post(() -> {
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.hmNotifPermissionDialog);
        });
    }


    private HmFragmentNotifPermissionBinding binding;

    @Override
    public void dismiss() {
        // Without access, closing the sheet finishes the whole activity, so the user cannot get
        // past this screen without granting access; only when there is no activity does the sheet
        // close normally.
        if(NotificationAccess.isGranted(getContext())){
            super.dismiss();
        }else if(getActivity() != null){
            getActivity().finish();
        }else{
            super.dismiss();
        }
    }

    /**
     * Closing the sheet by back, an outside tap or a swipe goes through dismiss as well.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Sends the cancel path through the same access check as an explicit dismiss.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.HmBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HmFragmentNotifPermissionBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        binding.action.setOnClickListener(v->{
            // When access is already granted the button does nothing; onResume then closes the
            // sheet.
            if(!NotificationAccess.isGranted(getContext())){
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivity(intent);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when the user returns from the settings screen, so a newly granted access closes
        // the sheet.
        if(NotificationAccess.isGranted(getContext())){
            dismiss();
        }
    }
}
