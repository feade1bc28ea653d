/*
 * Shows a dialog with two spinners for choosing a source and a target language, plus a download
 * button. loadSpinner, called from onCreateView once the binding exists, fills both spinners with
 * the same language names and preselects the indices stored in LanguagePrefs. Spinner selections
 * only update fields. The button writes them back to LanguagePrefs, notifies the optional
 * DownloadListener, then dismisses the dialog.
 */
package com.ixrimex.ui.chat.alert;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import languages.LanguageItems;
import prefs.LanguagePrefs;

import com.ixrimex.databinding.HmDialogTranslateBinding;
import com.ixrimex.utils.TrackerPrefs;

public class TranslateDialog extends DialogFragment {

    /**
     * Index picked in the source spinner during this showing; -1 means no pick yet, so the stored
     * value is kept on download.
     */
    private int srcIndex = -1;
    private int targetIndex = -1;

    private HmDialogTranslateBinding binding;

    /**
     * Must run after binding is inflated, since every step goes through it.
     */
    private void loadSpinner() {

        // Without an activity nothing is filled or wired, so the button gets no click listener.
        if(getActivity() ==null)
            return;

        TrackerPrefs trackerPrefs = TrackerPrefs.getInstance(getActivity());

        LanguagePrefs languagePrefs = LanguagePrefs.getInstance(getActivity());

        // Records through TrackerPrefs that the dialog was opened, before the lists are filled.
        trackerPrefs.setDialogOpened(true);

        binding.srcSpinner.setItems(LanguageItems.getLanguageNames(getActivity()));
        binding.targetSpinner.setItems(LanguageItems.getLanguageNames(getActivity()));

        binding.srcSpinner.selectItemByIndex(languagePrefs.getSrcIndex());
        binding.targetSpinner.selectItemByIndex(languagePrefs.getTargetIndex());

        binding.srcSpinner.setOnSpinnerItemSelectedListener((oldIndex,oldItem,newIndex,newItem)->{
            srcIndex = newIndex;
        });
        binding.targetSpinner.setOnSpinnerItemSelectedListener((oldIndex,oldItem,newIndex,newItem)->{
            targetIndex = newIndex;
        });

        // Saving happens before the listener call, so startDownload already sees the new indices
        // in LanguagePrefs.
        binding.btnDownload.setOnClickListener(view -> {

            // keep the stored choice when the user did not pick a new one
            languagePrefs.setSrcIndex(srcIndex==-1?languagePrefs.getSrcIndex():srcIndex);
            languagePrefs.setTargetIndex(targetIndex==-1?languagePrefs.getTargetIndex():targetIndex);

            if (listener != null){
                listener.startDownload();
            }

            dismiss();
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = HmDialogTranslateBinding.inflate(inflater, container, false);

        loadSpinner();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // A fully transparent colour, so only the layout's own background shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static TranslateDialog newInstance() {
        return new TranslateDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Optional; when null, the button only saves the choice and closes.
     */
    private DownloadListener listener;

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }


    public interface DownloadListener {
        void startDownload();
    }


}
