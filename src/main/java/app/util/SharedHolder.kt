/*
 * Holds a single process-wide mutable list of untyped objects.
 */
package app.util

object SharedHolder {
    val items = ArrayList<Any>()
}
