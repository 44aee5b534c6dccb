/*
 * Keeps a composite's sub-component list and its internal interfaces, after initFcController has
 * captured the owning component and the internal interface map. Adding or removing a sub-component
 * first changes the list and then tells that sub-component's super-controller, so each child
 * learns its parent. The add, remove and list methods are synchronized, so these steps run under
 * one lock against each other.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * The content controller of a composite: its sub-components and internal interfaces.
 */
public class ContentControllerImpl implements ContentController, Controller {

    private Component fcComp;

    private Map<?, ?> internalInterfaces;

    private final List<Component> subComponents = new ArrayList<Component>();

    public void initFcController(InitializationContext ic) {
        // The owning component is what addedToFc and removedFromFc receive, and what a
        // sub-component may not equal.
        fcComp = (Component) ic.interfaces.get("component");
        internalInterfaces = ic.internalInterfaces;
    }

    public Object[] getFcInternalInterfaces() {
        return internalInterfaces.values().toArray();
    }

    public Object getFcInternalInterface(String interfaceName) throws NoSuchInterfaceException {
        Object itf = internalInterfaces.get(interfaceName);
        if (itf == null) {
            throw new NoSuchInterfaceException(interfaceName);
        }
        return itf;
    }

    public synchronized Component[] getFcSubComponents() {
        return subComponents.toArray(new Component[0]);
    }

    public synchronized void addFcSubComponent(Component subComponent) throws IllegalContentException {
        // A component cannot contain itself, and duplicates are rejected, so each component
        // appears at most once in the list.
        if (fcComp.equals(subComponent) || subComponents.contains(subComponent)) {
            throw new IllegalContentException("Cannot add the component itself or one already in it");
        }
        // The super-controller is fetched before the list changes, so a sub-component without one
        // raises IllegalContentException and leaves the list untouched.
        SuperControllerNotifier superController = superControllerOf(subComponent);
        subComponents.add(subComponent);
        superController.addedToFc(fcComp);
    }

    public synchronized void removeFcSubComponent(Component subComponent) throws IllegalContentException {
        if (!subComponents.contains(subComponent)) {
            throw new IllegalContentException("Not a sub-component of this component");
        }
        // Same order as in add: a missing super-controller fails before the sub-component leaves
        // the list.
        SuperControllerNotifier superController = superControllerOf(subComponent);
        subComponents.remove(subComponent);
        superController.removedFromFc(fcComp);
    }

    private static SuperControllerNotifier superControllerOf(Component c) throws IllegalContentException {
        try {
            return (SuperControllerNotifier) c.getFcInterface("super-controller");
        } catch (NoSuchInterfaceException e) {
            throw new IllegalContentException("No super-controller: " + e.getMessage());
        }
    }
}
