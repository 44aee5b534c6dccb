/*
 * Implements Fractal binding for a component whose client interfaces are backed by interceptors:
 * binding sets the interceptor's delegate, and unbinding clears it. Each change is also pushed to
 * '/sca-content-controller' through setReferenceValue or unsetReferenceValue, so content instances
 * see the reference. Binding builds that reference through 'sca-component-controller', which must
 * therefore be present. Interface names and signatures come from the component's ComponentType.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;

import org.oasisopen.sca.ComponentContext;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * The binding controller: binds the client interfaces (the SCA references) of
 * the component. A bound server interface becomes the delegate of the client
 * interface's interceptor, and the content receives a service reference on the
 * client interface.
 */
public class SCAEasyBindingControllerImpl implements BindingController, Controller {

    private Component fcComp;

    public void initFcController(InitializationContext ic) {
        fcComp = (Component) ic.interfaces.get("component");
    }

    public String[] listFc() {
        List<String> names = new ArrayList<String>();
        for (InterfaceType t : ((ComponentType) fcComp.getFcType()).getFcInterfaceTypes()) {
            // Only client interface types are listed, in declaration order; server interfaces are
            // not bindable here.
            if (t.isFcClientItf()) {
                names.add(t.getFcItfName());
            }
        }
        return names.toArray(new String[0]);
    }

    public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
        // The delegate is the bound server interface, or null when the reference is unbound.
        return clientInterceptor(clientItfName).getFcItfDelegate();
    }

    public void bindFc(String clientItfName, Object serverItf)
        throws NoSuchInterfaceException, IllegalBindingException {
        Interceptor interceptor = clientInterceptor(clientItfName);
        Class<?> signature = signatureOf(clientItfName);
        // The type check runs before anything changes, so a rejected server leaves the earlier
        // binding in place.
        if (!signature.isInstance(serverItf)) {
            throw new IllegalBindingException(
                "The server interface does not implement " + signature.getName());
        }
        interceptor.setFcItfDelegate(serverItf);
        // The content receives a reference on the client interface rather than on serverItf, built
        // after the delegate has been set.
        contentController().setReferenceValue(clientItfName,
            componentContext().getServiceReference(signature, clientItfName));
    }

    public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
        clientInterceptor(clientItfName).setFcItfDelegate(null);
        contentController().unsetReferenceValue(clientItfName);
    }

    /** The interceptor behind a client interface. */
    private Interceptor clientInterceptor(String name) throws NoSuchInterfaceException {
        InterfaceType type = ((ComponentType) fcComp.getFcType()).getFcInterfaceType(name);
        // A server interface name is reported as NoSuchInterfaceException just like an unknown
        // name, which getFcInterfaceType throws itself.
        if (!type.isFcClientItf()) {
            throw new NoSuchInterfaceException(name);
        }
        return (Interceptor) ((ComponentInterface) fcComp.getFcInterface(name)).getFcItfImpl();
    }

    private Class<?> signatureOf(String name) throws NoSuchInterfaceException, IllegalBindingException {
        String signature = ((ComponentType) fcComp.getFcType()).getFcInterfaceType(name).getFcItfSignature();
        try {
            // Class.forName with one argument loads through this class's own loader, so the
            // signature class must be visible to it.
            return Class.forName(signature);
        } catch (ClassNotFoundException e) {
            throw new IllegalBindingException("No such interface class: " + signature);
        }
    }

    private SCAExtendedContentController contentController() throws NoSuchInterfaceException {
        return (SCAExtendedContentController) fcComp.getFcInterface("/sca-content-controller");
    }

    private ComponentContext componentContext() throws NoSuchInterfaceException {
        return (ComponentContext) fcComp.getFcInterface("sca-component-controller");
    }
}
