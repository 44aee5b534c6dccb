package org.ow2.frascati.tinfi.control.content;

import java.lang.reflect.Method;
import java.util.List;

import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.control.ContentInstantiationException;

/**
 * Interceptor for SCAExtendedContentController. Each call runs the intent handlers registered for
 * that method, then the wrapped controller. When a method has no handlers, the call goes straight
 * to impl and no join point is built.
 */
public class SCAExtendedContentControllerInterceptorSCAIntent
	extends
		TinfiComponentInterceptor<SCAExtendedContentController>
	implements
		Interceptor, 
		SCAExtendedContentController
{

	/**
	 * Methods of the interceptor interface
	 */
	private static Method[] METHODS;
	
	static {
		try {
			// The position of each entry is its key: every method below reads METHODS at a fixed
			// index, e.g. setFcContentClass uses METHODS[0] and unsetReferenceValue uses
			// METHODS[9]. If you reorder, insert or remove an entry, update every index that uses
			// it.
			METHODS =
				new Method[] {
					SCAExtendedContentController.class.getMethod(
						"setFcContentClass",
						Class.class),
					SCAExtendedContentController.class.getMethod("getFcContentClass"),
					SCAExtendedContentController.class.getMethod("getFcContent"),
					SCAExtendedContentController.class.getMethod(
						"setFcContent",
						Object.class),
					SCAExtendedContentController.class.getMethod(
						"releaseFcContent",
						Object.class,
						boolean.class),
					SCAExtendedContentController.class.getMethod(
						"setRequestContext",
						RequestContext.class),
					SCAExtendedContentController.class.getMethod("getRequestContext"),
					SCAExtendedContentController.class.getMethod(
						"setPropertyValue",
						String.class,
						Object.class),
					SCAExtendedContentController.class.getMethod(
						"setReferenceValue",
						String.class,
						ServiceReference.class),
					SCAExtendedContentController.class.getMethod(
						"unsetReferenceValue",
						String.class)
				};
		} catch (NoSuchMethodException e) {
			// A name or parameter list that does not match the interface fails here, so the class
			// cannot be initialised.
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
	public SCAExtendedContentControllerInterceptorSCAIntent()
	{
	}

	/**
	 * Internal constructor used to create clones
	 */
	private SCAExtendedContentControllerInterceptorSCAIntent(
			Object clientItfImpl)
	{
		// The clone delegates to the same client interface object as the original.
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
		// The handler map is keyed by the same Method objects the methods look up. It is filled
		// after the super call.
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
		final SCAExtendedContentControllerInterceptorSCAIntent clone =
			new SCAExtendedContentControllerInterceptorSCAIntent(this.getFcItfDelegate());
		
		// Copy the shared interceptor state first, then give the clone its handler map keyed by
		// METHODS.
		this.initFcClone(clone);
		clone.initIntentHandlersMap(
			METHODS);

		return clone;
	}

	// --------------------------------------------------------------------------
	// Implementation of the SCAExtendedContentController interface
	// --------------------------------------------------------------------------

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAContentController#setFcContentClass(java.lang.Class)
	 */
	@Override
	public void setFcContentClass(
			final Class<?> c)
		throws
			IllegalLifeCycleException,
			ContentInstantiationException
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.setFcContentClass()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[0]);

		// Check the number of intent handlers

		try {
			// With an empty handler list, impl is called directly and no join point is created.
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setFcContentClass(
					c);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAExtendedContentController> ijp =
					new IntentJoinPointImpl<SCAExtendedContentController>();
		
				// The argument array must follow the parameter order of METHODS[0].
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[0],
					new Object[] {c});
			
				// proceed runs the handler chain, which ends in the call on impl.
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// Declared checked exceptions and runtime exceptions are rethrown unchanged. Any other
			// Throwable, including an Error, is wrapped in TinfiRuntimeException.
			if (t instanceof IllegalLifeCycleException) {
				throw (IllegalLifeCycleException) t;
			}
			if (t instanceof ContentInstantiationException) {
				throw (ContentInstantiationException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAContentController#getFcContentClass()
	 */
	@Override
	public Class<?> getFcContentClass() 
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.getFcContentClass()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[1]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcContentClass();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAExtendedContentController> ijp =
				new IntentJoinPointImpl<SCAExtendedContentController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[1],
				new Object[] {});
		
			// If a handler returns something other than a Class, this cast throws
			// ClassCastException, which the catch rethrows unchanged.
			return (Class<?>) ijp.proceed();
			
		} catch (Throwable t) {
			// The method declares no checked exceptions, so any checked one raised by a handler is
			// wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAContentController#getFcContent()
	 */
	@Override
	public Object getFcContent() 
		throws
			ContentInstantiationException
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.getFcContent()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[2]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getFcContent();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAExtendedContentController> ijp =
				new IntentJoinPointImpl<SCAExtendedContentController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[2],
				new Object[] {});
		
			return ijp.proceed();
			
		} catch (Throwable t) {
			// ContentInstantiationException is the only checked exception that passes through
			// unwrapped.
			if (t instanceof ContentInstantiationException) {
				throw (ContentInstantiationException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.api.control.SCAContentController#setFcContent(java.lang.Object)
	 */
	@Override
	public void setFcContent(
			final Object content)
		throws
			IllegalLifeCycleException,
			ContentInstantiationException
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.setFcContent()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[3]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setFcContent(
					content);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAExtendedContentController> ijp =
					new IntentJoinPointImpl<SCAExtendedContentController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[3],
					new Object[] {content});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			if (t instanceof IllegalLifeCycleException) {
				throw (IllegalLifeCycleException) t;
			}
			if (t instanceof ContentInstantiationException) {
				throw (ContentInstantiationException) t;
			}
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#releaseFcContent(java.lang.Object, boolean)
	 */
	@Override
	public void releaseFcContent(
			final Object content,
			final boolean isEndMethod)
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.releaseFcContent()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[4]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.releaseFcContent(
					content,
					isEndMethod);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAExtendedContentController> ijp =
					new IntentJoinPointImpl<SCAExtendedContentController>();
		
				// isEndMethod is boxed to a Boolean in the argument array.
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[4],
					new Object[] {content, isEndMethod});
			
				ijp.proceed();
			}
		} catch (final Throwable t) {
			// The method declares no checked exceptions, so anything checked that a handler throws
			// reaches the caller as TinfiRuntimeException.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#setRequestContext(org.oasisopen.sca.RequestContext)
	 */
	@Override
	public void setRequestContext(
			final RequestContext rc)
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.setRequestContext()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[5]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setRequestContext(
					rc);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAExtendedContentController> ijp =
					new IntentJoinPointImpl<SCAExtendedContentController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[5],
					new Object[] {rc});
			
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
	 * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#getRequestContext()
	 */
	@Override
	public RequestContext getRequestContext() 
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.getRequestContext()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[6]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				return impl.getRequestContext();
			}

			// There are some intent handlers, check and push intent

			final Interface itf = this.getFcItf();
			final IntentJoinPointImpl<SCAExtendedContentController> ijp =
				new IntentJoinPointImpl<SCAExtendedContentController>();
		
			ijp.init(
				handlers, 
				fcComp,
				itf,
				this.impl,
				METHODS[6],
				new Object[] {});
		
			// If a handler returns a value that is not a RequestContext, this cast throws
			// ClassCastException.
			return (RequestContext) ijp.proceed();
			
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			throw new TinfiRuntimeException(t);
		}
	}

	/**
	 * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#setPropertyValue(java.lang.String, java.lang.Object)
	 */
	@Override
	public void setPropertyValue(
			final String name,
			final Object value)
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.setPropertyValue()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[7]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setPropertyValue(
					name,
					value);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAExtendedContentController> ijp =
					new IntentJoinPointImpl<SCAExtendedContentController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[7],
					new Object[] {name, value});
			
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
	 * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#setReferenceValue(java.lang.String, org.oasisopen.sca.ServiceReference)
	 */
	@Override
	public void setReferenceValue(
			final String name,
			final ServiceReference<?> value)
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.setReferenceValue()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[8]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.setReferenceValue(
					name,
					value);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAExtendedContentController> ijp =
					new IntentJoinPointImpl<SCAExtendedContentController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[8],
					new Object[] {name, value});
			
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
	 * @see org.ow2.frascati.tinfi.control.content.SCAExtendedContentController#unsetReferenceValue(java.lang.String)
	 */
	@Override
	public void unsetReferenceValue(
			final String name)
	{
		// Fetch the list of intent handlers associated with SCAExtendedContentController.unsetReferenceValue()

		final List<IntentHandler> handlers =
			this.intentHandlersMap.get(
				METHODS[9]);

		// Check the number of intent handlers

		try {
			if (handlers.size() == 0) {
				// There is no intent handler, invoke directly the membrane
		
				impl.unsetReferenceValue(
					name);

			} else {
			
				// There are some intent handlers, check and push intent

				final Interface itf = this.getFcItf();
				final IntentJoinPointImpl<SCAExtendedContentController> ijp =
					new IntentJoinPointImpl<SCAExtendedContentController>();
		
				ijp.init(
					handlers, 
					fcComp,
					itf,
					this.impl,
					METHODS[9],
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
