package com.ixrimex.ui.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.alvolor.cam.StandInCamera;
import com.github.lanvotor.utils.AdUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.R;
import com.ixrimex.databinding.HmFragmentChatBinding;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;
import com.ixrimex.notif.NotificationListener;
import com.ixrimex.ui.chat.alert.TranslateDialog;
import com.ixrimex.utils.AppInfoUtils;
import com.ixrimex.utils.TrackerPrefs;

import java.util.concurrent.ExecutionException;

import app.util.PermissionUtils;

/**
 * Chat screen for one conversation. It expects a Serializable Conversation under the
 * "conversation" argument and fails on the next lines without it.
 */
public class ChatFragment extends Fragment implements TranslateDialog.DownloadListener, ChatAdapter.ItemTranslateListener {
    private final String TAG = "ChatFragment_";
    private ChatViewModel chatViewModel;
    private HmFragmentChatBinding binding;
    private ChatAdapter chatAdapter;
    private ProcessCameraProvider cameraProvider;
    private boolean cameraWorking = false;
    private StandInCamera standInCamera;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatViewModel =
                new ViewModelProvider(this).get(ChatViewModel.class);

        binding = HmFragmentChatBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        binding.back.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
        chatAdapter = new ChatAdapter();
        chatAdapter.setListener(this);

        binding.chatRecyclerView.setAdapter(chatAdapter);

        Conversation conversation = (Conversation) getArguments().getSerializable("conversation");

        binding.name.setText(conversation.getTitle());
        binding.name.setSelected(true);
        binding.nameShort.setText(AppInfoUtils.getInitials(conversation.getTitle()));
        chatViewModel.getChatLiveData(conversation.uid).observe(getViewLifecycleOwner(), chatList -> {
            chatAdapter.setData(chatList);
        });

        boolean hasIcon = conversation.getLargeIcon() != null;
        // INVISIBLE rather than GONE keeps the initials' space so the icon layout does not shift.
        binding.nameShort.setVisibility(hasIcon ? View.INVISIBLE : View.VISIBLE);

        // Glide receives either the stored PNG bytes or a placeholder resource id.
        Object icon = hasIcon ? conversation.getLargeIcon() : Integer.valueOf(R.drawable.hm_empty_photo_bg_result);

        Glide.with(getContext())
                .load(icon)
                .into(binding.icon);

