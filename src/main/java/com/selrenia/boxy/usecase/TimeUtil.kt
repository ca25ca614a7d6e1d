/*
 * Converts wall-clock and LocalDateTime values to fractional seconds on one shared scale.
 */
package com.selrenia.boxy.usecase

import com.selrenia.boxy.common.toEpochSecond
import org.threeten.bp.LocalDateTime

/**
 * For example, 1,000,000,001,500 ms gives 1.5.
 */
fun now(): Double = System.currentTimeMillis().toSeconds()

/**
 * The date is truncated to whole seconds, and additionalMillis then restores sub-second order.
 */
fun timestampOf(localDateTime: LocalDateTime, additionalMillis: Long): Double =
    (localDateTime.toEpochSecond() * 1000 + additionalMillis).toSeconds()

// Seconds counted from a fixed offset of 10^12 milliseconds
private fun Long.toSeconds() = (this - 1000000000000L) / 1000.0
