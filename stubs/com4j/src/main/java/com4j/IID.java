/*
 * Stand-in for com4j's IID annotation: the GUID of a COM interface.
 */
package com4j;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IID {
    String value();
}
