/*
 * Records the composites a component has been added to, appending on addedToFc and dropping on
 * removedFromFc, with every method synchronized on this object.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * The super controller: the composites that hold the component.
 */
public class SuperControllerImpl implements SuperControllerNotifier, Controller {

    private final List<Component> superComponents = new ArrayList<Component>();

    public void initFcController(InitializationContext ic) {
    }

    public synchronized Component[] getFcSuperComponents() {
        // Returns a fresh array, so callers can iterate without holding the lock.
        return superComponents.toArray(new Component[0]);
    }

    public synchronized void addedToFc(Component parent) {
        superComponents.add(parent);
    }

    public synchronized void removedFromFc(Component parent) {
        // Removes only the first equal entry, so a parent added twice stays listed once.
        superComponents.remove(parent);
    }
}
