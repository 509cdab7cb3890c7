/*
 * Converts a time count between DurationUnit values through TimeUnit, truncating and saturating at
 * Long limits.
 */
package time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object TimeConversion {

    @JvmStatic
    fun convert(time: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(time, sourceUnit.toTimeUnit())
    }
}
