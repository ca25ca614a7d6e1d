/*
 * Converts epoch seconds to a LocalDateTime read at UTC with zero nanoseconds, and holds a
 * formatter built from the shared TIME_FORMAT pattern.
 */
package com.selrenia.boxy.common

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

object LocalDateTimeConverter {

    private val formatter = DateTimeFormatter.ofPattern(TIME_FORMAT)

    /**
     * Example: 60 gives 1970-01-01T00:01, and 3600 gives 1970-01-01T01:00.
     */
    fun toLocalDateTime(epochSecond: Long): LocalDateTime {
        return LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneOffset.UTC)
    }
}
