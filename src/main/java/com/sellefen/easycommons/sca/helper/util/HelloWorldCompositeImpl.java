/*
 * Composite implementation that creates a HelloWorldService component and a HelloWorldChild
 * component named "server" and "client", and adds each to its own component. createClient binds
 * the client's "helloService" to the server's "service", but only if createServer has already run.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.impl.SCAComponentImpl;

import org.oasisopen.sca.ServiceRuntimeException;
import org.oasisopen.sca.annotation.PolicySets;
import org.oasisopen.sca.annotation.Scope;
import org.oasisopen.sca.annotation.Service;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.util.Fractal;

/**
 * SCA Java implementation class 'HelloWorldComposite': makes a server and a
 * client sub-component, the client bound to the server.
 * 
 */
@Scope("COMPOSITE")
@Service(value = HelloWorldComposite.class, names = { "service" })
@PolicySets("frascati:scaEasyCompositeWithContent")
public class HelloWorldCompositeImpl extends SCAComponentImpl implements
		HelloWorldComposite {

	// Most recently created server; null until createServer.
	private Component server;

	private Component client;

	public Component createServer() {
		server = newSubComponent(new HelloWorldServiceImplFCscaEasyPrimitiveFCd411733f(), "server");
		return server;
	}

	public Component createClient() {
		// Each call adds a new client to the composite; earlier ones stay there but are no longer
		// referenced here.
		client = newSubComponent(new HelloWorldChildImplFactory(), "client");
		try {
			// Without a server the client is left unbound, which the optional "helloService"
			// interface allows.
			if (server != null) {
				Fractal.getBindingController(client).bindFc("helloService",
						server.getFcInterface("service"));
			}
		} catch (Exception e) {
			throw new ServiceRuntimeException(e);
		}
		return client;
	}

	public Component getServer() {
		return server;
	}

	public Component getClient() {
		return client;
	}

	/** A new component of the factory, named and added to this composite. */
	private Component newSubComponent(Factory factory, String name) {
		try {
			// Any failure in creating, naming or adding the component is rethrown as
			// ServiceRuntimeException.
			Component c = factory.newFcInstance();
			Fractal.getNameController(c).setFcName(name);
			Fractal.getContentController(getComponent()).addFcSubComponent(c);
			return c;
		} catch (Exception e) {
			throw new ServiceRuntimeException(e);
		}
	}

}
