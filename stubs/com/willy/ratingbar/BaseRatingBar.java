/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar), which Maven Central does not serve: a row of
 * five stars; tapping a star sets the rating to its number and reports it as from the user.
 * Only the members the app calls, written from those calls.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int COLOR_FILLED = Color.rgb(0xFF, 0xB3, 0x00);
    private static final int COLOR_EMPTY = Color.rgb(0xB0, 0xBE, 0xC5);

    private float rating = 0f;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            star.setGravity(Gravity.CENTER);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            star.setPadding(pad, 0, pad, 0);
            star.setContentDescription(String.valueOf(stars));
            star.setOnClickListener(v -> setRating(stars, true));
            addView(star);
        }
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Private in this stub, so the rating can only change through a star tap and always arrives as
     * a whole number from 1 to 5; in SimpleRatingBar, setRating is public and app code can call
     * it.
     */
    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        updateStars();
        if (listener != null) {
            listener.onRatingChange(this, this.rating, fromUser);
        }
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? COLOR_FILLED : COLOR_EMPTY);
        }
    }
}
