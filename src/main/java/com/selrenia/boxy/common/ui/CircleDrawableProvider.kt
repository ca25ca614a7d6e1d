package com.selrenia.boxy.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.selrenia.boxy.R

/**
 * A name shorter than three characters counts 0 for its third one. For example, "abc" gives
 * (3 + 99) % 7 = 4, which is yellow.
 */
fun getCircleDrawable(ctx: Context, name: String): Drawable? {
    // the same name always maps to the same circle colour
    val checkSum = (name.length + (name.getOrNull(2)?.toInt() ?: 0)) % 7
    val resId: Int = when (checkSum) {
        1 -> R.drawable.circle_green
        2 -> R.drawable.circle_red
        3 -> R.drawable.circle_orange
        4 -> R.drawable.circle_yellow
        5 -> R.drawable.circle_purple
        6 -> R.drawable.circle_teal
        else -> R.drawable.circle_blue
    }

    return ContextCompat.getDrawable(ctx, resId)
}
