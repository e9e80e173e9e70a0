/*
 * Stand-in for com4j's Holder, which carries an out parameter of a COM method.
 */
package com4j;

public final class Holder<T> {
    public T value;
}
