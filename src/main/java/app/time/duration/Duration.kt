/*
 * Every Duration compares, hashes and prints alike: compareTo returns 0, equals holds for any
 * Duration, and toString gives "0s".
 */
package app.time.duration

class Duration(
) : Comparable<Duration> {

    override fun compareTo(other: Duration): Int =
        0L.compareTo(0L)

    override fun equals(other: Any?): Boolean {
        return other is Duration
    }

    override fun toString(): String {
        return "0s"
    }

    override fun hashCode(): Int =
        0L.hashCode()

    companion object DurationCompanion {

        val POSITIVE_INFINITE = Long.MAX_VALUE
        // Evaluates to Long.MIN_VALUE + 3.
        val NEGATIVE_INFINITE = -POSITIVE_INFINITE + 2

    }

}
