package common

/**
 * The CSJ ad SDK's holder: a splash node refers to it before it asks TTAdSdk for the ad manager,
 * which app.sdkinit.AdSdkInitializer has set up at start.
 */
object AdSdkHolder
