/*
 * Declares a verify check that takes one boolean and is restricted to library and subclass use.
 */
package app.compat;

import androidx.annotation.RestrictTo;

public interface CompatCheck extends CompatBase {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean verify(boolean z);
}
