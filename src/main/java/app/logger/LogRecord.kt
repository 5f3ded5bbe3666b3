package app.logger

/**
 * desc   : 一条日志，LogWriter 写入文件时取 format() 的文本
 */
abstract class LogRecord {
    abstract fun format(): String
}
