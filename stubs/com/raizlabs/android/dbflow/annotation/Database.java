// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core), not served: the @Database annotation.
// Kept at run time so that the stand-in's database definition reads the name and version from it.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    String name() default "";

    int version();
}
