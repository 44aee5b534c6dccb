/*
 * Keeps the component's life cycle state in fcState and, for a composite, carries start and stop
 * down to the sub-components listed by its content-controller before changing its own state. A
 * component without a content-controller is treated as having no sub-components. fcActivated
 * always returns true and fcInactivated does nothing, so no coordination step refuses or delays a
 * change.
 */
package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.util.Fractal;

/**
 * The life cycle controller. The generated interceptors read {@link #fcState}
 * (0 stopped, 1 stopping, 2 started) and count the calls in progress in
 * {@link #fcInvocationCounter}; calls are never held back, so a stopped
 * component still answers and can start itself.
 */
public class SCALifeCycleControllerImpl implements LifeCycleCoordinator, Controller {

    public int fcState;

    public int fcInvocationCounter;

    private Component fcComp;

    public void initFcController(InitializationContext ic) {
        fcComp = (Component) ic.interfaces.get("component");
    }

    public void incrementFcInvocationCounter() {
        fcInvocationCounter++;
    }

    public void decrementFcInvocationCounter() {
        fcInvocationCounter--;
    }

    public String getFcState() {
        // The stopping state 1 reports STOPPED, as does 0; only 2 reports STARTED.
        return fcState == 2 ? STARTED : STOPPED;
    }

    public void startFc() throws IllegalLifeCycleException {
        // Sub-components start before this one, and the first failure ends the loop and leaves
        // this component's own state as it was.
        for (Component sub : subComponents()) {
            lifeCycleControllerOf(sub).startFc();
        }
        setFcStarted();
    }

    public void stopFc() throws IllegalLifeCycleException {
        for (Component sub : subComponents()) {
            lifeCycleControllerOf(sub).stopFc();
        }
        setFcStopped();
    }

    public synchronized boolean setFcStarted() {
        // Returns false when already started, so a repeated start changes nothing and the caller
        // can tell whether the state really moved.
        if (fcState == 2) {
            return false;
        }
        fcState = 2;
        return true;
    }

    public synchronized void setFcStopping(LifeCycleCoordinator caller) {
        fcState = 1;
    }

    public synchronized boolean setFcStopped() {
        // Mirrors setFcStarted: false means already stopped, while state 1 or 2 moves to 0.
        if (fcState == 0) {
            return false;
        }
        fcState = 0;
        return true;
    }

    public boolean fcActivated(LifeCycleCoordinator component) {
        return true;
    }

    public void fcInactivated(LifeCycleCoordinator component) {
    }

    /** The sub-components when the component has a content-controller, else none. */
    private Component[] subComponents() {
        try {
            return ((ContentController) fcComp.getFcInterface("content-controller")).getFcSubComponents();
        } catch (NoSuchInterfaceException e) {
            return new Component[0];
        }
    }

    private static LifeCycleController lifeCycleControllerOf(Component c)
        throws IllegalLifeCycleException {
        try {
            // Fractal.getLifeCycleController looks up the 'lifecycle-controller' interface; if it
            // is absent, IllegalLifeCycleException is thrown.
            return Fractal.getLifeCycleController(c);
        } catch (NoSuchInterfaceException e) {
            throw new IllegalLifeCycleException("No lifecycle-controller: " + e.getMessage());
        }
    }
}
