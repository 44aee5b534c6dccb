/*
 * Serves the HelloWorldClient interface for a component. Each method checks the inherited impl
 * field and throws a NullPointerException with a fixed message when it is null. Otherwise it
 * forwards the same arguments to impl and returns its result unchanged. There is no counting,
 * interception or exception translation here, so SCAException and runtime exceptions from impl
 * reach the caller as thrown.
 */
package com.sellefen.easycommons.sca.helper.util;

import org.objectweb.fractal.api.Type;

/**
 * Implementation of the Fractal interface for the {@link HelloWorldClient} interface.
 */
public class HelloWorldClientFcInItf
    extends org.ow2.frascati.tinfi.TinfiComponentInterface<HelloWorldClient>
    implements HelloWorldClient {

    /**
     * With this constructor no owner, name, type or delegate is set. Calls fail with the
     * NullPointerException below until impl is filled in.
     */
    public HelloWorldClientFcInItf() {
    }

    /**
     * All five values are handed to the TinfiComponentInterface constructor. The delegate argument
     * is the object later calls are expected to reach through impl.
     */
    public HelloWorldClientFcInItf(
            org.objectweb.fractal.api.Component owner,
            java.lang.String name,
            Type type,
            boolean isInternal,
            java.lang.Object delegate) {
        super(owner, name, type, isInternal, delegate);
    }

    public void destroySCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        // The null check gives a descriptive message instead of a bare NullPointerException from
        // the forwarding call.
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Any SCAException from impl propagates as is, matching the declared throws clause.
        impl.destroySCAComponent();

    }

    public void run() {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.run();

    }

    public void setMessage(java.lang.String message) {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.setMessage(message);

    }

    public void setName(java.lang.String name) {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.setName(name);

    }

    public void stopSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.stopSCAComponent();

    }

    public com.sellefen.easycommons.sca.helper.util.HelloWorldService getRef() {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // The reference returned by impl is passed back as is, and null is returned unchanged.
        return impl.getRef();

    }

    public void startSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.startSCAComponent();

    }

    public void createSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.createSCAComponent();

    }

    public org.objectweb.fractal.api.Component getComponent() {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getComponent();

    }

    public java.lang.String getName() {
        if (impl == null) {
            throw new java.lang.NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // This is the same guard-then-forward pattern as the other methods, returning impl's
        // String unchanged.
        return impl.getName();

    }

}
