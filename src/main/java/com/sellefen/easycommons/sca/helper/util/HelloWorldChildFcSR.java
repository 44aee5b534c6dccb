/*
 * Service reference for HelloWorldChild that forwards each method straight to the stored service.
 * Unlike the component interface, it does no null check first. The call therefore fails with the
 * JVM's own NullPointerException if no service was given.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.objectweb.fractal.api.Component;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

/**
 * Service reference for 'HelloWorldChild'
 */
public class HelloWorldChildFcSR extends ServiceReferenceImpl<HelloWorldChild>
	implements HelloWorldChild {

	public HelloWorldChildFcSR(
			Class<HelloWorldChild> businessInterface,
			HelloWorldChild service) {

		super(businessInterface, service);
	}

	public HelloWorldChild getService() {
		// Returns the reference itself rather than the wrapped service, so callers still go
		// through these forwarding methods.
		return this;
	}
	
	public HelloWorldService getRef() {
		
		return this.service.getRef();
	}

	public Component getComponent() {
		
		return this.service.getComponent();
	}

	public void stopSCAComponent() throws SCAException {
		
		this.service.stopSCAComponent();
	}

	public void setMessage(String message) {
		
		this.service.setMessage(message);
	}

	public void run() {
		
		this.service.run();
	}

	public void destroySCAComponent() throws SCAException {
		
		this.service.destroySCAComponent();
	}

	public void startSCAComponent() throws SCAException {
		
		this.service.startSCAComponent();
	}

	public java.lang.String getName() {
		
		return this.service.getName();
	}

	public void setName(String name) {
		
		this.service.setName(name);
	}

	public void createSCAComponent() throws SCAException {
		
		this.service.createSCAComponent();
	}

}
