/*
 * Forwards each SCAIntentController call to a delegate held in impl, which setFcItfImpl assigns
 * and getFcItfImpl returns. Every controller method first checks that impl is set and, if it is
 * not, throws NullPointerException with a fixed message. Otherwise it passes its arguments on and
 * returns the delegate's result unchanged, letting the delegate's exceptions through without
 * catching or translating them. setFcItfImpl must therefore run before any controller method is
 * used.
 */
package org.ow2.frascati.tinfi.api.control;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.InterfaceFilter;
import org.ow2.frascati.tinfi.api.InterfaceMethodFilter;

/**
 * This class implements a server interface container of type
 * {@code SCAIntentController}.
 */
public class SCAIntentControllerFcItf extends BasicComponentInterface implements SCAIntentController
{
    /**
     * Target of every forwarded call. It stays null until setFcItfImpl is called, and while it is
     * null each controller method throws NullPointerException instead of forwarding.
     */
    private SCAIntentController impl;

	/**
	 * Default constructor.
	 */
	public SCAIntentControllerFcItf()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public SCAIntentControllerFcItf(Component owner, String name, Type type, boolean isInternal, Object impl)
	{
		// The impl argument goes only to the superclass. The methods below read this class's own
		// impl field, which only setFcItfImpl assigns in this class.
		super(owner, name, type, isInternal, impl);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getFcItfImpl()
    {
        // Returns the forwarding target, which is null before setFcItfImpl has been called.
        return impl;
    }
			
	/**
     * {@inheritDoc}
     */
	public void setFcItfImpl(Object impl)
    {
        // The cast throws ClassCastException for an object that is not an SCAIntentController, so
        // a wrong target fails here rather than at the first forwarded call. A null passes the
        // cast and leaves every controller method throwing NullPointerException.
        this.impl = (SCAIntentController) impl;
    }
	
	/**
	 * {@inheritDoc}
	 */
	public List<IntentHandler> listFcIntentHandler(String clientItfName, Method method) 
			throws NoSuchInterfaceException, NoSuchMethodException
	{
		if (impl == null) {
			// This guard reports an unset target, and it is repeated word for word in each method
			// below. A change to the message or to the exception type has to be made in all of
			// them.
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        // The delegate's list is returned as is, and any NoSuchInterfaceException or
        // NoSuchMethodException it throws reaches the caller unchanged.
        return impl.listFcIntentHandler(clientItfName, method);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addFcIntentHandler(IntentHandler intentHandler, String clientItfName)
			throws NoSuchInterfaceException, IllegalLifeCycleException
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
		impl.addFcIntentHandler(intentHandler, clientItfName);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addFcIntentHandler(IntentHandler intentHandler,
			InterfaceMethodFilter filter) throws IllegalLifeCycleException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		impl.addFcIntentHandler(intentHandler, filter);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeFcIntentHandler(IntentHandler intentHandler,
			String clientItfName, Method method) throws NoSuchInterfaceException, 
					NoSuchMethodException, IllegalLifeCycleException
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		// The removal overloads mirror the addition overloads. Each one forwards to the delegate's
		// method with the same parameter list, so which handlers are removed is decided entirely
		// by the delegate.
		impl.removeFcIntentHandler(intentHandler, clientItfName, method);

	}

	/**
	 * {@inheritDoc}
	 */
	public void addFcIntentHandler(IntentHandler intentHandler)
			throws IllegalLifeCycleException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		impl.addFcIntentHandler(intentHandler);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T extends Annotation> void addFcIntentHandler(IntentHandler intentHandler, 
			Class<T> annotation, String itfName) throws IllegalLifeCycleException 
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		impl.addFcIntentHandler(intentHandler, annotation, itfName);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeFcIntentHandler(IntentHandler intentHandler, String clientItfName)
			throws NoSuchInterfaceException, IllegalLifeCycleException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		impl.removeFcIntentHandler(intentHandler, clientItfName);
	}

	/**
	 * {@inheritDoc}
	 */
	public List<IntentHandler> listFcIntentHandler(String clientItfName)
			throws NoSuchInterfaceException
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		// An empty or null result from the delegate is passed back as is, with no replacement or
		// copy made here.
		return impl.listFcIntentHandler(clientItfName);

	}

	/**
	 * {@inheritDoc}
	 */
	public void removeFcIntentHandler(IntentHandler intentHandler)
			throws IllegalLifeCycleException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		impl.removeFcIntentHandler(intentHandler);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addFcIntentHandler(IntentHandler intentHandler, String clientItfName,
			Method method) throws NoSuchInterfaceException,
			NoSuchMethodException, IllegalLifeCycleException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		impl.addFcIntentHandler(intentHandler, clientItfName, method);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addFcIntentHandler(IntentHandler intentHandler, InterfaceFilter filter)
			throws IllegalLifeCycleException {
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}
		// The overloads are chosen at compile time from the static argument types. A call such as
		// addFcIntentHandler(handler, null) is ambiguous between the String, InterfaceMethodFilter
		// and InterfaceFilter versions, so a null second argument needs a cast to pick one.
		impl.addFcIntentHandler(intentHandler, filter);
	}
}
