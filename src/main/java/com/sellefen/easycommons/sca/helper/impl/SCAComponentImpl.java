/*
 * Base implementation of SCAComponent that acts on its own Fractal component through that
 * component's name, lifecycle, binding, super and content controllers. Every method goes through
 * the component field, so it must be set before any call. createSCAComponent only assigns a
 * default name, start and stop forward to the lifecycle controller, and destroy stops the
 * component, unbinds it and detaches it from its parents.
 */
package com.sellefen.easycommons.sca.helper.impl;

import com.sellefen.easycommons.sca.helper.api.SCAComponent;
import com.sellefen.easycommons.sca.helper.api.SCAException;

import org.oasisopen.sca.ServiceRuntimeException;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.fraclet.extensions.Controller;
import org.objectweb.fractal.util.Fractal;

/**
 * SCA Java implementation class 'SCAComponent': drives its own component
 * through the component's controllers.
 */
public class SCAComponentImpl implements SCAComponent {

	@Controller
	private Component component;

	public Component getComponent() {
		return component;
	}

	public void setName(String name) {
		try {
			Fractal.getNameController(component).setFcName(name);
		} catch (NoSuchInterfaceException e) {
			// Wrapped unchecked because the interface method declares no checked exception.
			throw new ServiceRuntimeException(e);
		}
	}

	public String getName() {
		try {
			return Fractal.getNameController(component).getFcName();
		} catch (NoSuchInterfaceException e) {
			throw new ServiceRuntimeException(e);
		}
	}

	public void createSCAComponent() throws SCAException {
		// A name that is already set is kept; only a null name is replaced by the simple name of
		// the runtime class, for example "HelloWorldServiceImpl" for that subclass.
		if (getName() == null) {
			setName(getClass().getSimpleName());
		}
	}

	public void startSCAComponent() throws SCAException {
		try {
			Fractal.getLifeCycleController(component).startFc();
		} catch (Exception e) {
			throw new SCAException(e);
		}
	}

	public void stopSCAComponent() throws SCAException {
		try {
			Fractal.getLifeCycleController(component).stopFc();
		} catch (Exception e) {
			throw new SCAException(e);
		}
	}

	public void destroySCAComponent() throws SCAException {
		// If stopping fails, the SCAException propagates and nothing is unbound or removed.
		stopSCAComponent();
		try {
			BindingController bc = Fractal.getBindingController(component);
			// Unbinding and removal can throw IllegalLifeCycleException, so this comes after the
			// stop; a failure partway leaves the earlier unbinds in effect.
			for (String name : bc.listFc()) {
				bc.unbindFc(name);
			}
			for (Component parent : Fractal.getSuperController(component).getFcSuperComponents()) {
				Fractal.getContentController(parent).removeFcSubComponent(component);
			}
		} catch (Exception e) {
			throw new SCAException(e);
		}
	}
}
