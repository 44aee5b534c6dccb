/*
 * Exposes a LifeCycleCoordinator as a Fractal component interface by forwarding each lifecycle and
 * coordination call to a delegate kept in the impl field. The delegate is stored by setFcItfImpl
 * and returned by getFcItfImpl, and it is the only state this wrapper holds. Each forwarding
 * method checks the delegate first and throws a NullPointerException with a binding message when
 * none is set, so setFcItfImpl must run before any lifecycle call. Arguments, return values and
 * IllegalLifeCycleException pass through unchanged.
 */
package org.objectweb.fractal.julia.control.lifecycle;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal component interface wrapping a LifeCycleCoordinator implementation.
 */
public class LifeCycleCoordinatorFcItf
        extends BasicComponentInterface
        implements LifeCycleCoordinator
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private LifeCycleCoordinator impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public LifeCycleCoordinatorFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public LifeCycleCoordinatorFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // The impl field is written only by setFcItfImpl, never directly by this constructor, so
        // forwarding works only once that setter has stored a delegate.
        super(owner, fcItfName, fcItfType, fcIsInternal, fcItfImpl);
    }
    
    
// ----------------------------------------------------------------------------
// Implementation of the Fractal Interface interface.
// ----------------------------------------------------------------------------
    
    public Object getFcItfImpl()
    {
        // Returns the stored delegate, or null before setFcItfImpl has run or after it was given
        // null.
        return this.impl;
    }
    
    public void setFcItfImpl(Object fcItfImpl)
    {
        // The cast throws ClassCastException for an object that does not implement
        // LifeCycleCoordinator. A null argument is accepted and clears the delegate, so later
        // lifecycle calls fail at their null checks.
        this.impl = (LifeCycleCoordinator) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    /**
     * @see org.objectweb.fractal.api.control.LifeCycleController#getFcState()
     */
    @Override
    public String getFcState()
    {
        // The explicit check replaces the bare NullPointerException the next call would raise with
        // one whose message says the interface is not bound.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Returns the delegate's state string as is, with no caching.
        return this.impl.getFcState();
    }

    /**
     * @see org.objectweb.fractal.api.control.LifeCycleController#startFc()
     */
    @Override
    public void startFc()
        throws IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // An IllegalLifeCycleException from the delegate reaches the caller unwrapped, because the
        // method declares it.
        this.impl.startFc();
    }

    /**
     * @see org.objectweb.fractal.api.control.LifeCycleController#stopFc()
     */
    @Override
    public void stopFc()
        throws IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Like startFc, this forwards with no state kept here, so repeated calls reach the
        // delegate each time.
        this.impl.stopFc();
    }

    /**
     * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#setFcStarted()
     */
    @Override
    public boolean setFcStarted()
        throws IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The boolean comes from the delegate unchanged; this wrapper adds no meaning to it.
        return this.impl.setFcStarted();
    }

    /**
     * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#setFcStopping(org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator)
     */
    @Override
    public void setFcStopping(
            LifeCycleCoordinator caller)
        throws IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The caller argument is passed on as received, including null; any check on it is left to
        // the delegate.
        this.impl.setFcStopping(caller);
    }

    /**
     * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#setFcStopped()
     */
    @Override
    public boolean setFcStopped()
        throws IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Returns the delegate's result directly, like setFcStarted.
        return this.impl.setFcStopped();
    }

    /**
     * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#fcActivated(org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator)
     */
    @Override
    public boolean fcActivated(
            LifeCycleCoordinator component)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Unlike the lifecycle setters, this method declares no checked exception, so only
        // unchecked ones from the delegate can escape.
        return this.impl.fcActivated(component);
    }

    /**
     * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#fcInactivated(org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator)
     */
    @Override
    public void fcInactivated(
            LifeCycleCoordinator component)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Forwards the component reference unchanged; the unbound case is handled by the guard
        // above, as in every other method here.
        this.impl.fcInactivated(component);
    }
    
}
