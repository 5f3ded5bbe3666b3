/*
 * Swaps the arguments to invert compareTo order; reversed() returns NaturalOrder, so reversing
 * twice round-trips.
 */
package util.order

object ReverseOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
