/*
 * Marks methods with an EventBus thread mode, kept at runtime so the annotation can be read by
 * reflection.
 */
package subscriber;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface EventSubscribe {
    // Annotated methods that omit threadMode report POSTING.
    ThreadMode threadMode() default ThreadMode.POSTING;
}
