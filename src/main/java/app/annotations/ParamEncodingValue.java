/*
 * Declares a runtime-retained parameter annotation with two optional strings: encoding defaulting
 * to "binary" and value defaulting to the empty string.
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
public @interface ParamEncodingValue {
    String encoding() default "binary";

    String value() default "";
}
