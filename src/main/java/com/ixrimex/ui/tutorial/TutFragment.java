package com.ixrimex.ui.tutorial;

import tutorial.PageAdvanceRunnable;
import tutorial.TutorialPagerAdapter;

import preferences.PreferencesProvider;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixrimex.R;

import viewbinding.TutFragmentBinding;

import pager.PageChangeListener;

import toggles.CheckedChangeListener;
import clicks.ButtonClickListener;
import views.ViewBinder;

/**
 * Tutorial pager whose button stays disabled and dimmed for a fixed delay on every page before
 * PageAdvanceRunnable runs.
 */
public class TutFragment extends Fragment implements PageChangeListener {
    public PreferencesProvider preferences;
    public TutFragmentBinding binding;
    public int currentPage = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onPageScrolled(float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {
        // Page 0 shows "next" and later pages show "ok". A runnable still pending from an earlier
        // page is cancelled, so the button unlocks 3000 ms after the last change.
        currentPage = position;
        binding.button.setText(position == 0 ? R.string.next : R.string.ok);
        binding.button.setEnabled(false);
        binding.button.setAlpha(0.5f);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new PageAdvanceRunnable(this, 0), 3000L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tut_fragment, container, false);

        // missingId always holds the id currently being checked, in the order button,
        // dots_indicator, check_box, pager, so the exception names the first view missing. The dots
        // indicator is checked but not kept in the binding.
        int missingId = R.id.button;
        Button button = (Button) ViewBinder.findView(R.id.button, view);
        if (button != null) {
            missingId = R.id.dots_indicator;
            if (((LinearLayoutCompat) ViewBinder.findView(R.id.dots_indicator, view)) != null) {
                missingId = R.id.check_box;
                CheckBox checkBox = (CheckBox) ViewBinder.findView(R.id.check_box, view);
                if (checkBox != null) {
                    missingId = R.id.pager;
                    ViewPager viewPager = (ViewPager) ViewBinder.findView(R.id.pager, view);
                    if (viewPager != null) {
                        this.binding = new TutFragmentBinding((ConstraintLayout) view, button, checkBox, viewPager);

                        this.preferences = PreferencesProvider.from(getActivity());
                        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter();
                        // One layout entry per tutorial page; two pages here.
                        tutorialPagerAdapter.pageLayoutIds = new int[]{R.raw.hm_tutorial_1, R.raw.hm_tutorial_2};
                        this.binding.pager.setAdapter(tutorialPagerAdapter);
                        return this.binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Leaving the view always stores hm_tut_status as true, whatever the check box shows.
        // preferences is assigned only in onCreateView, so this relies on the view having been
        // created.
        this.preferences.prefs.edit().putBoolean("hm_tut_status", true).apply();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.checkBox.setChecked(preferences.prefs.getBoolean("hm_tut_status", false));
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        binding.pager.addOnPageChangeListener(this);

        binding.button.setOnClickListener(new ButtonClickListener(this, 8));

        // The first page gets the same 3000 ms delayed PageAdvanceRunnable that onPageSelected
        // posts for later pages.
        handler.postDelayed(new PageAdvanceRunnable(this, 0), 3000L);
    }
}
