/*
 * Stand-in for the SCA API's ComponentContext (org.oasisopen.sca, named org.tortatec.sca in this code),
 * which no registry serves: the methods that ComponentContextFcItf implements.
 */
package org.tortatec.sca;

import java.util.Collection;

public interface ComponentContext
{
    String getURI();

    <B> B getService(Class<B> businessInterface, String referenceName) throws IllegalArgumentException;

    <B> ServiceReference<B> getServiceReference(Class<B> businessInterface, String referenceName)
        throws IllegalArgumentException;

    <B> Collection<B> getServices(Class<B> businessInterface, String referenceName)
        throws IllegalArgumentException;

    <B> Collection<ServiceReference<B>> getServiceReferences(Class<B> businessInterface, String referenceName)
        throws IllegalArgumentException;

    <B> ServiceReference<B> createSelfReference(Class<B> businessInterface) throws IllegalArgumentException;

    <B> ServiceReference<B> createSelfReference(Class<B> businessInterface, String serviceName)
        throws IllegalArgumentException;

    <B> B getProperty(Class<B> type, String propertyName) throws IllegalArgumentException;

    <B> ServiceReference<B> cast(B target) throws IllegalArgumentException;

    RequestContext getRequestContext();
}
