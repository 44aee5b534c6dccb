/*
 * Stand-in for the SCA API's RequestContext (org.oasisopen.sca, named org.tortatec.sca in this code),
 * which no registry serves.
 */
package org.tortatec.sca;

public interface RequestContext
{
    /** The name of the service interface the current call came in through. */
    String getServiceName();
}
