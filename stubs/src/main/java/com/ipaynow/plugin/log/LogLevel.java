// Stand-in for the ipaynow payment plugin's log level (that SDK is not served); AppUtils.logWithCaller names it.
package com.ipaynow.plugin.log;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
}
