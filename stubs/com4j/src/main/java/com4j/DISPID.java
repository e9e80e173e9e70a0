/*
 * Stand-in for com4j's DISPID annotation: the dispatch ID of a COM event method.
 */
package com4j;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DISPID {
    int value();
}
