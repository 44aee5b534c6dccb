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
			Type signature, boolean isFcInternalItf, Object impl) {
		super(owner, name, signature, isFcInternalItf, impl);
	}

	public void setName(String name) {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		((HelloWorldChild) this.impl).setName(name);
		return;
	}

	public void run() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		((HelloWorldChild) this.impl).run();
		return;
	}

	public void setMessage(String message) {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		((HelloWorldChild) this.impl).setMessage(message);
		return;
	}

	public void startSCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		((HelloWorldChild) this.impl).startSCAComponent();
		return;
	}

	public void createSCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		((HelloWorldChild) this.impl).createSCAComponent();
		return;
	}

	public String getName() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		java.lang.String _sca_r = ((HelloWorldChild) this.impl).getName();
		return _sca_r;
	}

	public void destroySCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		((HelloWorldChild) this.impl).destroySCAComponent();
		return;
	}

	public HelloWorldService getRef() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		com.sellefen.easycommons.sca.helper.util.HelloWorldService _sca_r = ((HelloWorldChild) this.impl)
				.getRef();
		return _sca_r;
	}

	public Component getComponent() {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		org.objectweb.fractal.api.Component _sca_r = ((HelloWorldChild) this.impl)
				.getComponent();
		return _sca_r;
	}

	public void stopSCAComponent() throws SCAException {
		
		if (this.impl == null) {
			throw new NullPointerException(
					"Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}

		((HelloWorldChild) this.impl).stopSCAComponent();
		return;
	}
}
