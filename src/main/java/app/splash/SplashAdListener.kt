package app.splash

/** Told once the splash ads are over: shown and closed, skipped, failed or switched off. */
interface SplashAdListener {
    fun onSplashAdComplete()
}
