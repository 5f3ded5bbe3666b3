/*
 * Declares a two-argument function type that can be called with call syntax through operator
 * invoke.
 */
package functions

interface BinaryFunction<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
