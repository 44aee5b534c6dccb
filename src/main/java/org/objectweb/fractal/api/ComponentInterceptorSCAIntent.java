package org.objectweb.fractal.api;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Intercepts calls on the Component interface and passes each one through the intent handlers
 * registered for that method. When a method has no handlers, the call goes straight to the wrapped
 * implementation.
 */
public class ComponentInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<Component>
	implements
		Component, 
		Interceptor
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;
	
	static {
		try {
			// Each method below finds its handlers by position in this array, so the order is
			// fixed: 0 is getFcType, 1 is getFcInterfaces and 2 is getFcInterface.
			METHODS =
				new Method[] {
					Component.class.getMethod("getFcType"),
					Component.class.getMethod("getFcInterfaces"),
					Component.class.getMethod(
						"getFcInterface",
						String.class)
				};
		} catch (NoSuchMethodException e) {
			// If any lookup fails, class initialisation fails, so no instance can exist with an
			// incomplete array.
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
	public ComponentInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private ComponentInterceptorSCAIntent(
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
		// The superclass is set up first; then the handler lists that every intercepted method
		// looks up by its Method key are built.
		this.initIntentHandlersMap(
			METHODS);
	}

	// --------------------------------------------------------------------------
	// Implementation of the Component interface
	// --------------------------------------------------------------------------
	
	/** 
	 * @see org.objectweb.fractal.api.Component#getFcInterface(java.lang.String)
	 */
	@Override
	public Object getFcInterface(
			final String interfaceName)
		throws
			NoSuchInterfaceException
	{
		// Fetch the list of intent handlers associated with Component.getFcInterface()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[2]);				
		
		// Check the number of intent handlers
		 
		try {
			// With no handlers, the call skips creating the join point and the argument array.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
				return impl.getFcInterface(interfaceName);
			}

			// There are some intent handlers, check and push intent
		
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<Component> ijp =
				new IntentJoinPointImpl<Component>();

			// The argument array must match the parameter list of METHODS[2]; here that is the
			// single interface name.
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[2],
				new Object[] {interfaceName});

			return ijp.proceed();
			
		} catch (Throwable t) {
			// Only the checked exception that getFcInterface declares passes through with its own
			// type. RuntimeExceptions are rethrown as they are, and anything else, Errors
			// included, is wrapped in TinfiRuntimeException.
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
	 * @see org.objectweb.fractal.api.Component#getFcInterfaces()
	 */
	@Override
	public Object[] getFcInterfaces()
	{
		// Fetch the list of intent handlers associated with Component.getFcInterfaces()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);				
		
		// Check the number of intent handlers
		 
		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
				return impl.getFcInterfaces();
			}

			// There are some intent handlers, check and push intent
		
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<Component> ijp =
				new IntentJoinPointImpl<Component>();

			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[1],
				new Object[] {});

			// proceed returns Object. A handler result of another type surfaces as a
			// ClassCastException, which the catch rethrows unchanged.
			return (Object[]) ijp.proceed();
			
		} catch (Throwable t) {
			// getFcInterfaces declares no checked exception, so every checked throwable from the
			// handler chain is wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/** 
	 * @see org.objectweb.fractal.api.Component#getFcType()
	 */
	@Override
	public Type getFcType() 
	{
		// Fetch the list of intent handlers associated with Component.getFcType()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);				
		
		// Check the number of intent handlers
		 
		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
				return impl.getFcType();
			}

			// There are some intent handlers, check and push intent
		
			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<Component> ijp =
				new IntentJoinPointImpl<Component>();

			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[0],
				new Object[] {});

			return (Type) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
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
		final ComponentInterceptorSCAIntent clone =
			new ComponentInterceptorSCAIntent(this.getFcItfDelegate());
		
		// The clone's handler map is built after initFcClone, from the same METHODS, so its
		// lookups use the same keys as this instance's.
		this.initFcClone(clone);
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}
}
