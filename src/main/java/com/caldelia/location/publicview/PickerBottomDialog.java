/*
 * A dialog at the bottom of the screen, as wide as the screen, listing items under a title to pick
 * one. The list is musicAdapter; callers set its item click listener (after show is fine) and
 * dismiss the dialog themselves once a row is picked. The close button and a tap outside dismiss
 * it without a choice.
 */
package com.caldelia.location.publicview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.adapter.TextRowsAdapter;
import com.caldelia.location.R;

import java.util.List;

public class PickerBottomDialog<T> extends Dialog {

    public TextRowsAdapter<T> musicAdapter;

    private RecyclerView recyclerView;

    public PickerBottomDialog(Context context, String title, TextRowsAdapter<T> adapter) {
        super(context, R.style.BottomListDialog);
        setContentView(R.layout.dialog_picker_bottom);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) findViewById(R.id.picker_title)).setText(title);
        recyclerView = (RecyclerView) findViewById(R.id.picker_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        musicAdapter = adapter;
        recyclerView.setAdapter(musicAdapter);
        findViewById(R.id.picker_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Lists the given items and marks the row at choicePosition (-1 marks none), scrolling to it.
     * Positions reported to the listener index this same list.
     */
    public void setData(List<T> data, int choicePosition) {
        musicAdapter.setData(data, choicePosition);
        if (choicePosition >= 0) {
            recyclerView.scrollToPosition(choicePosition);
        }
    }
}
