/*
 * Declares a runtime-retained parameter annotation pairing a required string value with a boolean
 * encoded element that defaults to false.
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
public @interface EncodedNamedParam {
    boolean encoded() default false;

    String value();
}
