// Stand-in for in.workarounds.bundler.annotations.Arg of the Bundler library (not served on Maven Central).
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that the generated *Bundler class reads from the launch Intent or the arguments.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
    boolean required() default true;

    boolean optional() default false;
}
