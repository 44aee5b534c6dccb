/*
 * Server-side proxy for DebugConsoleHandler: invoke hands the join point to the target passed to
 * the constructor and returns its result.
 */
package com.sellefen.easycommons.sca.helper.util;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

/**
 * Server interface for the 'DebugConsoleHandler':<br>
 * Server method invocation forwarding.
 */
public class DebugConsoleHandlerFcInItf extends TinfiComponentInterface<DebugConsoleHandler> implements DebugConsoleHandler{

    public DebugConsoleHandlerFcInItf() {
        super();
    }

    public DebugConsoleHandlerFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }


    /**
     * @see org.ow2.frascati.tinfi.api.IntentHandler#invoke(org.ow2.frascati.tinfi.api.IntentJoinPoint)
     */
    public Object invoke(org.ow2.frascati.tinfi.api.IntentJoinPoint ijp) throws Throwable {
        // Checked on each call, so a proxy built with a null target fails at first use rather than
        // at construction.
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.invoke(ijp);
    }

}
