/*
 * Stand-in for the SCA API's ServiceReference (org.oasisopen.sca, named org.tortatec.sca in this code),
 * which no registry serves.
 */
package org.tortatec.sca;

public interface ServiceReference<B>
{
    B getService();

    Class<B> getBusinessInterface();
}
