package org.objectweb.fractal.julia.control.lifecycle;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Interceptor for LifeCycleCoordinator calls. Each method looks up the intent handlers registered
 * for its METHODS entry. With none it calls the delegate directly; otherwise it runs the call
 * through an intent join point carrying the component, this interface, the delegate, the method
 * and its arguments.
 */
public class LifeCycleCoordinatorInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<LifeCycleCoordinator>
	implements
		Interceptor, 
		LifeCycleCoordinator
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;
	
	static {
		// The methods below fix this index order: 0 getFcState, 1 startFc, 2 stopFc, 3
		// setFcStarted, 4 setFcStopping, 5 setFcStopped, 6 fcActivated, 7 fcInactivated. Inserting
		// or reordering an entry shifts those indices and attaches handlers to the wrong method.
		try {
			METHODS =
				new Method[] {
					LifeCycleCoordinator.class.getMethod("getFcState"),
					LifeCycleCoordinator.class.getMethod("startFc"),
					LifeCycleCoordinator.class.getMethod("stopFc"),
					LifeCycleCoordinator.class.getMethod("setFcStarted"),
					LifeCycleCoordinator.class.getMethod(
						"setFcStopping",
						LifeCycleCoordinator.class),
					LifeCycleCoordinator.class.getMethod("setFcStopped"),
					LifeCycleCoordinator.class.getMethod(
						"fcActivated",
						LifeCycleCoordinator.class),
					LifeCycleCoordinator.class.getMethod(
						"fcInactivated",
						LifeCycleCoordinator.class)
				};
		} catch (NoSuchMethodException e) {
			// Any method not found aborts class initialization, so a signature mismatch shows up
			// when the class is loaded.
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
	public LifeCycleCoordinatorInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private LifeCycleCoordinatorInterceptorSCAIntent(
			Object clientItfImpl)
	{
		// The clone calls the same delegate object as the interceptor it came from.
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
		// The handler map must be built from this same METHODS array, since the lookups below use
		// its entries as keys.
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
		// Order matters: the constructor sets the delegate, then initFcClone runs, then the
		// clone's handler map is built from METHODS.
		final LifeCycleCoordinatorInterceptorSCAIntent clone =
			new LifeCycleCoordinatorInterceptorSCAIntent(this.getFcItfDelegate());
		
		this.initFcClone(clone);
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}

	// --------------------------------------------------------------------------
	// Implementation of the LifeCycleCoordinator interface
	// --------------------------------------------------------------------------

	/**
	 * @see org.objectweb.fractal.api.control.LifeCycleController#getFcState()
	 */
	@Override
	public String getFcState() 
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.getFcState()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);

		// Check the number of intent handlers

		try {
			// No handlers means a plain delegate call. The join point is created only when at
			// least one handler is present.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcState();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
				new IntentJoinPointImpl<LifeCycleCoordinator>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[0],
				new Object[] {});
		
			// The join point result is cast back to the declared return type, so a non-String
			// result would throw ClassCastException.
			return (String) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.api.control.LifeCycleController#startFc()
	 */
	@Override
	public void startFc() 
		throws
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.startFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.startFc();

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
					new IntentJoinPointImpl<LifeCycleCoordinator>();
		
				// Methods without arguments pass an empty array, matching the parameter list of
				// METHODS[1].
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[1],
					new Object[] {});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// startFc declares IllegalLifeCycleException, so it is rethrown as is. Unchecked
			// exceptions also pass through, while other checked throwables and errors are wrapped
			// in TinfiRuntimeException.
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
	 * @see org.objectweb.fractal.api.control.LifeCycleController#stopFc()
	 */
	@Override
	public void stopFc() 
		throws
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.stopFc()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[2]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.stopFc();

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
					new IntentJoinPointImpl<LifeCycleCoordinator>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[2],
					new Object[] {});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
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
	 * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#setFcStarted()
	 */
	@Override
	public boolean setFcStarted() 
		throws
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.setFcStarted()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[3]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.setFcStarted();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
				new IntentJoinPointImpl<LifeCycleCoordinator>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[3],
				new Object[] {});
		
			// The join point result is unboxed, so a null result surfaces as NullPointerException.
			return (Boolean) ijp.proceed();
			
		} catch (Throwable t) {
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
	 * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#setFcStopping(org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator)
	 */
	@Override
	public void setFcStopping(
			final LifeCycleCoordinator caller)
		throws
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.setFcStopping()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[4]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setFcStopping(
					caller);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
					new IntentJoinPointImpl<LifeCycleCoordinator>();
		
				// The caller is the single argument, in the position setFcStopping declares it.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[4],
					new Object[] {caller});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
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
	 * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#setFcStopped()
	 */
	@Override
	public boolean setFcStopped() 
		throws
			IllegalLifeCycleException
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.setFcStopped()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[5]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.setFcStopped();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
				new IntentJoinPointImpl<LifeCycleCoordinator>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[5],
				new Object[] {});
		
			// As in setFcStarted, the Boolean is unboxed, so the join point must not yield null.
			return (Boolean) ijp.proceed();
			
		} catch (Throwable t) {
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
	 * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#fcActivated(org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator)
	 */
	@Override
	public boolean fcActivated(
			final LifeCycleCoordinator component)
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.fcActivated()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[6]);

		// Check the number of intent handlers

		try {
			// The direct path still runs inside the try, so delegate exceptions follow the same
			// rethrow rules as handler ones.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.fcActivated(
					component);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
				new IntentJoinPointImpl<LifeCycleCoordinator>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[6],
				new Object[] {component});
		
			return (Boolean) ijp.proceed();
			
		} catch (Throwable t) {
			// fcActivated declares no checked exception, so only unchecked exceptions pass through
			// unwrapped. Anything else, including IllegalLifeCycleException raised through the
			// join point, becomes TinfiRuntimeException.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator#fcInactivated(org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator)
	 */
	@Override
	public void fcInactivated(
			final LifeCycleCoordinator component)
	{
		// Fetch the list of intent handlers associated with LifeCycleCoordinator.fcInactivated()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[7]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.fcInactivated(
					component);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<LifeCycleCoordinator> ijp =
					new IntentJoinPointImpl<LifeCycleCoordinator>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[7],
					new Object[] {component});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// Same rule as fcActivated: with no declared checked exception, everything but
			// unchecked exceptions is wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

}
