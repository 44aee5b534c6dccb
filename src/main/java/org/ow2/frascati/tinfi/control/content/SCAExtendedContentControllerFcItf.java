/*
 * Acts as the Fractal component interface object for an SCAExtendedContentController: callers hold
 * this object, and every controller method is forwarded unchanged to the implementation kept in
 * impl. That implementation is installed or replaced through setFcItfImpl. Each forwarding method
 * first checks that it is present and throws NullPointerException, with a message about an unbound
 * complementary interface, when it is not. No state is kept besides the impl reference, so
 * replacing it redirects every later call.
 */
package org.ow2.frascati.tinfi.control.content;

import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.frascati.tinfi.api.control.ContentInstantiationException;

/**
 * Fractal component interface wrapping a SCAExtendedContentController implementation.
 */
public class SCAExtendedContentControllerFcItf
        extends BasicComponentInterface
        implements SCAExtendedContentController
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private SCAExtendedContentController impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public SCAExtendedContentControllerFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public SCAExtendedContentControllerFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // Owner, name, type and internal flag go to the Julia base class; in this class the impl
        // field that every forwarding method needs is assigned only by setFcItfImpl.
        super(owner, fcItfName, fcItfType, fcIsInternal, fcItfImpl);
    }
    
    
// ----------------------------------------------------------------------------
// Implementation of the Fractal Interface interface.
// ----------------------------------------------------------------------------
    
    public Object getFcItfImpl()
    {
        // Returns whatever setFcItfImpl last stored, or null if it has not been called or was last
        // called with null.
        return this.impl;
    }
    
    public void setFcItfImpl(Object fcItfImpl)
    {
        // The cast makes an object that does not implement SCAExtendedContentController fail here
        // with ClassCastException instead of at a later forwarded call; null passes the cast and
        // leaves the interface unbound.
        this.impl = (SCAExtendedContentController) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    /**
     * @see org.ow2.frascati.tinfi.api.control.SCAContentController#setFcContentClass(java.lang.Class)
     */
    @Override
    public void setFcContentClass(
            Class<?> c)
        throws IllegalLifeCycleException, ContentInstantiationException
    {
        // A missing implementation is reported as a NullPointerException with an explanatory
        // message rather than left to fail on the dereference below; every other method repeats
        // this same guard.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // IllegalLifeCycleException and ContentInstantiationException thrown by the implementation
        // reach the caller unchanged, since nothing here catches them.
        this.impl.setFcContentClass(c);
    }

    /**
     * @see org.ow2.frascati.tinfi.api.control.SCAContentController#getFcContentClass()
     */
    @Override
    public Class<?> getFcContentClass()
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The class comes straight from the implementation on each call; nothing is cached in this
        // wrapper.
        return this.impl.getFcContentClass();
    }

    /**
     * @see org.ow2.frascati.tinfi.api.control.SCAContentController#getFcContent()
     */
    @Override
    public Object getFcContent()
        throws ContentInstantiationException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Creating or looking up the content, and any ContentInstantiationException, happen
        // entirely inside the implementation.
        return this.impl.getFcContent();
    }

    /**
     * @see org.ow2.frascati.tinfi.api.control.SCAContentController#setFcContent(java.lang.Object)
     */
    @Override
    public void setFcContent(
            Object content)
        throws IllegalLifeCycleException, ContentInstantiationException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // This wrapper checks no lifecycle state itself; any IllegalLifeCycleException comes from
        // the implementation.
        this.impl.setFcContent(content);
    }

    /**
     * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#releaseFcContent(java.lang.Object, boolean)
     */
    @Override
    public void releaseFcContent(
            Object content,
            boolean isEndMethod)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Both arguments pass through untouched, including the isEndMethod flag.
        this.impl.releaseFcContent(content, isEndMethod);
    }

    /**
     * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#setRequestContext(org.oasisopen.sca.RequestContext)
     */
    @Override
    public void setRequestContext(
            RequestContext rc)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Only impl is checked, never the arguments, so a null request context is handed on as is.
        this.impl.setRequestContext(rc);
    }

    /**
     * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#getRequestContext()
     */
    @Override
    public RequestContext getRequestContext()
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getRequestContext();
    }

    /**
     * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#setPropertyValue(java.lang.String, java.lang.Object)
     */
    @Override
    public void setPropertyValue(
            String name,
            Object value)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Name and value are forwarded without validation; an unknown property name is the
        // implementation's to handle.
        this.impl.setPropertyValue(name, value);
    }

    /**
     * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#setReferenceValue(java.lang.String, org.oasisopen.sca.ServiceReference)
     */
    @Override
    public void setReferenceValue(
            String name,
            ServiceReference<?> value)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The reference value is passed by reference, with no copy or unwrapping in this wrapper.
        this.impl.setReferenceValue(name, value);
    }

    /**
     * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#unsetReferenceValue(java.lang.String)
     */
    @Override
    public void unsetReferenceValue(
            String name)
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // Unsetting goes through the same guard, so an unbound interface fails here even when the
        // name was never set.
        this.impl.unsetReferenceValue(name);
    }
    
}
