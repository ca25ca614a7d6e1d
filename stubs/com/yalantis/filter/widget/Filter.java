// Stand-in for Yalantis Filter's Filter widget: a header with the selected items' texts (or
// noSelectedItemText) and an arrow; a tap on it expands or collapses the row of chips the adapter
// makes. Chips toggled tell the listener at once; collapsing tells it the whole selection.
package com.yalantis.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.filter.adapter.FilterAdapter;
import com.yalantis.filter.listener.FilterListener;
import com.yalantis.filter.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class Filter<T extends FilterModel> extends LinearLayout {
    private final TextView summary;
    private final TextView arrow;
    private final HorizontalScrollView chipRow;
    private final LinearLayout chips;
    private final List<FilterItem> items = new ArrayList<>();
    private FilterAdapter<T> adapter;
    private FilterListener<T> listener;
    private String noSelectedItemText = "";
    private boolean replaceArrowByText;
    private String textToReplaceArrow = "";
    private boolean expanded;

    public Filter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        summary = new TextView(context);
        arrow = new TextView(context);
        header.addView(summary, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(arrow);
        header.setOnClickListener(view -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        chipRow = new HorizontalScrollView(context);
        chips = new LinearLayout(context);
        chipRow.addView(chips);
        chipRow.setVisibility(GONE);
        addView(chipRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        updateHeader();
    }

    public FilterAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(FilterAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setListener(FilterListener<T> listener) {
        this.listener = listener;
    }

    public String getNoSelectedItemText() {
        return noSelectedItemText;
    }

    public void setNoSelectedItemText(String text) {
        noSelectedItemText = text;
        updateHeader();
    }

    public boolean getReplaceArrowByText() {
        return replaceArrowByText;
    }

    public void setReplaceArrowByText(boolean replace) {
        replaceArrowByText = replace;
        updateHeader();
    }

    public String getTextToReplaceArrow() {
        return textToReplaceArrow;
    }

    public void setTextToReplaceArrow(String text) {
        textToReplaceArrow = text;
        updateHeader();
    }

    /** Makes a chip for each of the adapter's items. */
    public void build() {
        chips.removeAllViews();
        items.clear();
        List<T> models = adapter.getItems();
        for (int i = 0; i < models.size(); i++) {
            FilterItem item = adapter.createView(i, models.get(i));
            item.filter = this;
            items.add(item);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 8, 8, 8);
            chips.addView(item, params);
        }
        updateHeader();
    }

    public void expand() {
        expanded = true;
        chipRow.setVisibility(VISIBLE);
        updateHeader();
    }

    public void collapse() {
        expanded = false;
        chipRow.setVisibility(GONE);
        updateHeader();
        if (listener == null) return;
        ArrayList<T> selected = selected();
        if (selected.isEmpty()) {
            listener.onNothingSelected();
        } else {
            listener.onFiltersSelected(selected);
        }
    }

    public void deselectAll() {
        for (FilterItem item : items) {
            if (item.checked) item.deselect();
        }
    }

    public void onItemSelected(FilterItem item) {
        item.setChecked(true);
        updateHeader();
        if (listener != null) listener.onFilterSelected(modelOf(item));
    }

    void onItemDeselected(FilterItem item) {
        item.setChecked(false);
        updateHeader();
        if (listener != null) listener.onFilterDeselected(modelOf(item));
    }

    private T modelOf(FilterItem item) {
        return adapter.getItems().get(items.indexOf(item));
    }

    private ArrayList<T> selected() {
        ArrayList<T> selected = new ArrayList<>();
        for (FilterItem item : items) {
            if (item.checked) selected.add(modelOf(item));
        }
        return selected;
    }

    private void updateHeader() {
        StringBuilder text = new StringBuilder();
        for (FilterItem item : items) {
            if (!item.checked) continue;
            if (text.length() > 0) text.append(", ");
            text.append(item.getText());
        }
        summary.setText(text.length() > 0 ? text : noSelectedItemText);
        arrow.setText(expanded ? (replaceArrowByText ? textToReplaceArrow : "\u25B2") : "\u25BC");
    }
}
