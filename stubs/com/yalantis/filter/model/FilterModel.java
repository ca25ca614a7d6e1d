// Stand-in for Yalantis Filter's FilterModel: an item the filter shows by its text.
package com.yalantis.filter.model;

public interface FilterModel {
    String getText();
}
