/*
 * Stand-in for com4j's COM4J. The real library loads a Windows DLL and asks COM's class registry
 * for the component; on other systems the implementation that a module registers for the
 * interface through java.util.ServiceLoader takes the registry's place.
 */
package com4j;

import java.util.ServiceLoader;

public abstract class COM4J {
    private COM4J() {}

    public static <T extends Com4jObject> T createInstance(Class<T> primaryInterface, String clsid) {
        return ServiceLoader.load(primaryInterface).findFirst().orElseThrow(
                () -> new IllegalStateException("Class not registered: " + clsid));
    }
}
