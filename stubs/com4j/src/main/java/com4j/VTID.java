/*
 * Stand-in for com4j's VTID annotation: the vtable slot of a COM method.
 */
package com4j;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface VTID {
    int value();
}
