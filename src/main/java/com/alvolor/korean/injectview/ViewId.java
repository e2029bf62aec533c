/*
 * Marks a View field for injection; a value of 0 means the field's name is used.
 */
package com.alvolor.korean.injectview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewId {
    int value() default 0;
}
