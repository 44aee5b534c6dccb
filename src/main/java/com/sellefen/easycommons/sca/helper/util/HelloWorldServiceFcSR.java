/*
 * Exposes a HelloWorldService target through an OASIS-style service reference that also implements
 * HelloWorldService, so business methods can be called on the reference itself. The constructor
 * hands the business interface class and the target to ServiceReferenceImpl. Each business method
 * then forwards to the inherited service field with the same arguments and returns its result.
 * Because getService returns this object rather than the wrapped target, calls made through
 * getService still pass through these forwarding methods.
 */
package com.sellefen.easycommons.sca.helper.util;

import org.objectweb.fractal.api.Component;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * Client interface for the 'HelloWorldService':<br>
 * allow elements from OASIS Service Reference
 */
public class HelloWorldServiceFcSR extends ServiceReferenceImpl<HelloWorldService> implements HelloWorldService {

    /**
     * businessInterface and service are kept by ServiceReferenceImpl, and the methods below read
     * service from there.
     */
    public HelloWorldServiceFcSR(Class<HelloWorldService> businessInterface, HelloWorldService service) {
        super(businessInterface, service);
    }

    /**
     * Returns this reference itself as the service proxy.
     */
    @Override
    public HelloWorldService getService() {
        return this;
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#startSCAComponent()
     */
    public void startSCAComponent()  throws com.sellefen.easycommons.sca.helper.api.SCAException {
        // Any SCAException from the target propagates unchanged through this method and the other
        // lifecycle methods.
        service.startSCAComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#getName()
     */
    public String getName() {
        return service.getName();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#stopSCAComponent()
     */
    public void stopSCAComponent()  throws com.sellefen.easycommons.sca.helper.api.SCAException {
        service.stopSCAComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#print(java.lang.String)
     */
    public boolean print(java.lang.String message) {
        // The target's boolean result is returned directly, and there is no null check on service
        // before the call.
        return service.print(message);
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#createSCAComponent()
     */
    public void createSCAComponent()  throws com.sellefen.easycommons.sca.helper.api.SCAException {
        service.createSCAComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#setName(java.lang.String)
     */
    public void setName(java.lang.String name) {
        service.setName(name);
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#destroySCAComponent()
     */
    public void destroySCAComponent()  throws com.sellefen.easycommons.sca.helper.api.SCAException {
        service.destroySCAComponent();
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#getComponent()
     */
    public Component getComponent() {
        return service.getComponent();
    }

}
