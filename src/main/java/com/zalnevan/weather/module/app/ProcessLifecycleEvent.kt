/*
 * Lists six lifecycle stages in callback order, from create to destroy.
 */
package com.zalnevan.weather.module.app

enum class ProcessLifecycleEvent {

    ON_CREATE,

    ON_START,

    ON_RESUME,

    ON_PAUSE,

    ON_STOP,

    ON_DESTROY

}
