package org.objectweb.fractal.api.control;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Intercepts NameController calls and passes each one through the intent handlers for that method.
 * When there are none, the call goes straight to the wrapped controller.
 */
public class NameControllerInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<NameController>
	implements
		Interceptor, 
		NameController
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;
	
	static {
		try {
			// The positions are fixed by the lookups below: 0 is getFcName and 1 is setFcName.
			METHODS =
				new Method[] {
					NameController.class.getMethod("getFcName"),
					NameController.class.getMethod(
						"setFcName",
						String.class)
				};
		} catch (NoSuchMethodException e) {
			// A missing method stops the class from loading instead of leaving a null entry.
			throw new TinfiRuntimeException(e);
		}
	}

	// --------------------------------------------------------------------------
	// Implementation specific
	// --------------------------------------------------------------------------
	
	/**
	 * Default constructor needed for instantiation 
	 * by generated interceptor class.
	 */
	public NameControllerInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private NameControllerInterceptorSCAIntent(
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
		// are built.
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
		final NameControllerInterceptorSCAIntent clone =
			new NameControllerInterceptorSCAIntent(this.getFcItfDelegate());
		
		this.initFcClone(clone);
		// The clone gets its own handler map, built from the same METHODS after initFcClone.
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}

	// --------------------------------------------------------------------------
	// Implementation of the NameController interface
	// --------------------------------------------------------------------------

	/**
	 * @see org.objectweb.fractal.api.control.NameController#getFcName()
	 */
	@Override
	public String getFcName() 
	{
		// Fetch the list of intent handlers associated with NameController.getFcName()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);

		// Check the number of intent handlers

		try {
			// With no handlers, the call skips creating the join point and the argument array.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcName();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<NameController> ijp =
				new IntentJoinPointImpl<NameController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[0],
				new Object[] {});
		
			// A handler result that is not a String surfaces as a ClassCastException, which the
			// catch rethrows unchanged.
			return (String) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.api.control.NameController#setFcName(java.lang.String)
	 */
	@Override
	public void setFcName(
			final String componentName)
	{
		// Fetch the list of intent handlers associated with NameController.setFcName()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);				

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setFcName(
					componentName);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<NameController> ijp =
					new IntentJoinPointImpl<NameController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[1],
					new Object[] {componentName});
			
				// setFcName returns nothing, so the result of proceed is dropped.
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// setFcName declares no checked exception, so any checked throwable or Error from the
			// handler chain is wrapped in TinfiRuntimeException.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

}
