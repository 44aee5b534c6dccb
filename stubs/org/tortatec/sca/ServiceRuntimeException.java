/*
 * Stand-in for the SCA API's ServiceRuntimeException (org.oasisopen.sca, named org.tortatec.sca in this code),
 * which no registry serves.
 */
package org.tortatec.sca;

public class ServiceRuntimeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ServiceRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
