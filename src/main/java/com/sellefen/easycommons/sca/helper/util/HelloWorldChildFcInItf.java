/*
 * Component interface for HelloWorldChild that forwards each method to the impl object given at
 * construction. Every method first checks that impl is set. If it is not, the method throws
 * NullPointerException with a message saying the complementary interface is not bound. Otherwise
 * it returns the target's result, or lets the target's exception pass out, unchanged.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

/*
 * Component interface for HelloWorldChild.
 */
public class HelloWorldChildFcInItf extends TinfiComponentInterface<HelloWorldChild>
	implements HelloWorldChild {

	public HelloWorldChildFcInItf() {
		super();
	}

	/* ----------------------------------------------------------- */
	/* ---------------------- FRACTAL INIT ----------------------- */
	/* ----------------------------------------------------------- */

	public HelloWorldChildFcInItf(Component owner, String name,
			Type type, boolean isFcInternalItf, Object impl) {
		// The impl passed here becomes the target of every forwarding method below.
		super(owner, name, type, isFcInternalItf, impl);
	}

	public void setName(String name) {
		
		// This guard, repeated in each method, turns a call on an unbound interface into a
		// NullPointerException with an explanatory message rather than a bare one from the
		// delegation line.
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		this.impl.setName(name);
	}

	public void run() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		this.impl.run();
	}

	public void setMessage(String message) {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		this.impl.setMessage(message);
	}

	public void startSCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		// An SCAException thrown by the target reaches the caller unchanged, since nothing here
		// catches it.
		this.impl.startSCAComponent();
	}

	public void createSCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		this.impl.createSCAComponent();
	}

	public String getName() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		// The target's value is returned as is, including null.
		return this.impl.getName();
	}

	public void destroySCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		this.impl.destroySCAComponent();
	}

	public HelloWorldService getRef() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		// Returns whatever reference the target holds; this wrapper does not check it.
		return this.impl.getRef();
	}

	public Component getComponent() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		return this.impl.getComponent();
	}

	public void stopSCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		this.impl.stopSCAComponent();
	}
}
