/*
 * Wraps a NullaryFunction as a daemon Task that runs it on each execute.
 */
package app.task

import functions.NullaryFunction

class InvokeTask(private val action: NullaryFunction<*>, name: String) : Task(name, true) {

    override fun execute(): Long {
        action.invoke()
        return -1L
    }

}
