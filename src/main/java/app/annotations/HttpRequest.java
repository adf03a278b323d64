/*
 * Declares a runtime-retained method annotation with a required method string, a path defaulting
 * to the empty string, and hasBody defaulting false.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HttpRequest {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
