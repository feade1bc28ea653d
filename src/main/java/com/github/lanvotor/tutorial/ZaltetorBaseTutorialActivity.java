package com.github.lanvotor.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.lanvotor.R;
import com.github.lanvotor.helper.RemoteConfig;
import com.github.lanvotor.inters.ZalteTorInters;

import java.util.List;

import nativead.BaseNativeAd;

/**
 * Tutorial screen: the pages of getTutorials() in a pager; Next goes one page further, and on the
 * last page shows the tutorial interstitial, then opens getNextClass(). While the interstitial has
 * not answered, a TimeoutTimer holds the last page's Next back (at most TIMEOUT_MILLIS).
 * Written in Java so that Kotlin callers reach the screen's views as properties (activity.pager).
 */
public abstract class ZaltetorBaseTutorialActivity<B extends ViewBinding> extends AppCompatActivity {

    public enum DialogType { COUNTDOWN, Z }

    private static final long TIMEOUT_MILLIS = 5000L;

    protected B binding;

    /** Set when the timer has run out (or ended early because the interstitial answered). */
    public boolean isTimeout = false;

    /** Set when the interstitial has answered, with or without an ad. */
    public boolean hasResponse = false;

    @Nullable
    public ZalteTorInters tutorialInters;

    private TutorialBaseAdapter adapter;

    private TimeoutTimer timeoutTimer;

    private boolean finishing = false;

    protected abstract B initUI();

    protected abstract TutorialBaseAdapter tutorialAdapter(Context context, List<DesignParams.TutParams> list);

    protected abstract void onNextPage(int position);

    public abstract TextView getNextButton();

    public abstract LinearLayout getNativeLarge();

    public abstract LinearLayout getBottomBanner();

    public abstract ViewPager getPager();

    @Nullable
    public abstract View getDots();

    public abstract View getLoadingAnimView();

    public abstract View getAnimationRootView();

    public abstract DialogType getDialogType();

    protected abstract List<DesignParams.TutParams> getTutorials();

    @Nullable
    protected abstract ZalteTorInters loadInters();

    protected abstract Class<? extends AppCompatActivity> getNextClass();

    @Nullable
    protected abstract BaseNativeAd loadNative();

    protected RemoteConfig getZalteTorHelper() {
        return RemoteConfig.Companion.getInstance(this);
    }

    /**
     * Colour resource of the titles and the progress bar's end.
     */
    @ColorRes
    public int getMainColor() {
        return R.color.zaltetor_tutorial_main_color;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initUI();
        setContentView(binding.getRoot());

        adapter = tutorialAdapter(this, getTutorials());
        getPager().setAdapter(adapter);
        getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onNextPage(position);
                updateNextButton();
            }
        });
        getNextButton().setOnClickListener(v -> onNextClicked());

        tutorialInters = loadInters();
        if (tutorialInters != null) {
            tutorialInters.setOnResponseListener(loaded -> {
                hasResponse = true;
                return kotlin.Unit.INSTANCE;
            });
        }

        BaseNativeAd nativeAd = loadNative();
        if (nativeAd != null) {
            nativeAd.refresh(this, getNativeLarge());
        }

        boolean intersEnabled = getZalteTorHelper().getBoolean("tutorial_inters_enabled");
        timeoutTimer = new TimeoutTimer(TIMEOUT_MILLIS, this, intersEnabled, adapter);
        timeoutTimer.start();
        updateNextButton();
    }

    @Override
    protected void onDestroy() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }

    private boolean isLastPage() {
        return getPager().getCurrentItem() >= adapter.getCount() - 1;
    }

    /**
     * Next reads "Next" before the last page and "Start" on it; on the last page of a COUNTDOWN
     * tutorial the timer writes the seconds left until it has run out.
     */
    public void updateNextButton() {
        boolean last = isLastPage();
        if (last && !isTimeout && getDialogType() == DialogType.COUNTDOWN) {
            return;
        }
        getNextButton().setText(last ? R.string.z_tutorial_start : R.string.z_tutorial_next);
    }

    private void onNextClicked() {
        if (!isLastPage()) {
            getPager().setCurrentItem(getPager().getCurrentItem() + 1, true);
            return;
        }
        // The last page waits for the interstitial's answer or the timeout.
        if (!isTimeout || finishing) {
            return;
        }
        finishing = true;
        getLoadingAnimView().setVisibility(View.VISIBLE);
        Runnable next = () -> {
            startActivity(new Intent(this, getNextClass()));
            finish();
        };
        if (tutorialInters != null) {
            tutorialInters.show(next, null);
        } else {
            next.run();
        }
    }
}
