package org.objectweb.fractal.julia.control.content;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Interceptor for SuperControllerNotifier calls. Each method calls the delegate directly, or runs
 * the call through an intent join point when handlers are registered for it.
 */
public class SuperControllerNotifierInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<SuperControllerNotifier>
	implements
		Interceptor, 
		SuperControllerNotifier
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;
	
	static {
		// The order of this array is a contract: 0 is getFcSuperComponents, 1 addedToFc, 2
		// removedFromFc. Each method below looks up its handlers by that index.
		try {
			METHODS =
				new Method[] {
					SuperControllerNotifier.class.getMethod("getFcSuperComponents"),
					SuperControllerNotifier.class.getMethod(
						"addedToFc",
						Component.class),
					SuperControllerNotifier.class.getMethod(
						"removedFromFc",
						Component.class)
				};
		} catch (NoSuchMethodException e) {
			// A missing method makes class initialization fail, so the interceptor cannot load at
			// all rather than failing on the first call.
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
	public SuperControllerNotifierInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private SuperControllerNotifierInterceptorSCAIntent(
			Object clientItfImpl)
	{
		// A clone calls the same delegate object as its original.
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
		// The handler map is keyed by the METHODS entries, so it must be built from the same array
		// the methods index into.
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
		// The clone gets the same delegate, then initFcClone runs, then its handler map is
		// initialized from METHODS.
		final SuperControllerNotifierInterceptorSCAIntent clone =
			new SuperControllerNotifierInterceptorSCAIntent(this.getFcItfDelegate());
		
		this.initFcClone(clone);
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}

	// --------------------------------------------------------------------------
	// Implementation of the SuperControllerNotifier interface
	// --------------------------------------------------------------------------

	/**
	 * @see org.objectweb.fractal.api.control.SuperController#getFcSuperComponents()
	 */
	@Override
	public Component[] getFcSuperComponents() 
	{
		// Fetch the list of intent handlers associated with SuperControllerNotifier.getFcSuperComponents()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);

		// Check the number of intent handlers

		try {
			// With no handlers the delegate is called directly and no join point is created.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcSuperComponents();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SuperControllerNotifier> ijp =
				new IntentJoinPointImpl<SuperControllerNotifier>();
		
			// The argument array must match the parameters of METHODS[0], which takes none.
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[0],
				new Object[] {});
		
			return (Component[]) ijp.proceed();
			
		} catch (Throwable t) {
			// Unchecked exceptions pass through as they are. Anything else, including errors and
			// checked exceptions raised by handlers, is wrapped in TinfiRuntimeException.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.julia.control.content.SuperControllerNotifier#addedToFc(org.objectweb.fractal.api.Component)
	 */
	@Override
	public void addedToFc(
			final Component parent)
	{
		// Fetch the list of intent handlers associated with SuperControllerNotifier.addedToFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.addedToFc(
					parent);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SuperControllerNotifier> ijp =
					new IntentJoinPointImpl<SuperControllerNotifier>();
		
				// The parent is the single argument, matching addedToFc(Component).
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[1],
					new Object[] {parent});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.julia.control.content.SuperControllerNotifier#removedFromFc(org.objectweb.fractal.api.Component)
	 */
	@Override
	public void removedFromFc(
			final Component parent)
	{
		// Fetch the list of intent handlers associated with SuperControllerNotifier.removedFromFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[2]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.removedFromFc(
					parent);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SuperControllerNotifier> ijp =
					new IntentJoinPointImpl<SuperControllerNotifier>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[2],
					new Object[] {parent});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

}
