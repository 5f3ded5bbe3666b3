/*
 * One-argument function type whose operator invoke takes p1 and returns R.
 */
package functions

interface UnaryFunction<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
