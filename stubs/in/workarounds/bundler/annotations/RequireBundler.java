// Stand-in for in.workarounds.bundler.annotations.RequireBundler of the Bundler library (not served on Maven Central).
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen, fragment or service for which a *Bundler class and the Bundler entry points exist.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RequireBundler {
}
