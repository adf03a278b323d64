/*
 * Declares a runtime-retained parameter annotation with a required string value and a boolean
 * encoded element that is false by default.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParamFlagValue {
    boolean encoded() default false;

    String value();
}
