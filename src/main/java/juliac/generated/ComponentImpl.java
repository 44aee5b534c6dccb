/*
 * Holds the component's type and its name-to-interface map, both taken from the initialization
 * context, and answers Fractal lookups from them. initFcController must run before any getter,
 * since until then both fields are null.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * The component controller: the type and the interfaces of the component.
 */
public class ComponentImpl implements Component, Controller {

    private Type type;

    private Map<String, Object> interfaces;

    @SuppressWarnings("unchecked")
    public void initFcController(InitializationContext ic) {
        type = ic.type;
        interfaces = ic.interfaces;
    }

    public Type getFcType() {
        return type;
    }

    /** The external interfaces, control ones whose names start with '/' left out. */
    public Object[] getFcInterfaces() {
        // Names beginning with '/' are left out, so "/sca-content-controller" is not listed here,
        // though getFcInterface still returns it.
        List<Object> external = new ArrayList<Object>();
        for (Map.Entry<String, Object> e : interfaces.entrySet()) {
            if (!e.getKey().startsWith("/")) {
                external.add(e.getValue());
            }
        }
        return external.toArray();
    }

    public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
        Object itf = interfaces.get(interfaceName);
        // Every map entry can be reached by name, '/' ones included; a missing name gives
        // NoSuchInterfaceException, never null.
        if (itf == null) {
            throw new NoSuchInterfaceException(interfaceName);
        }
        return itf;
    }
}
