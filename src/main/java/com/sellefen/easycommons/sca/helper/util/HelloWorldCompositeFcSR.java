package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.objectweb.fractal.api.Component;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

public class HelloWorldCompositeFcSR extends ServiceReferenceImpl<HelloWorldComposite> implements HelloWorldComposite {

	public HelloWorldCompositeFcSR(Class<HelloWorldComposite> businessInterface,
			HelloWorldComposite impl) {
		super(businessInterface, impl);
		
	}
	
	@Override
	public HelloWorldComposite getService() {
		return this;
	}

	@Override
	public void stopSCAComponent() throws SCAException {
		((HelloWorldComposite)service).stopSCAComponent();
		
	}

	@Override
	public void destroySCAComponent() throws SCAException {
		((HelloWorldComposite)service).destroySCAComponent();
		
	}

	@Override
	public Component createClient() {
		Component ret = ((HelloWorldComposite)service).createClient();
		return ret;
	}

	@Override
	public Component getComponent() {
		Component ret = ((HelloWorldComposite)service).getComponent();
		return ret;
	}

	@Override
	public org.objectweb.fractal.api.Component getClient() {
		Component ret = ((HelloWorldComposite)service).getClient();
		return ret;
	}

	@Override
	public java.lang.String getName() {
		java.lang.String ret = ((HelloWorldComposite)service).getName();
		return ret;
	}

	@Override
	public org.objectweb.fractal.api.Component createServer() {
		Component ret = ((HelloWorldComposite)service).createServer();
		return ret;
	}

	@Override
	public void createSCAComponent() throws SCAException {
		((HelloWorldComposite)service).createSCAComponent();
		
	}

	@Override
	public void setName(String name) {
		((HelloWorldComposite)service).setName(name);
		
	}

	@Override
	public org.objectweb.fractal.api.Component getServer() {
		Component ret = ((HelloWorldComposite)service).getServer();
		return ret;
	}

	@Override
	public void startSCAComponent() throws SCAException {
		((HelloWorldComposite)service).startSCAComponent();
		
	}

}
