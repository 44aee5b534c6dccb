/*
 * Exposes a Component as a Fractal interface object by forwarding each Component call to the
 * target held in impl, which setFcItfImpl sets. When no target is set, every forwarded call throws
 * a NullPointerException with a message about the unbound complementary interface, so it never
 * reaches a missing target. getFcItfImpl returns the same target, and the two methods together let
 * the target be read and replaced after construction.
 */
package org.objectweb.fractal.api;

import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal component interface wrapping a Component implementation.
 */
public class ComponentFcItf
        extends BasicComponentInterface
        implements Component
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private Component impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public ComponentFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public ComponentFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // The delegate argument goes to the base class; in this class the impl field is written
        // only by setFcItfImpl.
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
        // The cast throws ClassCastException for an object that is not a Component; null passes
        // the cast and returns the wrapper to its unbound state.
        this.impl = (Component) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    /**
     * @see org.objectweb.fractal.api.Component#getFcType()
     */
    @Override
    public Type getFcType()
    {
        // The same guard opens each forwarding method; e.g. before setFcItfImpl has been called,
        // getFcType throws here instead of returning a type.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getFcType();
    }

    /**
     * @see org.objectweb.fractal.api.Component#getFcInterfaces()
     */
    @Override
    public Object[] getFcInterfaces()
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getFcInterfaces();
    }

    /**
     * @see org.objectweb.fractal.api.Component#getFcInterface(java.lang.String)
     */
    @Override
    public Object getFcInterface(
            String interfaceName)
        throws NoSuchInterfaceException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // A NoSuchInterfaceException from the target reaches the caller unchanged.
        return this.impl.getFcInterface(interfaceName);
    }
    
}
