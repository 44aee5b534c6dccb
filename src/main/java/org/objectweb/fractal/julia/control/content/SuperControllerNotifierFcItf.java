/*
 * Wraps a SuperControllerNotifier as a Fractal interface object, forwarding the parent query and
 * the added and removed notifications to the target held in impl. setFcItfImpl installs the target
 * and getFcItfImpl returns it. Each forwarding method checks for a target first and throws a
 * NullPointerException about the unbound complementary interface when there is none. The wrapper
 * keeps no parent list of its own, so the target alone decides what getFcSuperComponents reports
 * after addedToFc and removedFromFc.
 */
package org.objectweb.fractal.julia.control.content;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal component interface wrapping a SuperControllerNotifier implementation.
 */
public class SuperControllerNotifierFcItf
        extends BasicComponentInterface
        implements SuperControllerNotifier
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private SuperControllerNotifier impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public SuperControllerNotifierFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public SuperControllerNotifierFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // The delegate argument goes to the base class; the impl field read by the forwarding
        // methods changes only through setFcItfImpl.
        super(owner, fcItfName, fcItfType, fcIsInternal, fcItfImpl);
    }
    
    
// ----------------------------------------------------------------------------
// Implementation of the Fractal Interface interface.
// ----------------------------------------------------------------------------
    
    public Object getFcItfImpl()
    {
        return this.impl;
    }
    
    public void setFcItfImpl(Object fcItfImpl)
    {
        // The cast throws ClassCastException for an object that is not a SuperControllerNotifier;
        // null returns the wrapper to its unbound state.
        this.impl = (SuperControllerNotifier) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    /**
     * @see org.objectweb.fractal.api.control.SuperController#getFcSuperComponents()
     */
    @Override
    public Component[] getFcSuperComponents()
    {
        // With no target, querying the parents throws here instead of returning an empty array.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getFcSuperComponents();
    }

    /**
     * @see org.objectweb.fractal.julia.control.content.SuperControllerNotifier#addedToFc(org.objectweb.fractal.api.Component)
     */
    @Override
    public void addedToFc(
            Component parent)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Each notification is passed on once; e.g. with SuperControllerImpl as the target, the
        // parent is appended to its synchronized list.
        this.impl.addedToFc(parent);
    }

    /**
     * @see org.objectweb.fractal.julia.control.content.SuperControllerNotifier#removedFromFc(org.objectweb.fractal.api.Component)
     */
    @Override
    public void removedFromFc(
            Component parent)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // With no target, the removal notice is not delivered and the guard's exception reaches
        // the caller.
        this.impl.removedFromFc(parent);
    }
    
}
