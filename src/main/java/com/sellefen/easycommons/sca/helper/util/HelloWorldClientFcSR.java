/*
 * An OASIS service reference that is itself a HelloWorldClient. getService returns this reference,
 * and each business method forwards its arguments to the service object given to the constructor.
 * Results and exceptions pass through unchanged.
 */
package com.sellefen.easycommons.sca.helper.util;

/**
 * OASIS Service Reference for the {@link HelloWorldClient} reference.
 */
public class HelloWorldClientFcSR
    extends org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl<HelloWorldClient>
    implements HelloWorldClient {

    public HelloWorldClientFcSR(Class<HelloWorldClient> businessInterface, HelloWorldClient service) {
        // Both the business interface class and the target are handed to ServiceReferenceImpl. The
        // forwarding methods below read the target from its service field.
        super(businessInterface, service);
    }

    @Override
    public HelloWorldClient getService() {
        // This returns the reference itself rather than the wrapped target, so callers keep going
        // through the forwarding methods.
        return this;
    }

    public org.objectweb.fractal.api.Component getComponent() {
        return service.getComponent();

    }

    public void createSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        service.createSCAComponent();

    }

    public void stopSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        service.stopSCAComponent();

    }

    public com.sellefen.easycommons.sca.helper.util.HelloWorldService getRef() {
        return service.getRef();

    }

    public java.lang.String getName() {
        return service.getName();

    }

    public void run() {
        service.run();

    }

    public void setMessage(java.lang.String message) {
        service.setMessage(message);

    }

    public void setName(java.lang.String name) {
        service.setName(name);

    }

    public void startSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        service.startSCAComponent();

    }


    public void destroySCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        service.destroySCAComponent();

    }

}
