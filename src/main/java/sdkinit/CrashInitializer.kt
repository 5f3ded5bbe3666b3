package sdkinit

import app.logger.Logger
import startup.StartupTask

/** Logs any uncaught exception before the previous handler ends the process. */
class CrashInitializer : StartupTask {

    override fun init2() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            Logger.errorWithThrowable("Crash", error)
            previous?.uncaughtException(thread, error)
        }
    }

    override fun handleEvent(event: String) {}

    override fun release() {}
}
