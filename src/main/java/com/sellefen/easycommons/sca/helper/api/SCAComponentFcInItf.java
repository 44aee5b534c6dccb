/*
 * Exposes the SCAComponent operations as a component interface object and forwards each one to the
 * object held in the inherited impl field. Each of the seven methods first checks impl and throws
 * NullPointerException with the same fixed message when it is null. Otherwise it calls the same
 * method on impl and returns that result unchanged, adding no other logic. The five-argument
 * constructor hands owner, name, type, internal flag and impl to the TinfiComponentInterface base.
 */
package com.sellefen.easycommons.sca.helper.api;

import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class SCAComponentFcInItf extends TinfiComponentInterface<SCAComponent> implements SCAComponent {
	   
    /**
     * The no-argument form sets nothing itself; if impl stays null, every method below throws
     * NullPointerException.
     */
    public SCAComponentFcInItf() {
    }

    public SCAComponentFcInItf(org.objectweb.fractal.api.Component owner, String name, org.objectweb.fractal.api.Type type, boolean isInternal, Object impl) {
        super(owner,name,type,isInternal,impl);
    }

    /**
     * Set component's name.
     */
    @Override
    public void setName(java.lang.String name) {
        // The explicit check gives a message naming an unbound complementary interface instead of
        // a bare NullPointerException from the call on impl.
        if (impl == null) { throw new NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound."); }
        impl.setName(name);
    }
    
    @Override
    public org.objectweb.fractal.api.Component getComponent() {
        // The component returned is whatever impl reports, not the owner passed to the
        // constructor.
        if (impl == null) { throw new NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound."); }
        return impl.getComponent();
    }
    
    /**
     * Destroy SCA Component.
     */
    @Override
    public void destroySCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {
        // An SCAException thrown by impl reaches the caller unchanged.
        if (impl == null) { throw new NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound."); }
        impl.destroySCAComponent();
    }
    
    /**
     * Create SCA Component.
     */
    @Override
    public void createSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) { throw new NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound."); }
        impl.createSCAComponent();
    }
    
    /**
     * Starts SCA Component.
     */
    @Override
    public void startSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) { throw new NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound."); }
        impl.startSCAComponent();
    }
    
    /**
     * Stops SCA Component.
     */
    @Override
    public void stopSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {
        if (impl == null) { throw new NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound."); }
        impl.stopSCAComponent();
    }
    
    /**
     * Return component's name
     */
    @Override
    public java.lang.String getName() {
        if (impl == null) { throw new NullPointerException( "Trying to invoke a method on a client or server interface whose complementary interface is not bound."); }
        return impl.getName();
    }
    
}
