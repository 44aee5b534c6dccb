package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * @generated
 */
public class HelloWorldSubChildFcSR extends ServiceReferenceImpl< HelloWorldSubChild >
    implements HelloWorldSubChild
{
    /**
     * @generated
     */
    public HelloWorldSubChildFcSR( final java.lang.Class< HelloWorldSubChild > businessInterface,
                                   final HelloWorldSubChild service )
    {
        super( businessInterface, service );
    }

    /**
     * @generated
     */
    @Override
    public HelloWorldSubChild getService()
    {
        return this;
    }

    /**
     * @generated
     */
    @Override
    public java.lang.String getName()
    {
        return super.service.getName();
    }

    /**
     * @generated
     */
    @Override
    public void run()
    {
        super.service.run();
    }

    /**
     * @generated
     */
    @Override
    public org.objectweb.fractal.api.Component getComponent()
    {
        return super.service.getComponent();
    }

    /**
     * @generated
     */
    @Override
    public void destroySCAComponent()
        throws SCAException
    {
        super.service.destroySCAComponent();
    }

    /**
     * @generated
     */
    @Override
    public void stopSCAComponent()
        throws SCAException
    {
        super.service.stopSCAComponent();
    }

    /**
     * @generated
     */
    @Override
    public void setMessage( final java.lang.String message )
    {
        super.service.setMessage( message );
    }

    /**
     * @generated
     */
    @Override
    public com.sellefen.easycommons.sca.helper.util.HelloWorldService getRef()
    {
        return super.service.getRef();
    }

    /**
     * @generated
     */
    @Override
    public void createSCAComponent()
        throws SCAException
    {
        super.service.createSCAComponent();
    }

    /**
     * @generated
     */
    @Override
    public void setName( final java.lang.String name )
    {
        super.service.setName( name );
    }

    /**
     * @generated
     */
    @Override
    public void startSCAComponent()
        throws SCAException
    {
        super.service.startSCAComponent();
    }
}
