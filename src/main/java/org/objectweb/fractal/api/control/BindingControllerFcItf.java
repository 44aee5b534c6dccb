/*
 * Presents a BindingController as a Fractal interface object by passing each binding call to the
 * target in impl. The target is read and replaced through getFcItfImpl and setFcItfImpl, and this
 * wrapper keeps no binding state of its own. Every call first checks that a target is present and
 * throws a NullPointerException naming the unbound complementary interface when it is not.
 * Listing, lookup, binding and unbinding therefore all depend on setFcItfImpl having been given a
 * BindingController first.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal component interface wrapping a BindingController implementation.
 */
public class BindingControllerFcItf
        extends BasicComponentInterface
        implements BindingController
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private BindingController impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public BindingControllerFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public BindingControllerFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // The delegate argument is handed to the base class; the impl field used by the forwarding
        // methods is set only through setFcItfImpl.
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
        // An object that is not a BindingController fails the cast with ClassCastException;
        // passing null unbinds the wrapper, after which every call throws.
        this.impl = (BindingController) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    /**
     * @see org.objectweb.fractal.api.control.BindingController#listFc()
     */
    @Override
    public String[] listFc()
    {
        // The guard comes first in every method, so an unbound wrapper throws before the target is
        // touched.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.listFc();
    }

    /**
     * @see org.objectweb.fractal.api.control.BindingController#lookupFc(java.lang.String)
     */
    @Override
    public Object lookupFc(
            String clientItfName)
        throws NoSuchInterfaceException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // A NoSuchInterfaceException for an unknown client interface name comes straight from the
        // target.
        return this.impl.lookupFc(clientItfName);
    }

    /**
     * @see org.objectweb.fractal.api.control.BindingController#bindFc(java.lang.String, java.lang.Object)
     */
    @Override
    public void bindFc(
            String clientItfName,
            Object serverItf)
        throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // IllegalBindingException and IllegalLifeCycleException from the target reach the caller
        // unchanged; with no target, nothing is forwarded and the guard's exception is thrown
        // instead.
        this.impl.bindFc(clientItfName, serverItf);
    }

    /**
     * @see org.objectweb.fractal.api.control.BindingController#unbindFc(java.lang.String)
     */
    @Override
    public void unbindFc(
            String clientItfName)
        throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Unbinding goes through the same guard, so with no target the named client interface is
        // left as it was.
        this.impl.unbindFc(clientItfName);
    }
    
}
