/*
 * Mutable holder for the writer's currently open log track.
 */
package app.logger

/**
 * desc   : 日志文件Holder
 */
class LogFileHandle {

    var track: Any? = null

    override fun toString(): String {
        return super.toString()
    }

}
