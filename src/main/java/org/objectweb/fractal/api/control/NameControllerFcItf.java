/*
 * Puts a NameController behind a Fractal interface object, forwarding the name read and write to
 * the target held in impl. The target is installed by setFcItfImpl, and both calls throw a
 * NullPointerException about the unbound complementary interface while it is absent.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal component interface wrapping a NameController implementation.
 */
public class NameControllerFcItf
        extends BasicComponentInterface
        implements NameController
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private NameController impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public NameControllerFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public NameControllerFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // The delegate argument goes to the base class; the impl field used here is set only by
        // setFcItfImpl.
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
        // The cast throws ClassCastException for an object that is not a NameController; null
        // leaves the wrapper unbound.
        this.impl = (NameController) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    /**
     * @see org.objectweb.fractal.api.control.NameController#getFcName()
     */
    @Override
    public String getFcName()
    {
        // With no target, reading the name throws here rather than returning null.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getFcName();
    }

    /**
     * @see org.objectweb.fractal.api.control.NameController#setFcName(java.lang.String)
     */
    @Override
    public void setFcName(
            String name)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The name, null included, is forwarded as given; any validation is the target's.
        this.impl.setFcName(name);
    }
    
}
