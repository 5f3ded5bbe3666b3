package launch

/**
 * This process's launch: set by the splash when it saw a new install or an upgrade.
 */
object AppLaunchState {

    /** True when this launch is a new install or an upgrade. */
    var splashFlag = false

    /** When that launch was seen, in ms. */
    var splashTime = 0L
}
