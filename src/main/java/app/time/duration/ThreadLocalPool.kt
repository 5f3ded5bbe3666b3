/*
 * Object exposing DEFAULT_INDEX as 0; its initializer builds four ThreadLocal StringBuilder
 * holders.
 */
package app.time.duration

object ThreadLocalPool {

    const val DEFAULT_INDEX = 0

    init {
        Array<ThreadLocal<StringBuilder>>(4) { ThreadLocal() }
    }

}
