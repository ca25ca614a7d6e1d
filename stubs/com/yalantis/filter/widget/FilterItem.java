// Stand-in for Yalantis Filter's FilterItem: a rounded chip that is checked or not; a tap toggles
// it. Checked, it takes the checked colours and shows its icon.
package com.yalantis.filter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class FilterItem extends TextView {
    Filter<?> filter;
    boolean checked;
    private int strokeColor = Color.GRAY;
    private int textColor = Color.BLACK;
    private int checkedTextColor = Color.WHITE;
    private int color = Color.WHITE;
    private int checkedColor = Color.GRAY;
    private int cancelIcon;

    public FilterItem(Context context) {
        super(context);
        int padding = dp(8);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(padding);
        setOnClickListener(view -> {
            if (checked) {
                deselect();
            } else {
                select();
            }
        });
        update();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        update();
    }

    /**
     * Unlike TextView's own setTextColor, which recolours the text at once, this only stores the
     * unchecked colour; a checked chip keeps showing its checked text colour until it is
     * unchecked.
     */
    @Override
    public void setTextColor(int color) {
        textColor = color;
        update();
    }

    public void setCheckedTextColor(int color) {
        checkedTextColor = color;
        update();
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    public void setCheckedColor(int color) {
        checkedColor = color;
        update();
    }

    public void setCancelIcon(int drawableRes) {
        cancelIcon = drawableRes;
        update();
    }

    /** Checks the chip; once the chip is in a Filter, the Filter and its listener are told. */
    public void select() {
        if (filter != null) {
            filter.onItemSelected(this);
        } else {
            setChecked(true);
        }
    }

    public void deselect() {
        if (filter != null) {
            filter.onItemDeselected(this);
        } else {
            setChecked(false);
        }
    }

    void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    private void update() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(checked ? checkedColor : color);
        background.setStroke(dp(1), strokeColor);
        setBackground(background);
        super.setTextColor(checked ? checkedTextColor : textColor);
        setCompoundDrawablesWithIntrinsicBounds(checked ? cancelIcon : 0, 0, 0, 0);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
