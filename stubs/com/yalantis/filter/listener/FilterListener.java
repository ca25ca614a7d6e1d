// Stand-in for Yalantis Filter's FilterListener: told of each item toggled, and of the whole
// selection when the filter collapses.
package com.yalantis.filter.listener;

import java.util.ArrayList;

public interface FilterListener<T> {
    void onFiltersSelected(ArrayList<T> filters);

    void onNothingSelected();

    void onFilterSelected(T item);

    void onFilterDeselected(T item);
}
