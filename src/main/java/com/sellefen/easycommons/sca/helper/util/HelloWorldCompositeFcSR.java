/*
 * Wraps a HelloWorldComposite as a service reference that is itself a HelloWorldComposite.
 * getService returns this object, and each business method forwards to the service field inherited
 * from ServiceReferenceImpl, returning its result and letting its exceptions pass.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.objectweb.fractal.api.Component;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

public class HelloWorldCompositeFcSR extends ServiceReferenceImpl<HelloWorldComposite> implements HelloWorldComposite {

	/**
	 * The business interface class and the target are handed to the superclass, from which the
	 * service field read below is inherited.
	 */
	public HelloWorldCompositeFcSR(Class<HelloWorldComposite> businessInterface,
			HelloWorldComposite impl) {
		super(businessInterface, impl);
		
	}
	
	@Override
	public HelloWorldComposite getService() {
		// Returning the reference itself rather than the inner service keeps callers on this
		// forwarding layer; each call still reaches service through the methods below.
		return this;
	}

	@Override
	public void stopSCAComponent() throws SCAException {
		service.stopSCAComponent();
		
	}

	@Override
	public void destroySCAComponent() throws SCAException {
		service.destroySCAComponent();
		
	}

	@Override
	public Component createClient() {
		return service.createClient();
	}

	@Override
	public Component getComponent() {
		return service.getComponent();
	}

	@Override
	public org.objectweb.fractal.api.Component getClient() {
		return service.getClient();
	}

	@Override
	public java.lang.String getName() {
		return service.getName();
	}

	@Override
	public org.objectweb.fractal.api.Component createServer() {
		return service.createServer();
	}

	@Override
	public void createSCAComponent() throws SCAException {
		service.createSCAComponent();
		
	}

	@Override
	public void setName(String name) {
		service.setName(name);
		
	}

	@Override
	public org.objectweb.fractal.api.Component getServer() {
		return service.getServer();
	}

	@Override
	public void startSCAComponent() throws SCAException {
		service.startSCAComponent();
		
	}

}
