package com.sellefen.easycommons.sca.helper.util;

/**
 * OASIS Service Reference for the {@link HelloWorldClient} reference.
 */
public class HelloWorldClientFcSR
    extends org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl<HelloWorldClient>
    implements HelloWorldClient {

    public HelloWorldClientFcSR(Class<HelloWorldClient> businessInterface, HelloWorldClient service) {
        super(businessInterface, service);
    }

    @Override
    public HelloWorldClient getService() {
        return this;
    }

    public org.objectweb.fractal.api.Component getComponent() {
        org.objectweb.fractal.api.Component ret;
        ret = ((HelloWorldClient)service).getComponent();

        return ret;
    }

    public void createSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        ((HelloWorldClient)service).createSCAComponent();

    }

    public void stopSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        ((HelloWorldClient)service).stopSCAComponent();

    }

    public com.sellefen.easycommons.sca.helper.util.HelloWorldService getRef() {
        com.sellefen.easycommons.sca.helper.util.HelloWorldService ret;
        ret = ((HelloWorldClient)service).getRef();

        return ret;
    }

    public java.lang.String getName() {
        java.lang.String ret;
        ret = ((HelloWorldClient)service).getName();

        return ret;
    }

    public void run() {
        ((HelloWorldClient)service).run();

    }

    public void setMessage(java.lang.String message) {
        ((HelloWorldClient)service).setMessage(message);

    }

    public void setName(java.lang.String name) {
        ((HelloWorldClient)service).setName(name);

    }

    public void startSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        ((HelloWorldClient)service).startSCAComponent();

    }


    public void destroySCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        ((HelloWorldClient)service).destroySCAComponent();

    }

}
