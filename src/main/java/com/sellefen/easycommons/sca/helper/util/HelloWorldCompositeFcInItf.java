/*
 * Exposes the HelloWorldComposite operations as a component interface whose calls are forwarded to
 * the impl object held by the TinfiComponentInterface superclass. Each of the eleven business
 * methods first checks that impl is set. If it is not, the method throws a NullPointerException
 * carrying the same fixed message; otherwise it passes its argument, return value and any
 * exception straight through.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class HelloWorldCompositeFcInItf extends TinfiComponentInterface<HelloWorldComposite> implements HelloWorldComposite {
	
	/**
	 * Leaves owner, name, type and delegate to the superclass defaults; impl is read on every
	 * call, so the business methods below throw while it stays null.
	 */
	public HelloWorldCompositeFcInItf() {
		super();
	}
	public HelloWorldCompositeFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl){
		super(owner, name, type, isInternal, impl);
	}
	/**
	 * An SCAException thrown by the target propagates unchanged; the lifecycle methods here add no
	 * handling of their own.
	 */
	@Override
	public void createSCAComponent() throws SCAException {
		// The null test runs on every call rather than once at construction, so the error surfaces
		// at the first use of an interface whose target was never set, with a message naming the
		// unbound complementary interface instead of a bare dereference failure.
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		this.impl.createSCAComponent();
	}

	@Override
	public org.objectweb.fractal.api.Component createServer() {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		return this.impl.createServer();
	}

	@Override
	public org.objectweb.fractal.api.Component getClient() {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		return this.impl.getClient();
	}

	@Override
	public org.objectweb.fractal.api.Component getServer() {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		return this.impl.getServer();
	}

	@Override
	public org.objectweb.fractal.api.Component createClient() {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		return this.impl.createClient();
	}

	@Override
	public void destroySCAComponent() throws SCAException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		this.impl.destroySCAComponent();
	}

	@Override
	public java.lang.String getName() {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		return this.impl.getName();
	}

	@Override
	public void stopSCAComponent() throws SCAException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		this.impl.stopSCAComponent();
	}

	@Override
	public void setName(String name) {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		this.impl.setName(name);
	}

	@Override
	public void startSCAComponent() throws SCAException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		this.impl.startSCAComponent();
	}

	@Override
	public org.objectweb.fractal.api.Component getComponent() {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		return this.impl.getComponent();
	}
	

}
