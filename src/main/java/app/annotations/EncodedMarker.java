/*
 * Declares a runtime-retained parameter annotation with a single boolean element, encoded,
 * defaulting to false when not written out.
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
public @interface EncodedMarker {
    boolean encoded() default false;
}
