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
        this.impl = (ComponentContext) fcItfImpl;
    }

    
// ----------------------------------------------------------------------------
// Implementation of the Java interface to wrap.
// ----------------------------------------------------------------------------

    @Override
    public <B> B getService(Class<B> businessInterface, String referenceName)
            throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        B ret = this.impl.getService(businessInterface, referenceName);
        return ret;
    }
    
    @Override
    public <B> ServiceReference<B> cast(B target)
	    throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        ServiceReference<B> ret = this.impl.cast(target);
        return ret;
    }

    @Override
    public String getURI()
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        String ret = this.impl.getURI();
        return ret;
    }
      
    @Override
    public <B> Collection<ServiceReference<B>> getServiceReferences(
            Class<B> businessInterface,
            String referenceName)
        throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        Collection<ServiceReference<B>> ret =
            this.impl.getServiceReferences(businessInterface, referenceName);
        return ret;
    }

    @Override
    public RequestContext getRequestContext()
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        RequestContext ret = this.impl.getRequestContext();
        return ret;
    }
      
    @Override
    public <B> B getProperty(Class<B> type, String propertyName)
        throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        B ret = this.impl.getProperty(type, propertyName);
        return ret;
    }

    @Override
    public <B> Collection<B> getServices(
            Class<B> businessInterface,
            String referenceName)
        throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        Collection<B> ret =
            this.impl.getServices(businessInterface, referenceName);
        return ret;
    }

    @Override
    public <B> ServiceReference<B> createSelfReference(Class<B> businessInterface)
        throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        ServiceReference<B> ret =
            this.impl.createSelfReference(businessInterface);
        return ret;
    }

    @Override
    public <B> ServiceReference<B> getServiceReference(
            Class<B> businessInterface,
            String referenceName)
        throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        ServiceReference<B> ret =
            this.impl.getServiceReference(businessInterface, referenceName);
        return ret;
    }

    @Override
    public <B> ServiceReference<B> createSelfReference(
            Class<B> businessInterface,
            String serviceName)
        throws IllegalArgumentException
    {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server " +
                    "interface whose complementary interface is not bound.");
        }
        ServiceReference<B> ret =
            this.impl.createSelfReference(businessInterface, serviceName);
        return ret;
    }
    
}
