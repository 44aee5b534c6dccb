/*
 * Wraps a ComponentContext implementation behind a Fractal component interface, so the context can
 * be handed out as one of a component's interfaces. The delegate is held in a single field that is
 * read and written through getFcItfImpl and setFcItfImpl. Every ComponentContext method first
 * checks that field and throws NullPointerException while it is unset, and otherwise forwards the
 * call unchanged with the same arguments. The wrapper adds no state or behaviour of its own
 * between those two steps.
 */
package org.oasisopen.sca;

import java.util.Collection;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal component interface wrapping a ComponentContext implementation.
 */
public class ComponentContextFcItf
        extends BasicComponentInterface
        implements ComponentContext
{
    
// ----------------------------------------------------------------------------
// Internal state.
// ----------------------------------------------------------------------------
    
    /**
     * The component behind this component interface.
     */
    private ComponentContext impl;
    
    
// ----------------------------------------------------------------------------
// Constructor.
// ----------------------------------------------------------------------------
    
    /**
     * No-args constructor.
     */
    public ComponentContextFcItf()
    {
        // Default constructor.
    }
    
    /**
     * The canonical constructor.
     */
    public ComponentContextFcItf(
            Component owner,
            String fcItfName,
            Type fcItfType,
            boolean fcIsInternal,
            Object fcItfImpl)
    {
        // Hands all identity data to the Julia base class; the impl field here is filled only
        // through setFcItfImpl.
        super(owner, fcItfName, fcItfType, fcIsInternal, fcItfImpl);
    }
    
    
// ----------------------------------------------------------------------------
// Implementation of the Fractal Interface interface.
// ----------------------------------------------------------------------------
    
    public Object getFcItfImpl()
    {
        // Returns the local delegate field, not any value kept by the base class, so it reflects
        // only the last setFcItfImpl call.
        return this.impl;
    }
    
    /**
     * Replaces the delegate used by every forwarding method below.
     */
    public void setFcItfImpl(Object fcItfImpl)
    {
        // The cast throws ClassCastException for an object that is not a ComponentContext. Passing
        // null is accepted and puts the wrapper back into the unbound state, where every call
        // fails.
        this.impl = (ComponentContext) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    @Override
    public <B> B getService(Class<B> businessInterface, String referenceName)
            throws IllegalArgumentException
    {
        // A null delegate means nothing is bound yet. Failing here with a descriptive
        // NullPointerException replaces the bare one the forwarding call would otherwise raise,
        // and the same guard is repeated in every method below.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        // The result and any IllegalArgumentException from the delegate pass through untouched.
        return this.impl.getService(businessInterface, referenceName);
    }
    
    @Override
    public <B> ServiceReference<B> cast(B target)
	    throws IllegalArgumentException
    {
        // Same unbound guard; cast is then forwarded with the caller's target object.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.cast(target);
    }

    @Override
    public String getURI()
    {
        // Same unbound guard, then the delegate's URI is returned as is.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getURI();
    }
      
    @Override
    public <B> Collection<ServiceReference<B>> getServiceReferences(
            Class<B> businessInterface,
            String referenceName)
        throws IllegalArgumentException
    {
        // Same unbound guard; the returned collection is the delegate's own object.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getServiceReferences(businessInterface, referenceName);
    }

    @Override
    public RequestContext getRequestContext()
    {
        // Same unbound guard before asking the delegate for the current request context.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getRequestContext();
    }
      
    @Override
    public <B> B getProperty(Class<B> type, String propertyName)
        throws IllegalArgumentException
    {
        // Same unbound guard; the property type and name are forwarded unchanged.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getProperty(type, propertyName);
    }

    @Override
    public <B> Collection<B> getServices(
            Class<B> businessInterface,
            String referenceName)
        throws IllegalArgumentException
    {
        // Same unbound guard before forwarding the multi-valued service lookup.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getServices(businessInterface, referenceName);
    }

    @Override
    public <B> ServiceReference<B> createSelfReference(Class<B> businessInterface)
        throws IllegalArgumentException
    {
        // Same unbound guard for the one-argument self reference.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.createSelfReference(businessInterface);
    }

    @Override
    public <B> ServiceReference<B> getServiceReference(
            Class<B> businessInterface,
            String referenceName)
        throws IllegalArgumentException
    {
        // Same unbound guard before forwarding the single service reference lookup.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.getServiceReference(businessInterface, referenceName);
    }

    @Override
    public <B> ServiceReference<B> createSelfReference(
            Class<B> businessInterface,
            String serviceName)
        throws IllegalArgumentException
    {
        // Same unbound guard for the self reference that also names the service.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        return this.impl.createSelfReference(businessInterface, serviceName);
    }
    
}
