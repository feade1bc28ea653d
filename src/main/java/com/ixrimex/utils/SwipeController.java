package com.ixrimex.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrimex.ui.home.SwipeCallback;

/**
 * Lets a row be swiped away to either side and reports it to the callback. While a row moves, the
 * side it uncovers is painted in red (onDraw, called from an item decoration, draws it beneath
 * the rows).
 */
public class SwipeController extends ItemTouchHelper.Callback {
    private final SwipeCallback callback;
    private final Paint paint = new Paint();
    private ButtonsState buttonShowedState = ButtonsState.GONE;
    private RectF uncovered;

    public SwipeController(SwipeCallback callback) {
        this.callback = callback;
        paint.setColor(Color.parseColor("#E53935"));
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        buttonShowedState = ButtonsState.GONE;
        uncovered = null;
        int position = viewHolder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) callback.onSwiped(position);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View item = viewHolder.itemView;
            if (dX > 0) {
                buttonShowedState = ButtonsState.LEFT_VISIBLE;
                uncovered = new RectF(item.getLeft(), item.getTop(), item.getLeft() + dX, item.getBottom());
            } else if (dX < 0) {
                buttonShowedState = ButtonsState.RIGHT_VISIBLE;
                uncovered = new RectF(item.getRight() + dX, item.getTop(), item.getRight(), item.getBottom());
            } else {
                buttonShowedState = ButtonsState.GONE;
                uncovered = null;
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        buttonShowedState = ButtonsState.GONE;
        uncovered = null;
    }

    public void onDraw(Canvas c) {
        if (buttonShowedState != ButtonsState.GONE && uncovered != null) {
            c.drawRect(uncovered, paint);
        }
    }
}
