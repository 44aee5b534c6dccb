/*
 * Stand-in for the Tinfi runtime's TinfiRuntimeException (frascati-tinfi-runtime needs the OSOA SCA
 * API, org.osoa.sca, which no registry serves).
 */
package org.ow2.frascati.tinfi;

import org.oasisopen.sca.ServiceRuntimeException;

public class TinfiRuntimeException extends ServiceRuntimeException
{
    private static final long serialVersionUID = 1L;

    public TinfiRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
