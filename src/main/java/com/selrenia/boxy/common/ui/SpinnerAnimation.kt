package com.selrenia.boxy.common.ui

import android.view.animation.Animation
import android.view.animation.RotateAnimation

/**
 * Endless spinner animation turning five times around the view's center in each cycle
 */
class SpinnerAnimation : RotateAnimation(
    0f, 1800f,
    Animation.RELATIVE_TO_SELF, 0.5f,
    Animation.RELATIVE_TO_SELF, 0.5f) {

    /**
     * 1800° in 3500 ms is five turns, 700 ms each. The first spin waits 500 ms.
     */
    init {
        duration = 3500
        repeatCount = Animation.INFINITE
        startOffset = 500
    }
}
