/*
 * Marks a ListView field for injection, naming its id and its header and footer layouts.
 */
package com.alvolor.korean.injectview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ListViewId {
    int lvid() default 0;

    int[] headerView() default {};

    int[] footerView() default {};
}
