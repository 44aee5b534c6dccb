/*
 * Stand-in for the Tinfi runtime's ServiceReferenceImpl (frascati-tinfi-runtime needs the OSOA SCA
 * API, org.osoa.sca, which no registry serves): the base of the generated *FcSR service references.
 */
package org.ow2.frascati.tinfi.oasis;

import org.oasisopen.sca.ServiceReference;

public class ServiceReferenceImpl<B> implements ServiceReference<B>
{
    private final Class<B> businessInterface;

    /** The interface the reference leads to. */
    protected B service;

    public ServiceReferenceImpl(Class<B> businessInterface, B service)
    {
        this.businessInterface = businessInterface;
        this.service = service;
    }

    public B getService()
    {
        return service;
    }

    public Class<B> getBusinessInterface()
    {
        return businessInterface;
    }
}
