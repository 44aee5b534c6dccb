package org.objectweb.fractal.api.control;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Intercepts BindingController calls and passes each one through the intent handlers for that
 * method. When there are none, the call goes straight to the wrapped controller.
 */
public class BindingControllerInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<BindingController>
	implements
		BindingController,
		Interceptor
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;

	static {
		try {
			// The positions here are fixed by the lookups below: 0 is bindFc, 1 is lookupFc, 2 is
			// unbindFc and 3 is listFc. Reordering the array attaches handlers to the wrong
			// operation.
			METHODS =
				new Method[] {
					BindingController.class.getMethod(
						"bindFc",
						String.class,
						Object.class),
					BindingController.class.getMethod(
						"lookupFc",
						String.class),
					BindingController.class.getMethod(
						"unbindFc",
						String.class),
					BindingController.class.getMethod(
						"listFc")
				};
		} catch (NoSuchMethodException e) {
			// A missing method stops the class from loading instead of leaving a null entry in the
			// array.
			throw new TinfiRuntimeException(e);
		}
	}
	
	// --------------------------------------------------------------------------
	// Implementation specific
	// --------------------------------------------------------------------------

	/**
	 * Default constructor needed for instantiation
	 * by generated interceptor class 
	 */
	public BindingControllerInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private BindingControllerInterceptorSCAIntent(
			Object clientItfImpl)
	{
		// The clone shares the delegate of the instance it was cloned from.
		setFcItfDelegate(clientItfImpl);
	}

	// --------------------------------------------------------------------------
	// Implementation of the Controller interface
	// --------------------------------------------------------------------------

	/**
	 * @see org.ow2.frascati.tinfi.TinfiComponentInterceptor#initFcController(org.objectweb.fractal.julia.InitializationContext)
	 */
	@Override
	public void initFcController(
			final InitializationContext ic)
		throws
			org.objectweb.fractal.api.factory.InstantiationException
	{
		super.initFcController(ic);
		// The superclass is set up first; then the handler lists keyed by each Method in METHODS
		// are built for the lookups below.
		this.initIntentHandlersMap(
			METHODS);
	}

	// --------------------------------------------------------------------------
	// Implementation of the Interceptor interface
	// --------------------------------------------------------------------------

	/** 
	 * @see org.objectweb.fractal.julia.Interceptor#clone()
	 */
	@Override
	public Object clone() 
	{
		final BindingControllerInterceptorSCAIntent clone =
			new BindingControllerInterceptorSCAIntent(this.getFcItfDelegate());

		this.initFcClone(clone);
		// The handler map is built on the clone after initFcClone, keyed by the same Method
		// objects.
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}

	// --------------------------------------------------------------------------
	// Implementation of the BindingController interface
	// --------------------------------------------------------------------------

	/** 
	 * @see org.objectweb.fractal.api.control.BindingController#lookupFc(java.lang.String)
	 */
	@Override
	public Object lookupFc(
			final String interfaceName)
		throws
			NoSuchInterfaceException
	{
		// Fetch the list of intent handlers associated with BindingController.lookupFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);

		// Check the number of intent handlers

		try {
			// With no handlers, the call skips creating the join point and the argument array.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.lookupFc(
					interfaceName);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<BindingController> ijp =
				new IntentJoinPointImpl<BindingController>();
		
			// The arguments must follow the parameter list of METHODS[1], which is the interface
			// name only.
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[1],
				new Object[] {interfaceName});

			return ijp.proceed();
			
		} catch (Throwable t) {
			// NoSuchInterfaceException keeps its type so callers can catch it. RuntimeExceptions
			// pass through unchanged, and other throwables, Errors included, are wrapped.
			if (t instanceof NoSuchInterfaceException) {
				throw (NoSuchInterfaceException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/** 
	 * @see org.objectweb.fractal.api.control.BindingController#listFc()
	 */
	@Override
	public String[] listFc() 
	{
		// Fetch the list of intent handlers associated with BindingController.listFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[3]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.listFc();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<BindingController> ijp =
				new IntentJoinPointImpl<BindingController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[3],
				new Object[] {});

			// A handler result that is not a String[] surfaces as a ClassCastException, which the
			// catch rethrows unchanged.
			return (String[]) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/** 
	 * @see org.objectweb.fractal.api.control.BindingController#bindFc(java.lang.String, java.lang.Object)
	 */
	@Override
	public void bindFc(
			final String clientItfName,
			final Object serverItf)
		throws
			NoSuchInterfaceException,
			IllegalBindingException,
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with BindingController.bindFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);

		// Check the number of intent handlers

		try {
			// bindFc returns nothing, so neither branch produces a result.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.bindFc(
					clientItfName,
					serverItf);

			} else {

				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<BindingController> ijp =
					new IntentJoinPointImpl<BindingController>();
		
				// Arguments must be in declared order: clientItfName first, then serverItf.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[0],
					new Object[] {clientItfName, serverItf});

				ijp.proceed();
			}
		} catch (final Throwable t) {
			// The three checked exceptions that bindFc declares are rethrown with their own type.
			// Any other checked throwable or Error is wrapped in TinfiRuntimeException.
			if (t instanceof NoSuchInterfaceException) {
				throw (NoSuchInterfaceException) t;
			}
			if (t instanceof IllegalBindingException) {
				throw (IllegalBindingException) t;
			}
			if (t instanceof IllegalLifeCycleException) {
				throw (IllegalLifeCycleException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.api.control.BindingController#unbindFc(java.lang.String)
	 */
	@Override
	public void unbindFc(
			final String clientItfName)
		throws
			NoSuchInterfaceException,
			IllegalBindingException,
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with BindingController.unbindFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[2]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.unbindFc(
					clientItfName);

			} else {

				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<BindingController> ijp =
					new IntentJoinPointImpl<BindingController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[2],
					new Object[] {clientItfName});

				ijp.proceed();
			}
		} catch (final Throwable t) {
			// unbindFc declares the same three checked exceptions as bindFc, and they are handled
			// the same way.
			if (t instanceof NoSuchInterfaceException) {
				throw (NoSuchInterfaceException) t;
			}
			if (t instanceof IllegalBindingException) {
				throw (IllegalBindingException) t;
			}
			if (t instanceof IllegalLifeCycleException) {
				throw (IllegalLifeCycleException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

}
