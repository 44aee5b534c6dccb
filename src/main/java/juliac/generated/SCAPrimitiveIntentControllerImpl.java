/*
 * Attaches, lists and detaches intent handlers on the Tinfi interceptors behind a component's
 * business interfaces. businessInterfaces picks these by name, and each call reaches an
 * interceptor through the interface's getFcItfImpl. The add variants narrow the target to all
 * business interfaces, those an InterfaceFilter accepts, single methods an InterfaceMethodFilter
 * accepts, one named interface or one method of it; the annotation variant builds a method filter
 * over the content class. Named lookups search business interfaces only, so a name such as
 * 'name-controller' gives NoSuchInterfaceException.
 */
package juliac.generated;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.InterfaceFilter;
import org.ow2.frascati.tinfi.api.InterfaceMethodFilter;
import org.ow2.frascati.tinfi.api.control.SCAContentController;
import org.ow2.frascati.tinfi.api.control.SCAIntentController;

/**
 * The intent controller: adds, lists and removes intent handlers on the
 * interceptors of the business interfaces of the component.
 */
public class SCAPrimitiveIntentControllerImpl implements SCAIntentController, Controller {

    private Component fcComp;

    public void initFcController(InitializationContext ic) {
        fcComp = (Component) ic.interfaces.get("component");
    }

    public void addFcIntentHandler(IntentHandler handler) {
        for (Interface itf : businessInterfaces()) {
            // Client interfaces get the handler too, since the selection goes by name only.
            interceptorOf(itf).addIntentHandler(handler);
        }
    }

    public void addFcIntentHandler(IntentHandler handler, InterfaceFilter filter) {
        for (Interface itf : businessInterfaces()) {
            if (filter.accept(itf)) {
                interceptorOf(itf).addIntentHandler(handler);
            }
        }
    }

    public void addFcIntentHandler(IntentHandler handler, InterfaceMethodFilter filter) {
        try {
            for (Interface itf : businessInterfaces()) {
                TinfiComponentInterceptor<?> interceptor = interceptorOf(itf);
                // Handlers are added per method, for each method the interceptor reports and the
                // filter accepts; a NoSuchMethodException from the interceptor becomes
                // TinfiRuntimeException.
                for (Method m : interceptor.getMethods()) {
                    if (filter.accept(itf, m)) {
                        interceptor.addIntentHandler(handler, m);
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            throw new TinfiRuntimeException(e);
        }
    }

    public void addFcIntentHandler(IntentHandler handler, String itfName) throws NoSuchInterfaceException {
        interceptorOf(itfName).addIntentHandler(handler);
    }

    public void addFcIntentHandler(IntentHandler handler, String itfName, Method method)
        throws NoSuchInterfaceException, NoSuchMethodException {
        interceptorOf(itfName).addIntentHandler(handler, method);
    }

    /**
     * Adds the handler on the business server methods whose content-class
     * method, or content class, carries the annotation with that value.
     */
    public <T extends Annotation> void addFcIntentHandler(IntentHandler handler, Class<T> annotation,
        String value) {
        final Class<?> content;
        try {
            // The content class is read from '/sca-content-controller' at the time of the call; a
            // component without it gets TinfiRuntimeException.
            content = ((SCAContentController) fcComp.getFcInterface("/sca-content-controller")).getFcContentClass();
        } catch (NoSuchInterfaceException e) {
            throw new TinfiRuntimeException(e);
        }
        addFcIntentHandler(handler, (InterfaceMethodFilter) (itf, m) ->
            !((InterfaceType) itf.getFcItfType()).isFcClientItf() && carries(content, m, annotation, value));
    }

    public List<IntentHandler> listFcIntentHandler(String itfName) throws NoSuchInterfaceException {
        return interceptorOf(itfName).listIntentHandler();
    }

    public List<IntentHandler> listFcIntentHandler(String itfName, Method method)
        throws NoSuchInterfaceException, NoSuchMethodException {
        return interceptorOf(itfName).listIntentHandler(method);
    }

    public void removeFcIntentHandler(IntentHandler handler) {
        for (Interface itf : businessInterfaces()) {
            interceptorOf(itf).removeIntentHandler(handler);
        }
    }

    public void removeFcIntentHandler(IntentHandler handler, String itfName) throws NoSuchInterfaceException {
        interceptorOf(itfName).removeIntentHandler(handler);
    }

    public void removeFcIntentHandler(IntentHandler handler, String itfName, Method method)
        throws NoSuchInterfaceException, NoSuchMethodException {
        interceptorOf(itfName).removeIntentHandler(handler, method);
    }

    /** The interfaces that are not 'component', do not end with '-controller' and do not start with '/'. */
    private List<Interface> businessInterfaces() {
        List<Interface> itfs = new ArrayList<Interface>();
        for (Object o : fcComp.getFcInterfaces()) {
            String name = ((Interface) o).getFcItfName();
            // Example: 'service' is kept, while 'component', 'name-controller' and
            // '/sca-content-controller' are dropped; order follows getFcInterfaces.
            if (!name.equals("component") && !name.endsWith("-controller") && !name.startsWith("/")) {
                itfs.add((Interface) o);
            }
        }
        return itfs;
    }

    private TinfiComponentInterceptor<?> interceptorOf(String itfName) throws NoSuchInterfaceException {
        for (Interface itf : businessInterfaces()) {
            if (itf.getFcItfName().equals(itfName)) {
                return interceptorOf(itf);
            }
        }
        throw new NoSuchInterfaceException(itfName);
    }

    private static TinfiComponentInterceptor<?> interceptorOf(Interface itf) {
        // Each business interface must be a ComponentInterface whose implementation object is a
        // TinfiComponentInterceptor; anything else fails with ClassCastException.
        return (TinfiComponentInterceptor<?>) ((ComponentInterface) itf).getFcItfImpl();
    }

    /** Whether the content-class method, or the content class, carries the annotation with that value. */
    private static boolean carries(Class<?> content, Method m, Class<? extends Annotation> annotation, String value) {
        try {
            // The method is looked up among the content class's public methods, inherited ones
            // included, by name and parameter types. Because this check comes first, a missing
            // method gives TinfiRuntimeException even when the class carries the annotation.
            return carries(content.getMethod(m.getName(), m.getParameterTypes()), annotation, value)
                || carries(content, annotation, value);
        } catch (ReflectiveOperationException e) {
            throw new TinfiRuntimeException(e);
        }
    }

    /** Whether the element carries the annotation with that value (or with that value among its values). */
    private static boolean carries(AnnotatedElement element, Class<? extends Annotation> annotation, String value)
        throws ReflectiveOperationException {
        Annotation a = element.getAnnotation(annotation);
        if (a == null) {
            return false;
        }
        // The annotation's 'value' member is read reflectively. An array is searched element by
        // element, so {"a", "b"} matches "b", while a single value must equal the string; an
        // annotation without 'value' gives NoSuchMethodException.
        Object v = annotation.getMethod("value").invoke(a);
        return Arrays.asList(v instanceof Object[] ? (Object[]) v : new Object[] {v}).contains(value);
    }
}
