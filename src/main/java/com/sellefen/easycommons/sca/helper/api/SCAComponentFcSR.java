/*
 * Acts as a service reference for SCAComponent that is also the service itself: getService returns
 * this object, and each SCAComponent method forwards to the inherited service field. The
 * constructor passes its service argument to the ServiceReferenceImpl base. Nothing here checks
 * for null, so a null service field gives an ordinary NullPointerException on the first forwarded
 * call.
 */
package com.sellefen.easycommons.sca.helper.api;

import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

public class SCAComponentFcSR extends ServiceReferenceImpl<SCAComponent> implements SCAComponent {
	   
    
    public SCAComponentFcSR(Class<SCAComponent> businessInterface, SCAComponent service) {
        super(businessInterface, service);
    }

    @Override
    public SCAComponent getService() {
        // Returning this rather than service keeps callers going through these forwarding methods.
        return this;
    }
    
    	    
    /**
     * Set component's name.
     */
    @Override
    public void setName(java.lang.String name){
        service.setName(name);
    }
    
    @Override
    public java.lang.String getName(){
        return service.getName();
    }
    
    @Override
    public org.objectweb.fractal.api.Component getComponent(){
        return service.getComponent();
    }
    
    /**
     * Create SCA Component.
     */
    @Override
    public void createSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException{
        // An SCAException from the service reaches the caller unchanged.
        service.createSCAComponent();
    }
    
    /**
     * Starts SCA Component.
     */
    @Override
    public void startSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException{
        service.startSCAComponent();
    }
    
    /**
     * Destroy SCA Component.
     */
    @Override
    public void destroySCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException{
        service.destroySCAComponent();
    }
    
    /**
     * Stops SCA Component.
     */
    @Override
    public void stopSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException{
        service.stopSCAComponent();
    }
    
}
