// Stand-in for Yalantis Filter's FilterAdapter: the items, and a chip made for each of them.
package com.yalantis.filter.adapter;

import com.yalantis.filter.model.FilterModel;
import com.yalantis.filter.widget.FilterItem;

import java.util.List;

public abstract class FilterAdapter<T extends FilterModel> {
    private final List<T> items;

    public FilterAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public abstract FilterItem createView(int position, T item);
}
