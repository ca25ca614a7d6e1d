/*
 * Holds the HH:mm pattern and turns a LocalDateTime back into epoch seconds at UTC.
 */
package com.selrenia.boxy.common

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

val TIME_FORMAT = "HH:mm"

fun LocalDateTime.toEpochSecond() = this.toEpochSecond(ZoneOffset.UTC)
