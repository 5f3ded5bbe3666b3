/*
 * Zero-argument function type; as a fun interface it can be created from a lambda.
 */
package functions

fun interface NullaryFunction<out R> : Function<R> {
    operator fun invoke(): R
}
