/*
 * Gives access to a ContentController through a Fractal interface object by forwarding each
 * content call to the target held in impl. setFcItfImpl installs the target and getFcItfImpl
 * returns it, and every call depends on that target being set. All five forwarding methods start
 * with the same check and throw a NullPointerException about the unbound complementary interface
 * when impl is null. Beyond that check the wrapper adds no behaviour: return values and checked
 * exceptions pass through as the target produces them.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal component interface wrapping a ContentController implementation.
 */
public class ContentControllerFcItf
        extends BasicComponentInterface
        implements ContentController
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private ContentController impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public ContentControllerFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public ContentControllerFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // The delegate argument is passed to the base class; the impl field read below changes
        // only through setFcItfImpl.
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
        // The cast rejects any object that is not a ContentController with ClassCastException;
        // null is accepted and makes every later call throw.
        this.impl = (ContentController) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    /**
     * @see org.objectweb.fractal.api.control.ContentController#getFcInternalInterfaces()
     */
    @Override
    public Object[] getFcInternalInterfaces()
    {
        // With no target, asking for internal interfaces throws here instead of returning an empty
        // array.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The target's array is returned as is, with no copy made here.
        return this.impl.getFcInternalInterfaces();
    }

    /**
     * @see org.objectweb.fractal.api.control.ContentController#getFcInternalInterface(java.lang.String)
     */
    @Override
    public Object getFcInternalInterface(
            String interfaceName)
        throws NoSuchInterfaceException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // A NoSuchInterfaceException for an unknown internal interface comes from the target.
        return this.impl.getFcInternalInterface(interfaceName);
    }

    /**
     * @see org.objectweb.fractal.api.control.ContentController#getFcSubComponents()
     */
    @Override
    public Component[] getFcSubComponents()
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The sub-component array is likewise passed back exactly as the target returns it.
        return this.impl.getFcSubComponents();
    }

    /**
     * @see org.objectweb.fractal.api.control.ContentController#addFcSubComponent(org.objectweb.fractal.api.Component)
     */
    @Override
    public void addFcSubComponent(
            Component subComponent)
        throws IllegalContentException, IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // IllegalContentException and IllegalLifeCycleException from the target reach the caller
        // unchanged; an unbound wrapper throws before anything is added.
        this.impl.addFcSubComponent(subComponent);
    }

    /**
     * @see org.objectweb.fractal.api.control.ContentController#removeFcSubComponent(org.objectweb.fractal.api.Component)
     */
    @Override
    public void removeFcSubComponent(
            Component subComponent)
        throws IllegalContentException, IllegalLifeCycleException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Removal follows the same path, so with no target the sub-component set is left
        // untouched.
        this.impl.removeFcSubComponent(subComponent);
    }
    
}
