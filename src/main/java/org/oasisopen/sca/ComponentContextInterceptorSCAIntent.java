/*
 * Intercepts the ten ComponentContext operations so that SCA intent handlers can run around each
 * call before it reaches the delegate. A static table of reflected methods fixes one slot per
 * operation. initFcController, or clone for copies, builds the inherited handler map from that
 * table. At call time each operation reads its handler list: an empty list sends the call straight
 * to impl, otherwise an IntentJoinPointImpl is set up with the handlers, owning component,
 * interface, delegate, method and arguments, and proceed produces the result. Each operation ends
 * in the same catch, which lets unchecked exceptions through and wraps anything else in
 * TinfiRuntimeException.
 */
package org.oasisopen.sca;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * This class is an interceptor of the ComponentContext interface
 * which runs the SCA intent handlers registered for the operations
 * of the ComponentContext interface, or calls the delegate directly
 * when none are registered.
 */
public class ComponentContextInterceptorSCAIntent
    extends TinfiComponentInterceptor<ComponentContext>
    implements ComponentContext, Interceptor
{

	// Intercepted ComponentContext methods, indexed by the operations below
	private static Method [] METHODS;
	/**
	 * The table is filled once per class load and shared by all instances. Each operation reads
	 * its handler list by a fixed position here: 0 getService, 1 getServices, 2 getURI, 3
	 * getRequestContext, 4 getServiceReference, 5 getServiceReferences, 6 and 7 the two
	 * createSelfReference overloads, 8 getProperty, 9 cast.
	 */
	static
    {
        try
        {
            // Reordering or inserting entries shifts these positions. The hard-coded METHODS[n] in
            // every operation below would then fetch another method's handlers and pass that
            // Method to the join point.
            METHODS = new Method [] {
                ComponentContext.class.getMethod(
                    "getService",
                    new Class [] { Class.class, String.class }),
                ComponentContext.class.getMethod(
                    "getServices",
                    new Class [] { Class.class, String.class }),
                ComponentContext.class.getMethod("getURI", new Class [] {}),
                ComponentContext.class.getMethod("getRequestContext", new Class [] {}),
                ComponentContext.class.getMethod(
                    "getServiceReference",
                    new Class [] { Class.class, String.class }),
                ComponentContext.class.getMethod(
                        "getServiceReferences",
                        new Class [] { Class.class, String.class }),
                ComponentContext.class.getMethod(
                    "createSelfReference",
                    new Class [] { Class.class }),
                    ComponentContext.class.getMethod(
                    "createSelfReference",
                    new Class [] { Class.class, String.class }),
                ComponentContext.class.getMethod(
                        "getProperty",
                        new Class [] { Class.class, String.class }),
                ComponentContext.class.getMethod(
                        "cast",
                        new Class [] { Object.class })
            };
        } catch (NoSuchMethodException ex)
        {
            // A static initializer may only throw unchecked exceptions, so the lookup failure is
            // wrapped. Loading the class then fails with ExceptionInInitializerError.
            throw new TinfiRuntimeException(ex);
        }
    }

	/**
	 * Leaves the delegate and handler map unset; initFcController is what fills the map.
	 */
	public ComponentContextInterceptorSCAIntent()
	{ }

	/**
	 * Used only by clone, so the copy starts with the same delegate as this interceptor.
	 */
	private ComponentContextInterceptorSCAIntent(Object oDelegate)
	{
		setFcItfDelegate(oDelegate);
	}

	// ----------------------------------------------------------------------
	// Implementation of the Controller interface
	// ----------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 * 
	 * This method initializes the intent handlers map for the intercepted methods.
	 */
	@Override
	public void initFcController(InitializationContext ic)
		throws org.objectweb.fractal.api.factory.InstantiationException
    {
		// The base class initializes first; the map is then built for the ten reflected methods
		// that the operations below look up.
		super.initFcController(ic);
		// This must run before any intercepted call, since each operation reads intentHandlersMap
		// without its own setup.
		initIntentHandlersMap(METHODS);
	}

	// ----------------------------------------------------------------------
	// Implementation of the ComponentInterface interface
	// ----------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone()
    {
        // The copy shares the delegate object rather than a copy of it.
        ComponentContextInterceptorSCAIntent clone =
            new ComponentContextInterceptorSCAIntent(getFcItfDelegate());
        // initFcClone runs before the map is built, matching the order used by initFcController.
        initFcClone(clone);
        // The clone gets its own handler map for the same ten methods, instead of relying on the
        // one built for this instance.
        clone.initIntentHandlersMap(METHODS);
        return clone;
    }

	// ----------------------------------------------------------------------
	// Implementation of the ComponentContext interface
	// ----------------------------------------------------------------------


	 @Override
	 @SuppressWarnings("unchecked")
	public <B> B getProperty(Class<B> type, String propertyName)
	        throws IllegalArgumentException
	    {
	    	// Slot 8 holds getProperty in the METHODS table, so this list holds the handlers
	    	// registered for property reads.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[8]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	// With no handlers the join point is skipped entirely, and the delegate's result
	        	// and exceptions come back directly.
	        	if (ihs.size() == 0)
	        	{
	        		return impl.getProperty(
		    					type, propertyName);
	        	}
	        	// The join point receives the handlers, owning component, this interface, the
	        	// delegate, the reflected method and the arguments boxed in declaration order.
	        	// proceed gives the final value as Object.
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(ihs, fcComp, i, impl, METHODS[8], new Object [] {type, propertyName});
	        	// The cast to B is unchecked because of erasure, so a value of the wrong type
	        	// fails in the caller, not here.
	        	return (B) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		// Unchecked exceptions, IllegalArgumentException included, keep their type for the
	    		// caller. Checked exceptions and Errors raised by handlers become
	    		// TinfiRuntimeException, because the interface method declares no checked
	    		// exceptions.
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    @SuppressWarnings("unchecked")
		public <B> Collection<B> getServices(
	            Class<B> businessInterface,
	            String referenceName)
	        throws IllegalArgumentException
	    {
	    	// Slot 1 is getServices; the flow otherwise matches getProperty.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[1]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.getServices(
		    					businessInterface, referenceName);
	        	}
	        	// Both lookup arguments are passed to the join point in parameter order.
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[1], new Object [] { businessInterface, referenceName });
	        	return (Collection<B>) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    /**
	     * getURI and getRequestContext declare no IllegalArgumentException, so their catch blocks
	     * test only for RuntimeException. That test still lets an IllegalArgumentException through
	     * unchanged.
	     */
	    @Override
	    public RequestContext getRequestContext()
	    {
	    	// Slot 3 is getRequestContext.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[3]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.getRequestContext();
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	// The method takes no parameters, so the join point gets an empty argument array.
	        	ijp.init(
		        	ihs, fcComp, i, impl,
		        	METHODS[3], new Object [] {  });
	        	// Unlike the generic casts, this cast is checked here. A ClassCastException is a
	        	// RuntimeException and so leaves the catch unwrapped.
	        	return (RequestContext) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    @SuppressWarnings("unchecked")
	    public <B> B getService(Class<B> businessInterface, String referenceName)
	            throws IllegalArgumentException
	    {
	    	// Slot 0 is getService, the first entry of the table.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[0]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.getService(
		    					businessInterface, referenceName);
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[0], new Object [] { businessInterface, referenceName });
	        	return (B) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    public String getURI()
	    {
	    	// Slot 2 is getURI; the String cast below is checked at this point.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[2]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.getURI();
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[2], new Object [] {  });
	        	return (String) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    @SuppressWarnings("unchecked")
	    public <B> ServiceReference<B> cast(B target)
	            throws IllegalArgumentException
	    {
	    	// Slot 9 is cast, the only operation taking one Object argument.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[9]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.cast(
		    					target);
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[9], new Object [] { target });
	        	return (ServiceReference<B>) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    @SuppressWarnings("unchecked")
		public <B> ServiceReference<B> getServiceReference(
	            Class<B> businessInterface,
	            String referenceName)
	        throws IllegalArgumentException
	    {
	    	// Slot 4 is getServiceReference, the single-reference form, distinct from slot 5.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[4]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.getServiceReference(
		    					businessInterface, referenceName);
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[4], new Object [] { businessInterface, referenceName });
	        	return (ServiceReference<B>) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    @SuppressWarnings("unchecked")
		public <B> ServiceReference<B> createSelfReference(
	            Class<B> businessInterface,
	            String serviceName)
	        throws IllegalArgumentException
	    {
	    	// Slot 7 is the two-argument createSelfReference; the one-argument overload uses slot
	    	// 6.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[7]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.createSelfReference(
		    					businessInterface, serviceName);
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[7], new Object [] { businessInterface, serviceName });
	        	return (ServiceReference<B>) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    @SuppressWarnings("unchecked")
		public <B> ServiceReference<B> createSelfReference(
	            Class<B> businessInterface)
	        throws IllegalArgumentException
	    {
	    	// Slot 6 matches the one-argument createSelfReference reflected from Class alone.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[6]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.createSelfReference(
		    					businessInterface);
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[6], new Object [] { businessInterface });
	        	return (ServiceReference<B>) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }

	    @Override
	    @SuppressWarnings("unchecked")
	    public <B> Collection<ServiceReference<B>> getServiceReferences(
            Class<B> businessInterface,
            String referenceName)
        throws IllegalArgumentException
	    {
	    	// Slot 5 is getServiceReferences, the collection form of the reference lookup.
	    	List<IntentHandler> ihs =
	    		intentHandlersMap.get(METHODS[5]);

	    	// -- Checks with no intent handler --
	    	try
	    	{
	        	if (ihs.size() == 0)
	        	{
	        		return impl.getServiceReferences(
		    					businessInterface, referenceName);
	        	}
	        	Interface  i = getFcItf();
	        	IntentJoinPointImpl<ComponentContext> ijp =
	        		new IntentJoinPointImpl<ComponentContext>();
	        	ijp.init(
	        		ihs, fcComp, i, impl,
	        		METHODS[5], new Object [] { businessInterface, referenceName });
	        	// The collection returned by proceed is cast without checking its element type.
	        	return (Collection<ServiceReference<B>>) ijp.proceed();
	    	} catch (Throwable t)
	    	{
	    		if (t instanceof IllegalArgumentException)
	    			throw (IllegalArgumentException)t;
	    		if (t instanceof RuntimeException)
	    			throw (RuntimeException)t;
	    		throw new TinfiRuntimeException(t);
	    	}
	    }
}
