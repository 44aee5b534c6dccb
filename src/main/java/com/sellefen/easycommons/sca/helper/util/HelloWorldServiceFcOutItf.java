/*
 * Client-side proxy for HelloWorldService. Each method checks that impl, the target passed to the
 * constructor, is present and then calls the same method on it, passing arguments, results and
 * exceptions straight through. A null impl makes every method throw NullPointerException before
 * anything is forwarded.
 */
package com.sellefen.easycommons.sca.helper.util;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

/**
 * Client interface for the 'HelloWorldService':<br>
 * Client method invocation forwarding.
 */
public class HelloWorldServiceFcOutItf extends TinfiComponentInterface<HelloWorldService> implements HelloWorldService{

    public HelloWorldServiceFcOutItf() {
        super();
    }

    /**
     * impl is the call target; in the HelloWorldChild factory it is the interceptor created for
     * "helloService".
     */
    public HelloWorldServiceFcOutItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }


    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#getName()
     */
    public String getName() {
        // Checked per call, so a proxy built with a null target fails at first use, not at
        // construction.
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getName();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#setName(java.lang.String)
     */
    public void setName(String name) {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Forwarded with the name unchanged; the target decides how a null name is handled.
        impl.setName(name);
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#getComponent()
     */
    public Component getComponent() {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Returns the target's Component, not the owner passed to this proxy's constructor.
        return impl.getComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#createSCAComponent()
     */
    public void createSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // An SCAException from the target propagates as is; the proxy adds no wrapping.
        impl.createSCAComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#print(java.lang.String)
     */
    public boolean print(String message) {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // The boolean comes from the target unchanged; HelloWorldServiceImpl always returns true.
        return impl.print(message);
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#destroySCAComponent()
     */
    public void destroySCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // The same null check guards the lifecycle methods, so destroy, stop and start also fail
        // with NullPointerException while nothing is bound.
        impl.destroySCAComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#stopSCAComponent()
     */
    public void stopSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.stopSCAComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#startSCAComponent()
     */
    public void startSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Forwards the start request; any SCAException from the target reaches the caller
        // unchanged.
        impl.startSCAComponent();
    }

}
