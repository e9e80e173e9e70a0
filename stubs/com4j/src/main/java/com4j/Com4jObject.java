/*
 * Stand-in for com4j's Com4jObject, the base of every COM interface binding.
 */
package com4j;

public interface Com4jObject {
    /** Registers receiver for the events of eventInterface. */
    <T> void advise(Class<T> eventInterface, T receiver);
}
