/*
 * Animates a view's rotation between 0 and -180 degrees over 400 ms on each toggle, and tracks the
 * current side in expanded. Each toggle cancels any running animation, starts from the view's
 * current angle and calls the matching callback at once, without waiting for the animation to end.
 */
package com.selrenia.boxy.common.ui

import android.animation.ObjectAnimator
import android.view.View

class RotationToggler(private val targetView: View) {

    private var animator: ObjectAnimator? = null

    private var expanded = false

    /**
     * The animation stops and the view stays at whatever angle it reached, and the next toggle
     * heads for -180.
     */
    fun reset() {
        animator?.cancel()
        expanded = false
    }

    fun toggle(onRotateIn: () -> Unit, onRotateOut: () -> Unit) {
        if (expanded) {
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(targetView, "rotation", targetView.rotation, 0f).apply {
                duration = 400
                start()
            }

            onRotateIn()
            expanded = false
        } else {
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(targetView, "rotation", targetView.rotation, -180f).apply {
                duration = 400
                start()
            }

            onRotateOut()
            expanded = true
        }
    }
}
