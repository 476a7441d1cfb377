// Stand-in for in.workarounds.bundler.annotations.RequireBuilder of the Bundler library (not served on Maven Central).
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen for which only a builder of its arguments is generated.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RequireBuilder {
}
