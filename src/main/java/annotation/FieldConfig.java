package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Per-field settings of the JSON serializer (FieldInfo): the date/number format used for the
 * value, and other names accepted for it when reading.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface FieldConfig {
    String format() default "";

    String[] alternateNames() default {};
}