        setSendButtonVisibility(false);
        binding.edittext.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                setSendButtonVisibility(s.length() > 0);
            }
        });
        binding.send.setOnClickListener(v -> {
            String answer = binding.edittext.getText().toString();
            // An inline reply works only while a handle is cached for this uid; otherwise the user
            // is offered a share to the source app.
            NotificationListener.SmartReply smartReply = NotificationListener.smartReplies.get(conversation.uid);
            if (smartReply != null) {
                smartReply.sendReply(getContext(), answer);
            } else {
                // The conversation package must map to an AppList entry, because the dialog title
                // reads its display name.
                AppList app = AppList.fromPackage(conversation.getPackageName());

                new AlertDialog.Builder(getContext()).setTitle(app.getDisplayName(getContext()))
                        .setMessage(R.string.chat_answer_with_share_text)
                        .setPositiveButton(R.string.chat_answer_with_share_yes, (dialogInterface, i) -> {

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            // The share is limited to the source package. A missing target or any
                            // other failure is ignored.
                            shareIntent.setPackage(conversation.getPackageName());
                            shareIntent.putExtra(Intent.EXTRA_TEXT, answer);
                            try {
                                startActivity(shareIntent);
                            } catch (Throwable e) {
                            }
                        })
                        .setNegativeButton(R.string.chat_answer_with_share_no, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .create().show();
            }

            // The field is cleared at once, but the answer was copied above, so the dialog still
            // shares it.
            binding.edittext.setText("");
        });

        getHiddenMessengerActivity().checkVisOfBtnDialog.observe(getViewLifecycleOwner(),
                visible -> {
                    // True shows the dialog button and hides the top-bar progress; false does the
                    // reverse.
                    binding.btnDialog.setVisibility(visible ? View.VISIBLE : View.GONE);
                    binding.progressTopBar.setVisibility(visible ? View.GONE : View.VISIBLE);
                });
        //Глобальная проверка модели
        checkRemoteModel();
        binding.btnDialog.setOnClickListener(v -> {
            openTranslateDialog();
        });

        binding.btnCamera.setOnClickListener(v -> {
            startCamera();
        });

        return root;
    }

    private void checkRemoteModel() {
        if (getHiddenMessengerActivity() == null)
            return;
        getHiddenMessengerActivity().checkModelDownloaded();
    }


    private void setSendButtonVisibility(boolean visibility) {
        binding.send.setEnabled(visibility);
        binding.send.setAlpha(visibility ? 1f : .7f);

    }

    private void openTranslateDialog() {
        if (getActivity() != null && !isRemoving()) {
            TranslateDialog dialog = TranslateDialog.newInstance();
            dialog.setListener(this);
            dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onItemTranslate(String text, ChatAdapter.TranslationCallback callback) {
        if (TrackerPrefs.getInstance(getActivity()).isDialogOpened()) {
            if (!AdUtils.canProceed(getHiddenMessengerActivity()))
                return;
            getHiddenMessengerActivity().translate(text, callback);
            getHiddenMessengerActivity().setCheckVisOfBtnDialog(false);
        } else openTranslateDialog();
    }

    /**
     * Acts as a toggle: a second tap while the preview is running unbinds it and hides the view.
     */
    void startCamera() {
        if (cameraWorking) {
            cameraWorking = false;
            if (cameraProvider != null) cameraProvider.unbindAll();
            updateCameraView();
            return;
        }
        PermissionUtils.runWithPermission(getActivity(), () -> {
            // Without a camera device (as under Robolectric) the stand-in camera shows its frame.
            if (!hasCameraDevice()) {
                if (standInCamera == null) standInCamera = new StandInCamera();
                standInCamera.showPreview(binding.camView);
                cameraWorking = true;
                updateCameraView();
                return;
            }
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getActivity());
            cameraProviderFuture.addListener(() -> {
                        if (binding == null) return;
                        try {
                            cameraProvider = cameraProviderFuture.get();
                            Preview preview = new Preview.Builder()
                                    .build();
                            preview.setSurfaceProvider(binding.camView.getSurfaceProvider());
                            cameraProvider.unbindAll();
                            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                            // The preview is bound to the fragment's view, so it is unbound when
                            // the view is destroyed.
                            cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview);
                            cameraWorking = true;
                            updateCameraView();
                        } catch (ExecutionException e) {
                            e.printStackTrace();

                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    }
                    , ContextCompat.getMainExecutor(getActivity()));
        }, Manifest.permission.CAMERA);
    }

    private boolean hasCameraDevice() {
        CameraManager manager = ContextCompat.getSystemService(requireContext(), CameraManager.class);
        try {
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void updateCameraView() {
        binding.camView.setVisibility(cameraWorking ? View.VISIBLE : View.GONE);
        binding.bg.setVisibility(cameraWorking ? View.GONE : View.VISIBLE);
        binding.btnCamera.setImageResource(!cameraWorking ? R.drawable.um_translate_camera_off : R.drawable.um_translate_camera_on);
    }

    private HiddenMessengerActivity getHiddenMessengerActivity() {
        return (HiddenMessengerActivity) getActivity();
    }

    @Override
    public void startDownload() {
        if (getHiddenMessengerActivity() == null)
            return;
        getHiddenMessengerActivity().prepareDownloadModel();
        Toast.makeText(getActivity(), R.string.hm_wait_for, Toast.LENGTH_SHORT).show();
        getHiddenMessengerActivity().setCheckVisOfBtnDialog(false);
    }
}
