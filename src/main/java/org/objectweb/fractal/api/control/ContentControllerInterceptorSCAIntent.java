package org.objectweb.fractal.api.control;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Intercepts ContentController calls and passes each one through the intent handlers for that
 * method. When there are none, the call goes straight to the wrapped controller.
 */
public class ContentControllerInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<ContentController>
	implements
		ContentController, 
		Interceptor
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;
	
	static {
		try {
			// The array order is not the order of the methods in this file. The indices used below
			// are 0 getFcSubComponents, 1 getFcInternalInterface, 2 removeFcSubComponent, 3
			// getFcInternalInterfaces and 4 addFcSubComponent.
			METHODS =
				new Method[] {
					ContentController.class.getMethod("getFcSubComponents"),
					ContentController.class.getMethod(
						"getFcInternalInterface",
						String.class),
					ContentController.class.getMethod(
						"removeFcSubComponent",
						Component.class),
					ContentController.class.getMethod(
						"getFcInternalInterfaces"),
					ContentController.class.getMethod(
						"addFcSubComponent",
						Component.class)
				};
		} catch (NoSuchMethodException e) {
			// A missing method stops the class from loading, so every index above always refers to
			// a real method.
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
	public ContentControllerInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private ContentControllerInterceptorSCAIntent(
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
		// The superclass is set up first; then the handler lists looked up by each Method in
		// METHODS are built.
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
		final ContentControllerInterceptorSCAIntent clone =
			new ContentControllerInterceptorSCAIntent(this.getFcItfDelegate());
		
		this.initFcClone(clone);
		// The clone's handler map is built after initFcClone, from the same METHODS.
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}

	// --------------------------------------------------------------------------
	// Implementation of the ContentController interface
	// --------------------------------------------------------------------------

	/**
	 * @see org.objectweb.fractal.api.control.ContentController#addFcSubComponent(org.objectweb.fractal.api.Component)
	 */
	@Override
	public void addFcSubComponent(
			final Component subComponent)
		throws
			IllegalContentException,
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with ContentController.addFcSubComponent()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[4]);

		// Check the number of intent handlers

		try {
			// With no handlers, the call skips creating the join point and the argument array.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.addFcSubComponent(
					subComponent);

			} else {

				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<ContentController> ijp =
					new IntentJoinPointImpl<ContentController>();
		
				// The single argument is the subcomponent, which matches the one parameter of
				// addFcSubComponent.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[4],
					new Object[] {subComponent});

				ijp.proceed();
			}
		} catch (final Throwable t) {
			// The two declared checked exceptions keep their type. RuntimeExceptions pass through
			// unchanged, and anything else, Errors included, is wrapped in TinfiRuntimeException.
			if (t instanceof IllegalContentException) {
				throw (IllegalContentException) t;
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
	 * @see org.objectweb.fractal.api.control.ContentController#removeFcSubComponent(org.objectweb.fractal.api.Component)
	 */
	@Override
	public void removeFcSubComponent(
			final Component subComponent)
		throws
			IllegalContentException,
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with ContentController.removeFcSubComponent()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[2]);

		// Check the number of intent handlers

		try {
			// removeFcSubComponent uses index 2 here, not 4, which belongs to addFcSubComponent.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.removeFcSubComponent(
					subComponent);

			} else {

				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<ContentController> ijp =
					new IntentJoinPointImpl<ContentController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[2],
					new Object[] {subComponent});

				ijp.proceed();
			}
		} catch (final Throwable t) {
			if (t instanceof IllegalContentException) {
				throw (IllegalContentException) t;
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
	 * @see org.objectweb.fractal.api.control.ContentController#getFcInternalInterfaces()
	 */
	@Override
	public Object[] getFcInternalInterfaces() 
	{
		// Fetch the list of intent handlers associated with ContentController.getFcInternalInterfaces()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[3]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcInternalInterfaces();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<ContentController> ijp =
				new IntentJoinPointImpl<ContentController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[3],
				new Object[] {});

			// A handler result that is not an Object[] surfaces as a ClassCastException, which the
			// catch rethrows unchanged.
			return (Object[]) ijp.proceed();
			
		} catch (Throwable t) {
			// No checked exception is declared here, so every checked throwable from the handler
			// chain is wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.api.control.ContentController#getFcSubComponents()
	 */
	@Override
	public Component[] getFcSubComponents() 
	{
		// Fetch the list of intent handlers associated with ContentController.getFcSubComponents()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcSubComponents();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<ContentController> ijp =
				new IntentJoinPointImpl<ContentController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[0],
				new Object[] {});

			// The cast expects a Component[]; a plain Object[] from a handler fails with
			// ClassCastException even if every element is a Component.
			return (Component[]) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.api.control.ContentController#getFcInternalInterface(java.lang.String)
	 */
	@Override
	public Object getFcInternalInterface(
			final String interfaceName)
		throws
			NoSuchInterfaceException
	{
		// Fetch the list of intent handlers associated with ContentController.getFcInternalInterface()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcInternalInterface(
					interfaceName);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<ContentController> ijp =
				new IntentJoinPointImpl<ContentController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[1],
				new Object[] {interfaceName});

			return ijp.proceed();
			
		} catch (Throwable t) {
			// NoSuchInterfaceException keeps its type, and other checked throwables are wrapped.
			if (t instanceof NoSuchInterfaceException) {
				throw (NoSuchInterfaceException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

}
