package tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * One tutorial page per entry of pageLayoutIds: each entry is the raw (Lottie) animation that the
 * page plays.
 */
public class TutorialPagerAdapter extends PagerAdapter {
    public int[] pageLayoutIds = new int[0];

    @Override
    public int getCount() {
        return pageLayoutIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LottieAnimationView page = new LottieAnimationView(container.getContext());
        page.setAnimation(pageLayoutIds[position]);
        page.setRepeatCount(LottieDrawable.INFINITE);
        page.playAnimation();
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
