// Stand-in for in.workarounds.bundler.annotations.Required of the Bundler library (not served on Maven Central).
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells whether an {@link Arg} must be given to the generated builder.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Required {
    boolean value() default true;
}
