package juliac.generated;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;
import org.oasisopen.sca.annotation.Reference;
import org.oasisopen.sca.annotation.Scope;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.fraclet.extensions.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.control.ContentInstantiationException;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * The SCA content controller: makes the content instances, one for a
 * {@code @Scope("COMPOSITE")} content class, else one per call, and hands
 * them the references, properties and controllers of the component.
 */
public class SCAContentControllerImpl implements SCAExtendedContentController,
    org.objectweb.fractal.julia.Controller {

    private Component fcComp;

    private Class<?> contentClass;

    /** The one instance: of a COMPOSITE scoped content class, or set by setFcContent. */
    private Object instance;

    /** The instances in use, which a new reference or property value reaches too. */
    private final List<Object> instances = new ArrayList<Object>();

    private final Map<String, ServiceReference<?>> references = new HashMap<String, ServiceReference<?>>();

    private final Map<String, Object> properties = new HashMap<String, Object>();

    private final ThreadLocal<RequestContext> requestContext = new ThreadLocal<RequestContext>();

    public void initFcController(InitializationContext ic) {
        fcComp = (Component) ic.interfaces.get("component");
        contentClass = (Class<?>) ic.content;
    }

    public Class<?> getFcContentClass() {
        return contentClass;
    }

    public synchronized void setFcContentClass(Class<?> contentClass) {
        this.contentClass = contentClass;
        // The next getFcContent makes an instance of the new class. Earlier instances stay in
        // instances and still receive injections.
        instance = null;
    }

    public synchronized Object getFcContent() throws ContentInstantiationException {
        // A COMPOSITE scoped instance, or content set by setFcContent, is handed out again. Any
        // other class gets a new instance on each call.
        if (instance != null) {
            return instance;
        }
        Object content;
        try {
            // The content class needs a public no-argument constructor.
            content = contentClass.getConstructor().newInstance();
            // References go in before properties, so a property setter already sees its
            // references. Controllers are injected last.
            for (Map.Entry<String, ServiceReference<?>> e : references.entrySet()) {
                inject(content, e.getKey(), e.getValue().getService(), true);
            }
            for (Map.Entry<String, Object> e : properties.entrySet()) {
                inject(content, e.getKey(), e.getValue(), false);
            }
            injectControllers(content);
        } catch (Exception e) {
            throw new ContentInstantiationException(e);
        }
        // Recorded so that later property and reference changes reach this instance too. It leaves
        // the list only through releaseFcContent or setFcContent.
        instances.add(content);
        Scope scope = contentClass.getAnnotation(Scope.class);
        // The match is exact, so "composite" still gives one instance per call.
        if (scope != null && "COMPOSITE".equals(scope.value())) {
            instance = content;
        }
        return content;
    }

    public synchronized void setFcContent(Object content) {
        // The old single instance stops receiving injections, and the new one starts.
        instances.remove(instance);
        instance = content;
        instances.add(content);
    }

    public synchronized void releaseFcContent(Object content, boolean isEndMethod) {
        // The single instance is never released. isEndMethod is not read.
        if (content != instance) {
            instances.remove(content);
        }
    }

    public void setRequestContext(RequestContext rc) {
        // Thread-local, so each thread sees only the context it set itself. Nothing here clears
        // it.
        requestContext.set(rc);
    }

    public RequestContext getRequestContext() {
        return requestContext.get();
    }

    public synchronized void setPropertyValue(String name, Object value) {
        properties.put(name, value);
        injectAll(name, value, false);
    }

    public synchronized void setReferenceValue(String name, ServiceReference<?> value) {
        references.put(name, value);
        // Fields and setters receive getService() of the reference, not the reference object.
        injectAll(name, value.getService(), true);
    }

    public synchronized void unsetReferenceValue(String name) {
        references.remove(name);
        // Every live instance's matching field or setter is handed null.
        injectAll(name, null, true);
    }

    private void injectAll(String name, Object value, boolean isReference) {
        try {
            for (Object content : instances) {
                // An instance with no matching field or setter is left unchanged.
                inject(content, name, value, isReference);
            }
        } catch (ReflectiveOperationException e) {
            throw new TinfiRuntimeException(e);
        }
    }

    /**
     * Hands a value to a content instance: a reference goes first to the field
     * annotated {@code @Reference} with that name, a property first to its
     * setter; each falls back on the other way.
     */
    private static void inject(Object content, String name, Object value, boolean isReference)
        throws ReflectiveOperationException {
        // The first matching field in fieldsOf order wins, and subclass fields come first. A field
        // matches when its name, or a non-empty @Reference name, equals name and its annotation
        // fits the kind.
        Field field = null;
        for (Field f : fieldsOf(content.getClass())) {
            Reference ref = f.getAnnotation(Reference.class);
            String fieldName = ref == null || ref.name().isEmpty() ? f.getName() : ref.name();
            if (field == null && fieldName.equals(name) && (ref != null) == isReference) {
                field = f;
            }
        }
        Method setter = setterOf(content.getClass(), name);
        // A property always prefers its setter. A reference uses a setter only when no @Reference
        // field matches. With neither, the value is dropped silently.
        if (setter != null && (field == null || !isReference)) {
            setter.invoke(content, value);
        } else if (field != null) {
            // This lets private fields be set too.
            field.setAccessible(true);
            field.set(content, value);
        }
    }

    /** Each field annotated with fraclet's {@code @Controller} gets the component's interface of that name. */
    private void injectControllers(Object content) throws Exception {
        for (Field f : fieldsOf(content.getClass())) {
            Controller controller = f.getAnnotation(Controller.class);
            if (controller != null) {
                f.setAccessible(true);
                // A missing interface throws and makes getFcContent fail.
                f.set(content, fcComp.getFcInterface(controller.name()));
            }
        }
    }

    /** The public one-argument setter of a property, or null. */
    static Method setterOf(Class<?> c, String name) {
        // For example, "message" gives "setMessage". An empty name throws
        // StringIndexOutOfBoundsException.
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        // getMethods includes inherited public methods in no fixed order. Among several
        // one-argument overloads, any one may be picked.
        for (Method m : c.getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                return m;
            }
        }
        return null;
    }

    /** The fields of a class and of its super classes. */
    static List<Field> fieldsOf(Class<?> c) {
        List<Field> fields = new ArrayList<Field>();
        // Walks up to Object, putting subclass fields before superclass fields.
        for (; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                fields.add(f);
            }
        }
        return fields;
    }
}
