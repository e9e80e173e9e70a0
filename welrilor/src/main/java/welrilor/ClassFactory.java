/*
 * Creates the COM object behind IWelriLor through com4j, using one static factory method.
 */
package welrilor;

import com4j.COM4J;

/** Factory to create objects */
public abstract class ClassFactory {
	private ClassFactory(){} // instanciation interdite
	
    public static welrilor.IWelriLor createWelriLor() {
        return COM4J.createInstance(welrilor.IWelriLor.class, "{4B216BE5-5D5D-476B-BB7D-1373BC3D31E8}");
    }
}
