/*
 * Stand-in for the Tinfi runtime's TinfiComponentInterface (frascati-tinfi-runtime needs the OSOA SCA
 * API, org.osoa.sca, which no registry serves): the base of the generated business interface proxies.
 */
package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class TinfiComponentInterface<T> extends BasicComponentInterface
{
    /** The object behind this proxy: its interceptor. */
    protected T impl;

    public TinfiComponentInterface()
    {
    }

    public TinfiComponentInterface(Component owner, String name, Type type, boolean isInternal, Object impl)
    {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl()
    {
        return impl;
    }

    @SuppressWarnings("unchecked")
    public void setFcItfImpl(Object impl)
    {
        this.impl = (T) impl;
    }
}
