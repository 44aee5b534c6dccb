package org.ow2.frascati.tinfi.api.control;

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
 * Intercepts calls on the SCAPropertyController interface. Each call looks up the intent handlers
 * for its own Method. With none, it calls impl directly. Otherwise it runs them through an
 * IntentJoinPointImpl. Exceptions that are neither runtime exceptions nor declared by the method
 * are wrapped in TinfiRuntimeException.
 */
public class SCAPropertyControllerInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<SCAPropertyController>
	implements
		Interceptor, 
		SCAPropertyController
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;
	
	static {
		try {
			// Every intercepting method below reads this table by a fixed index from 0 to 12, so
			// reordering, inserting or removing entries shifts every lookup. The two setPromoter
			// overloads differ only by parameter list: index 8 is the two-argument form and index
			// 10 the three-argument form.
			METHODS =
				new Method[] {
					SCAPropertyController.class.getMethod(
						"setType",
						String.class,
						Class.class),
					SCAPropertyController.class.getMethod(
						"setValue",
						String.class,
						Object.class),
					SCAPropertyController.class.getMethod(
						"getType",
						String.class),
					SCAPropertyController.class.getMethod(
						"getValue",
						String.class),
					SCAPropertyController.class.getMethod(
						"containsPropertyName",
						String.class),
					SCAPropertyController.class.getMethod("getPropertyNames"),
					SCAPropertyController.class.getMethod(
						"isDeclared",
						String.class),
					SCAPropertyController.class.getMethod(
						"hasBeenSet",
						String.class),
					SCAPropertyController.class.getMethod(
						"setPromoter",
						String.class,
						SCAPropertyController.class),
					SCAPropertyController.class.getMethod(
						"getPromoter",
						String.class),
					SCAPropertyController.class.getMethod(
						"setPromoter",
						String.class,
						SCAPropertyController.class,
						String.class),
					SCAPropertyController.class.getMethod(
						"getPromoterPropertyName",
						String.class),
					SCAPropertyController.class.getMethod(
						"removePromoter",
						String.class)
				};
		} catch (NoSuchMethodException e) {
			// A missing method means this table no longer matches SCAPropertyController. Throwing
			// from the static initializer makes the class unusable from its first use, so it never
			// runs with a partial table.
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
	public SCAPropertyControllerInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private SCAPropertyControllerInterceptorSCAIntent(
			Object clientItfImpl)
	{
		// A clone delegates to the same target object as the interceptor it was cloned from.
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
		// The handler map is keyed by the Method objects in METHODS, which are the same objects
		// the intercepting methods look up.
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
		final SCAPropertyControllerInterceptorSCAIntent clone =
			new SCAPropertyControllerInterceptorSCAIntent(this.getFcItfDelegate());
		
		// This runs before the clone's handler map is built, in the same order as
		// initFcController, where super comes before the map.
		this.initFcClone(clone);
		// The clone is built through the private constructor and never goes through
		// initFcController, so its handler map has to be built here or its lookups would not find
		// the METHODS entries.
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}

	// --------------------------------------------------------------------------
	// Implementation of the SCAPropertyController interface
	// --------------------------------------------------------------------------

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#setType(java.lang.String, java.lang.Class)
	 */
	@Override
	public void setType(
			final String name,
			final Class<?> type)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.setType()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);

		// Check the number of intent handlers

		try {
			// An empty list means no intent applies to setType. The call then goes straight to
			// impl and no join point is allocated.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setType(
					name,
					type);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAPropertyController> ijp =
					new IntentJoinPointImpl<SCAPropertyController>();
		
				// The argument array must list the parameters in the order of the intercepted
				// method, because handlers see it as the arguments of the real call.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[0],
					new Object[] {name, type});
			
				// The join point runs the handler chain before the real setType. The result is
				// discarded because the method is void.
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// Runtime exceptions pass through unchanged. Checked exceptions and Errors are wrapped
			// because setType declares neither.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#setValue(java.lang.String, java.lang.Object)
	 */
	@Override
	public void setValue(
			final String name,
			final Object value)
		throws
			IllegalArgumentException
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.setValue()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setValue(
					name,
					value);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAPropertyController> ijp =
					new IntentJoinPointImpl<SCAPropertyController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[1],
					new Object[] {name, value});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// IllegalArgumentException, declared by setValue, is a RuntimeException, so it leaves
			// through this branch without being wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#getType(java.lang.String)
	 */
	@Override
	public Class<?> getType(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.getType()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[2]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getType(
					name);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[2],
				new Object[] {name});
		
			// If a handler returns something other than a Class, the cast throws
			// ClassCastException. That exception is rethrown as is by the RuntimeException branch.
			return (Class<?>) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#getValue(java.lang.String)
	 */
	@Override
	public Object getValue(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.getValue()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[3]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getValue(
					name);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[3],
				new Object[] {name});
		
			return ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#containsPropertyName(java.lang.String)
	 */
	@Override
	public boolean containsPropertyName(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.containsPropertyName()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[4]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.containsPropertyName(
					name);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[4],
				new Object[] {name});
		
			// The result is unboxed into a boolean, so a null result from the chain raises
			// NullPointerException.
			return (Boolean) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#getPropertyNames()
	 */
	@Override
	public String[] getPropertyNames() 
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.getPropertyNames()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[5]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getPropertyNames();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			// getPropertyNames takes no parameters, so handlers receive an empty argument array
			// rather than null.
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[5],
				new Object[] {});
		
			return (String[]) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#isDeclared(java.lang.String)
	 */
	@Override
	public boolean isDeclared(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.isDeclared()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[6]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.isDeclared(
					name);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[6],
				new Object[] {name});
		
			return (Boolean) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#hasBeenSet(java.lang.String)
	 */
	@Override
	public boolean hasBeenSet(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.hasBeenSet()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[7]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.hasBeenSet(
					name);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[7],
				new Object[] {name});
		
			return (Boolean) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#setPromoter(java.lang.String, org.ow2.frascati.tinfi.api.control.SCAPropertyController)
	 */
	@Override
	public void setPromoter(
			final String name,
			final SCAPropertyController promoter)
		throws
			IllegalPromoterException
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.setPromoter()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[8]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setPromoter(
					name,
					promoter);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAPropertyController> ijp =
					new IntentJoinPointImpl<SCAPropertyController>();
		
				// METHODS[8] is the two-argument setPromoter. Using index 10 here would hand
				// handlers the wrong Method for a two-element argument array.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[8],
					new Object[] {name, promoter});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// The declared IllegalPromoterException is tested first so that callers receive it as
			// declared instead of wrapped in TinfiRuntimeException.
			if (t instanceof IllegalPromoterException) {
				throw (IllegalPromoterException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#getPromoter(java.lang.String)
	 */
	@Override
	public SCAPropertyController getPromoter(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.getPromoter()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[9]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getPromoter(
					name);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[9],
				new Object[] {name});
		
			return (SCAPropertyController) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#setPromoter(java.lang.String, org.ow2.frascati.tinfi.api.control.SCAPropertyController, java.lang.String)
	 */
	@Override
	public void setPromoter(
			final String name,
			final SCAPropertyController promoter,
			final String promoterPropertyName)
		throws
			IllegalPromoterException
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.setPromoter()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[10]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setPromoter(
					name,
					promoter,
					promoterPropertyName);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAPropertyController> ijp =
					new IntentJoinPointImpl<SCAPropertyController>();
		
				// METHODS[10] is the three-argument setPromoter, matching the three-element
				// argument array.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[10],
					new Object[] {name, promoter, promoterPropertyName});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// The same rethrow order as the two-argument setPromoter applies: the declared
			// exception first, then runtime exceptions, then wrapping.
			if (t instanceof IllegalPromoterException) {
				throw (IllegalPromoterException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#getPromoterPropertyName(java.lang.String)
	 */
	@Override
	public String getPromoterPropertyName(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.getPromoterPropertyName()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[11]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getPromoterPropertyName(
					name);
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAPropertyController> ijp =
				new IntentJoinPointImpl<SCAPropertyController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[11],
				new Object[] {name});
		
			// A null result from the chain passes through the cast and is returned as null.
			return (String) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAPropertyController#removePromoter(java.lang.String)
	 */
	@Override
	public void removePromoter(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAPropertyController.removePromoter()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[12]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.removePromoter(
					name);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAPropertyController> ijp =
					new IntentJoinPointImpl<SCAPropertyController>();
		
				// removePromoter is void, so only the side effects of the chain and the real call
				// matter.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[12],
					new Object[] {name});
			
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
