package app.task

abstract class Task(val name: String, val daemon: Boolean) {

    var owner: PrefsWriter? = null

    var lastTime = -1L

    abstract fun execute(): Long

    /**
     * Final, so every subclass prints as its name alone.
     */
    final override fun toString(): String {
        return name
    }

}
