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
		return this;
	}
	
	public HelloWorldService getRef() {
		
		com.sellefen.easycommons.sca.helper.util.HelloWorldService _sca_r = ((HelloWorldChild) this.service)
				.getRef();
		return _sca_r;
	}

	public Component getComponent() {
		
		org.objectweb.fractal.api.Component _sca_r = ((HelloWorldChild) this.service)
				.getComponent();
		return _sca_r;
	}

	public void stopSCAComponent() throws SCAException {
		
		((HelloWorldChild) this.service).stopSCAComponent();
		return;
	}

	public void setMessage(String message) {
		
		((HelloWorldChild) this.service).setMessage(message);
		return;
	}

	public void run() {
		
		((HelloWorldChild) this.service).run();
		return;
	}

	public void destroySCAComponent() throws SCAException {
		
		((HelloWorldChild) this.service).destroySCAComponent();
		return;
	}

	public void startSCAComponent() throws SCAException {
		
		((HelloWorldChild) this.service).startSCAComponent();
		return;
	}

	public java.lang.String getName() {
		
		java.lang.String _sca_r = ((HelloWorldChild) this.service).getName();
		return _sca_r;
	}

	public void setName(String name) {
		
		((HelloWorldChild) this.service).setName(name);
		return;
	}

	public void createSCAComponent() throws SCAException {
		
		((HelloWorldChild) this.service).createSCAComponent();
		return;
	}

}
