/*
 * Holds one shared, reassignable Preset, built with argument 1.
 */
package app.config;

import app.base.Preset;

public final class Defaults {
    public static Preset shared = new Preset(1);
}
