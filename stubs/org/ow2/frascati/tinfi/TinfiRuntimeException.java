/*
 * Stand-in for the Tinfi runtime's TinfiRuntimeException (frascati-tinfi-runtime is written against
 * org.oasisopen.sca, which no registry serves).
 */
package org.ow2.frascati.tinfi;

import org.tortatec.sca.ServiceRuntimeException;

public class TinfiRuntimeException extends ServiceRuntimeException
{
    private static final long serialVersionUID = 1L;

    public TinfiRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
