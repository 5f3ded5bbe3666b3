/*
 * Contract for startup work that is initialised, receives named events and is released.
 */
package startup

import android.app.Application
import app.util.AppUtils

interface StartupTask {

    fun init2()

    fun handleEvent(event: String)

    fun release()

    class ApplicationHolder {
        companion object {
            /**
             * Gives tasks the Application held by AppUtils.
             */
            fun getApplication(): Application = AppUtils.application
        }
    }

}
