package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.ow2.frascati.tinfi.TinfiComponentInterface;

/**
 * @generated
 */
public class HelloWorldSubChildFcInItf extends TinfiComponentInterface< HelloWorldSubChild >
    implements HelloWorldSubChild
{
    /**
     * @generated
     */
    public HelloWorldSubChildFcInItf()
    {
        super();
    }

    /**
     * @generated
     */
    public HelloWorldSubChildFcInItf( final org.objectweb.fractal.api.Component component,
                                      final java.lang.String name,
                                      final org.objectweb.fractal.api.Type type,
                                      final boolean isInternal,
                                      final java.lang.Object impl )
    {
        super( component, name, type, isInternal, impl );
    }

    /**
     * @generated
     */
    @Override
    public void run()
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        impl.run();
    }

    /**
     * @generated
     */
    @Override
    public com.sellefen.easycommons.sca.helper.util.HelloWorldService getRef()
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        return impl.getRef();
    }

    /**
     * @generated
     */
    @Override
    public void setMessage( final java.lang.String message )
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        impl.setMessage( message
            );
    }

    /**
     * @generated
     */
    @Override
    public void destroySCAComponent()
        throws SCAException
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        impl.destroySCAComponent();
    }

    /**
     * @generated
     */
    @Override
    public void createSCAComponent()
        throws SCAException
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        impl.createSCAComponent();
    }

    /**
     * @generated
     */
    @Override
    public java.lang.String getName()
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        return impl.getName();
    }

    /**
     * @generated
     */
    @Override
    public void stopSCAComponent()
        throws SCAException
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        impl.stopSCAComponent();
    }

    /**
     * @generated
     */
    @Override
    public void setName( final java.lang.String name )
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        impl.setName( name
            );
    }

    /**
     * @generated
     */
    @Override
    public void startSCAComponent()
        throws SCAException
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        impl.startSCAComponent();
    }

    /**
     * @generated
     */
    @Override
    public org.objectweb.fractal.api.Component getComponent()
    {
        if ( impl == null )
        {
            throw new java.lang.NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound." );
        }
        return impl.getComponent();
    }
}
