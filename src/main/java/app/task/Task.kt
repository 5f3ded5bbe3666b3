/*
 * Base for named units of work; subclasses implement execute, and toString always yields the name.
 */
package app.task

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(val name: String, val daemon: Boolean) {

    var owner: TaskQueue? = null

    var lastTime = -1L

    abstract fun execute(): Long

    final override fun toString(): String {
        return name
    }

}
