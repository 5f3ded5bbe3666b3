package module

import com.bumptech.glide.module.AppGlideModule

/**
 * Base of the app's Glide configuration.
 */
abstract class BaseGlideModule : AppGlideModule()
