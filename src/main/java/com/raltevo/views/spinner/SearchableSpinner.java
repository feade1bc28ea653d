/*
 * Replaces the spinner's own drop-down with a search dialog. Construction makes the spinner its
 * own touch listener. When a finger lifts and an adapter is set, showSearchDialog copies the
 * adapter's items as strings into a ListView under an EditText. The list is filtered as the text
 * changes, and a click selects the spinner position that holds the clicked text, then closes the
 * dialog.
 */
package com.raltevo.views.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.raltevo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that opens a searchable list instead of its drop-down: a tap (its ACTION_UP) shows a
 * dialog with a search field over the adapter's items, and the item picked there is selected.
 */
public class SearchableSpinner extends AppCompatSpinner implements View.OnTouchListener {

    public SearchableSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Registering itself as touch listener routes every touch to onTouch before the spinner's
        // own handling.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the lift opens the dialog, so a single tap opens one dialog rather than one per
        // touch event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && getAdapter() != null) {
            showSearchDialog();
        }
        // Every touch is consumed, so while the view is enabled the spinner's default press
        // handling, including its own drop-down, does not run. With no adapter a tap does nothing.
        return true;
    }

    private void showSearchDialog() {
        final Context context = getContext();
        final SpinnerAdapter adapter = getAdapter();
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items become their String.valueOf text, so a null item shows as "null". The list is
            // rebuilt on each open, so adapter changes appear the next time.
            items.add(String.valueOf(adapter.getItem(i)));
        }

        final EditText search = new EditText(context);
        search.setHint(R.string.tr_search);
        search.setSingleLine(true);
        final ListView list = new ListView(context);
        final ArrayAdapter<String> listAdapter =
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        list.setAdapter(listAdapter);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.tr_select_lng)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // ArrayAdapter's filter runs off the UI thread and keeps rows whose text, or a
                // space-separated word of it, starts with the query, ignoring case. An empty query
                // shows every row again.
                listAdapter.getFilter().filter(s);
            }
        });
        list.setOnItemClickListener((parent, itemView, position, id) -> {
            // position counts rows of the filtered list, so the text is looked up in the full
            // list. Example: with English, French and German and the query "ge", only German is
            // left at row 0; indexOf gives 2 and the spinner selects 2. If two items share a text,
            // the first one is selected.
            int index = items.indexOf(listAdapter.getItem(position));
            if (index >= 0) {
                setSelection(index);
            }
            // The dialog closes after any click, even if no index was found.
            dialog.dismiss();
        });
        dialog.show();
    }
}
