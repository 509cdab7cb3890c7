package time

object TimeConversion {

    @JvmStatic
    fun convert(time: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
        // The target unit is the receiver, so time is read in sourceUnit.
        return targetUnit.timeUnit.convert(time, sourceUnit.timeUnit)
    }
}
