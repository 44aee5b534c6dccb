/*
 * Answers the SCA ComponentContext API for one component by looking up its Fractal interfaces by
 * name: the name-controller for the URI, client interfaces for references, server interfaces for
 * self references, the sca-property-controller for properties and '/sca-content-controller' for
 * the request context. Every lookup goes through itf, so an unknown interface name becomes
 * IllegalArgumentException. Service references are built by reference, which prefers a class named
 * after the business interface with the suffix "FcSR".
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.oasisopen.sca.ComponentContext;
import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.api.control.SCAPropertyController;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * The SCA component context of the component: its references, services,
 * properties and request context.
 */
public class SCAComponentControllerImpl implements ComponentContext, Controller {

    private Component fcComp;

    public void initFcController(InitializationContext ic) {
        fcComp = (Component) ic.interfaces.get("component");
    }

    public String getURI() {
        // The URI is the component's Fractal name as the name-controller reports it.
        return ((NameController) itf("name-controller")).getFcName();
    }

    /** The client interface of a reference of type B. */
    public <B> B getService(Class<B> businessInterface, String referenceName) {
        Object proxy = itf(referenceName);
        // The interface must be a client one, that is a reference, and implement B; a server
        // interface of the right type is refused.
        if (!((InterfaceType) ((Interface) proxy).getFcItfType()).isFcClientItf()
            || !businessInterface.isInstance(proxy)) {
            throw new IllegalArgumentException(referenceName + " is no reference of type " + businessInterface.getName());
        }
        return businessInterface.cast(proxy);
    }

    public <B> ServiceReference<B> getServiceReference(Class<B> businessInterface, String referenceName) {
        // The reference wraps the component's own client interface, not the server it is bound to.
        return reference(businessInterface, getService(businessInterface, referenceName));
    }

    public <B> Collection<B> getServices(Class<B> businessInterface, String referenceName) {
        List<B> services = new ArrayList<B>();
        // A reference has at most one target here, so the collection is empty when unbound and
        // holds one element when bound.
        if (isBound(referenceName)) {
            services.add(getService(businessInterface, referenceName));
        }
        return services;
    }

    public <B> Collection<ServiceReference<B>> getServiceReferences(Class<B> businessInterface,
        String referenceName) {
        List<ServiceReference<B>> references = new ArrayList<ServiceReference<B>>();
        if (isBound(referenceName)) {
            references.add(getServiceReference(businessInterface, referenceName));
        }
        return references;
    }

    /** A reference on the first server interface of this component that implements B. */
    public <B> ServiceReference<B> createSelfReference(Class<B> businessInterface) {
        // Interface types are searched in the order the component type declares them, client types
        // skipped, so with two services implementing B the first declared wins.
        for (InterfaceType t : ((ComponentType) fcComp.getFcType()).getFcInterfaceTypes()) {
            Object proxy = itf(t.getFcItfName());
            if (!t.isFcClientItf() && businessInterface.isInstance(proxy)) {
                return reference(businessInterface, businessInterface.cast(proxy));
            }
        }
        throw new IllegalArgumentException("No service of type " + businessInterface.getName());
    }

    public <B> ServiceReference<B> createSelfReference(Class<B> businessInterface, String serviceName) {
        Object proxy = itf(serviceName);
        if (!businessInterface.isInstance(proxy)) {
            throw new IllegalArgumentException(serviceName + " is no service of type " + businessInterface.getName());
        }
        return reference(businessInterface, businessInterface.cast(proxy));
    }

    public <B> B getProperty(Class<B> type, String propertyName) {
        SCAPropertyController properties = (SCAPropertyController) itf("sca-property-controller");
        Object value = properties.getValue(propertyName);
        // An undeclared property fails, as does a value not of the type; a declared property whose
        // value is null passes the check and yields null.
        if (!properties.isDeclared(propertyName) || value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException("No property " + propertyName + " of type " + type.getName());
        }
        return type.cast(value);
    }

    /** The target itself when it is a reference, else a reference on it for its interface's signature. */
    @SuppressWarnings("unchecked")
    public <B> ServiceReference<B> cast(B target) {
        // A target that is already a ServiceReference is returned unchanged.
        if (target instanceof ServiceReference) {
            return (ServiceReference<B>) target;
        }
        if (!(target instanceof Interface)) {
            throw new IllegalArgumentException("Not a component interface: " + target);
        }
        // The class is loaded by name from the interface type's signature; a signature that cannot
        // be loaded gives IllegalArgumentException.
        String signature = ((InterfaceType) ((Interface) target).getFcItfType()).getFcItfSignature();
        try {
            return reference((Class<B>) Class.forName(signature), target);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RequestContext getRequestContext() {
        return ((SCAExtendedContentController) itf("/sca-content-controller")).getRequestContext();
    }

    /** An instance of the generated {@code <B>FcSR} class, or a plain ServiceReferenceImpl where there is none. */
    @SuppressWarnings("unchecked")
    static <B> ServiceReference<B> reference(Class<B> businessInterface, B service) {
        try {
            // For business interface com.x.Foo the class looked up is com.x.FooFcSR, loaded and
            // initialized through Foo's own class loader and built through its (Class, Foo)
            // constructor.
            Class<?> sr = Class.forName(businessInterface.getName() + "FcSR", true, businessInterface.getClassLoader());
            return (ServiceReference<B>) sr.getConstructor(Class.class, businessInterface)
                .newInstance(businessInterface, service);
        } catch (ClassNotFoundException e) {
            // A missing generated class is the normal fallback case; any other reflective failure,
            // such as no matching constructor, is turned into IllegalArgumentException.
            return new ServiceReferenceImpl<B>(businessInterface, service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private boolean isBound(String referenceName) {
        try {
            // A reference counts as bound when the binding-controller reports a non-null target
            // for it.
            return ((BindingController) itf("binding-controller")).lookupFc(referenceName) != null;
        } catch (NoSuchInterfaceException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Object itf(String name) {
        try {
            return fcComp.getFcInterface(name);
        } catch (NoSuchInterfaceException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
