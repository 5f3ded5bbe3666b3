/*
 * Five-input function type whose operator invoke takes no arguments and returns Any?.
 */
package functions

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R> {
    operator fun invoke(): Any?
}
