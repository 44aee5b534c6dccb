/*
 * Wraps each SCAIntentController operation so that intent handlers registered for that operation
 * run around it. Each public method looks up its handler list in intentHandlersMap, keyed by the
 * matching reflective Method in METHODS. If the list is empty, the method calls impl directly.
 * Otherwise it builds an IntentJoinPointImpl with the handlers, the owning component, this
 * interface, impl, the Method and the argument values, and lets proceed() produce the result.
 * initFcController and clone both call initIntentHandlersMap(METHODS) before any operation runs,
 * because every method calls size() on the list it looks up. Exceptions from either path go
 * through one shared catch pattern that keeps declared checked types and wraps the rest.
 */
package org.ow2.frascati.tinfi.api.control;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.InterfaceFilter;
import org.ow2.frascati.tinfi.api.InterfaceMethodFilter;

/**
 * Intercept control operations and trigger intent handlers.
 *
 */
public class SCAIntentControllerInterceptorSCAIntent
		extends TinfiComponentInterceptor<SCAIntentController>
		implements Interceptor, SCAIntentController
{
	/**
     * The Fractal methods supported by this class.
     */
    private static Method[] METHODS;
    
    /**
     * Resolves the reflective Method objects once, when the class is loaded, so they can serve as
     * stable keys for intentHandlersMap and as the Method passed to each join point.
     */
    static
    {
        try
        {
        	// The position of each entry is part of the contract: 0 is add(handler, annotation,
        	// name), 1 is add(handler, name, Method), 2 is add(handler, name), 3 is the
        	// InterfaceMethodFilter add, 4 is the InterfaceFilter add and 5 is add(handler).
        	// Entries 6 and 7 are the two list methods, and 8 to 10 are the three remove methods,
        	// longest first. The methods below index this array by literal number, so reordering
        	// it would make them run the wrong operation's handlers.
        	METHODS = new Method[] {
        					SCAIntentController.class.getMethod("addFcIntentHandler", 
        							IntentHandler.class, Class.class, String.class),
        					SCAIntentController.class.getMethod("addFcIntentHandler", 
        							IntentHandler.class, String.class, Method.class),
        					SCAIntentController.class.getMethod("addFcIntentHandler", 
	                                IntentHandler.class, String.class),					
        					SCAIntentController.class.getMethod("addFcIntentHandler", 
        							IntentHandler.class, InterfaceMethodFilter.class),
        					SCAIntentController.class.getMethod("addFcIntentHandler", 
        							IntentHandler.class, InterfaceFilter.class),
        					SCAIntentController.class.getMethod("addFcIntentHandler",
        							IntentHandler.class),
        					SCAIntentController.class.getMethod("listFcIntentHandler", 
        							String.class, Method.class),
        					SCAIntentController.class.getMethod("listFcIntentHandler",
        							String.class),
        					SCAIntentController.class.getMethod("removeFcIntentHandler",
        							IntentHandler.class, String.class, Method.class),
        					SCAIntentController.class.getMethod("removeFcIntentHandler",
        					        IntentHandler.class, String.class),
        					SCAIntentController.class.getMethod("removeFcIntentHandler", 
        							IntentHandler.class),
            };
        } 
        catch (NoSuchMethodException e)
        {
            // A missing signature aborts class initialization. Because a static initializer cannot
            // throw a checked exception, this wrapper is unchecked, and the JVM turns it into
            // ExceptionInInitializerError, which leaves the class unusable.
            throw new TinfiRuntimeException(e);
        }
        
    }

    /**
     * Default constructor.
     */
    public SCAIntentControllerInterceptorSCAIntent()
    {
    }
    
    /**
     * Create an interceptor delegating to the given object.
     */
    private SCAIntentControllerInterceptorSCAIntent(Object delegate)
    {
        // Initialize the delegate field 
        setFcItfDelegate(delegate);
    }

     /**
     * {@inheritDoc}
     */
    @Override
	public void initFcController(InitializationContext ctx)
			throws org.objectweb.fractal.api.factory.InstantiationException
	{
    	// The superclass setup runs first, so the state it prepares is in place before the handler
    	// map is built.
    	super.initFcController(ctx);
    	// Registers the METHODS keys in the handler map. Every method below calls size() on the
    	// list it looks up, so this call must happen before any operation is intercepted.
    	initIntentHandlersMap(METHODS);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public Object clone()
	{
    	// The clone starts with the same delegate as this interceptor, which the private
    	// constructor stores through setFcItfDelegate.
    	SCAIntentControllerInterceptorSCAIntent clone = 
			new SCAIntentControllerInterceptorSCAIntent(getFcItfDelegate());
		// Shared superclass state is carried over to the clone before the clone's own handler map
		// is set up.
		initFcClone(clone);
		// Gives the clone a handler map keyed by the same METHODS, so its lookups find a list for
		// each operation, just as they do after initFcController.
		clone.initIntentHandlersMap(METHODS);
		return clone;
	}
		
    /**
     * {@inheritDoc}
     */
	public List<IntentHandler> listFcIntentHandler(String clientItfName, Method  method) 
			throws NoSuchInterfaceException, NoSuchMethodException
	{
		// Index 6 is listFcIntentHandler(String, Method). The lookup key must be the same Method
		// object used when the map was built by initIntentHandlersMap.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[6]);
		try {
			// With no handlers the call goes straight to impl, which skips building a join point.
			// Exceptions from impl still pass through the catch below, where declared types are
			// rethrown unchanged.
			if (intentHandlers.size() == 0) {
				return impl.listFcIntentHandler(clientItfName, method);
			} else {
				// The interface through which this call arrived is handed to the join point,
				// together with fcComp, so handlers can see which component and interface they are
				// acting on.
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				// The argument array is passed together with METHODS[6], so it must list the
				// values in that Method's parameter order: the interface name first, then the
				// Method.
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[6], new Object[]{clientItfName, method});
				// proceed() returns Object, so the cast is unchecked. The result is whatever the
				// handler chain yields for this call.
				return (List<IntentHandler>) ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			// The checks go from the declared checked types to RuntimeException, so the caller
			// sees exactly the exceptions the signature allows. Any other Throwable, including an
			// Error or an undeclared checked exception raised by a handler, is wrapped in
			// TinfiRuntimeException.
			if(t instanceof NoSuchInterfaceException)
				throw (NoSuchInterfaceException)t;
			if(t instanceof NoSuchMethodException)
				throw (NoSuchMethodException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}
	}

	/**
     * {@inheritDoc}
     */
	public void addFcIntentHandler(IntentHandler intentHandler, String clientItfName)
			throws NoSuchInterfaceException, IllegalLifeCycleException
	{
		// Index 2 is addFcIntentHandler(IntentHandler, String). The rest of this method follows
		// the same direct-or-join-point pattern as listFcIntentHandler(String, Method).
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[2]);
		try {
			if (intentHandlers.size() == 0) {
				impl.addFcIntentHandler(intentHandler,clientItfName);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[2], new Object[]{intentHandler, clientItfName});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof NoSuchInterfaceException)
				throw (NoSuchInterfaceException)t;
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			// Reached only by a Throwable that is neither of the declared checked types nor a
			// RuntimeException.
			throw new TinfiRuntimeException(t);
		}
	}
    /**
     * {@inheritDoc}
     */
	public void addFcIntentHandler(IntentHandler intentHandler,
			InterfaceMethodFilter interfaceMethodFilter) 
					throws IllegalLifeCycleException 
	{
		// Index 3 is the overload that takes an InterfaceMethodFilter, and it must not be confused
		// with index 4, the InterfaceFilter overload.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[3]);
		try {
			if (intentHandlers.size() == 0) {
				impl.addFcIntentHandler(intentHandler, interfaceMethodFilter);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[3], new Object[]{intentHandler, interfaceMethodFilter});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			// Only IllegalLifeCycleException is declared here, so a NoSuchInterfaceException
			// raised in this path ends up wrapped in TinfiRuntimeException.
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}
	}

	/**
     * {@inheritDoc}
     */
	public void removeFcIntentHandler(IntentHandler intentHandler,
			String clientItfName, Method method) 
					throws NoSuchInterfaceException, NoSuchMethodException, IllegalLifeCycleException 
	{
		// Index 8 is removeFcIntentHandler(IntentHandler, String, Method), and the three argument
		// values below follow that parameter order.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[8]);
		try {
			if (intentHandlers.size() == 0) {
				impl.removeFcIntentHandler(intentHandler, clientItfName, method);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[8], 
						new Object[]{intentHandler, clientItfName, method});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof NoSuchInterfaceException)
				throw (NoSuchInterfaceException)t;
			if(t instanceof NoSuchMethodException)
				throw (NoSuchMethodException)t;
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}
	}

	/**
     * {@inheritDoc}
     */
	public void addFcIntentHandler(IntentHandler intentHandler,
			String itfName, Method method) 
					throws NoSuchInterfaceException, NoSuchMethodException,
						IllegalLifeCycleException
	{
		// Index 1 is addFcIntentHandler(IntentHandler, String, Method). The parameter is called
		// itfName here, but the value passed on is the same second argument.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[1]);
		try {
			if (intentHandlers.size() == 0) {
				impl.addFcIntentHandler(intentHandler, itfName, method);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[1], new Object[]{intentHandler, itfName, method});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof NoSuchInterfaceException)
				throw (NoSuchInterfaceException)t;
			if(t instanceof NoSuchMethodException)
				throw (NoSuchMethodException)t;
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}

	}

	/**
     * {@inheritDoc}
     */
	public void addFcIntentHandler(IntentHandler intentHandler) 
			throws IllegalLifeCycleException 
	{
		// Index 5 is the single-argument addFcIntentHandler, so the argument array holds only the
		// handler.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[5]);
		try {
			if (intentHandlers.size() == 0) {
				impl.addFcIntentHandler(intentHandler);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[5], new Object[]{intentHandler});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}

	}

	/**
     * {@inheritDoc}
     */
	public void removeFcIntentHandler(IntentHandler intentHandler,
			String itfName) throws NoSuchInterfaceException, IllegalLifeCycleException 
	{
		// Index 9 is removeFcIntentHandler(IntentHandler, String). It declares both
		// NoSuchInterfaceException and IllegalLifeCycleException, and both are rethrown unwrapped.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[9]);
		try {
			if (intentHandlers.size() == 0) {
				impl.removeFcIntentHandler(intentHandler, itfName);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[9], new Object[]{intentHandler, itfName});
				ijp.proceed();

			}	
		}
		catch(Throwable t)
		{
			if(t instanceof NoSuchInterfaceException)
				throw (NoSuchInterfaceException)t;
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}

	}

	/**
     * {@inheritDoc}
	 */
	public void addFcIntentHandler(IntentHandler intentHandler,
			InterfaceFilter interfaceFilter)
			throws IllegalLifeCycleException
	{
		// Index 4 is the InterfaceFilter overload. A wrong index here would run the handlers
		// registered for the InterfaceMethodFilter operation instead.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[4]);
		try {
			if (intentHandlers.size() == 0) {
				impl.addFcIntentHandler(intentHandler, interfaceFilter);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[4], new Object[]{intentHandler, interfaceFilter});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public <T extends Annotation> void addFcIntentHandler(
			IntentHandler intentHandler, Class<T> annotation, String itfName)
			throws IllegalLifeCycleException
	{
		// Index 0 is the generic overload. The annotation Class is placed in the argument array as
		// an ordinary value, between the handler and the interface name.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[0]);
		try {
			if (intentHandlers.size() == 0) {
				impl.addFcIntentHandler(intentHandler, annotation, itfName);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[0], 
						new Object[]{intentHandler, annotation, itfName});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}
	}

	/**
     * {@inheritDoc}
     */
	public List<IntentHandler> listFcIntentHandler(String clientItfName) 
			throws NoSuchInterfaceException
	{
		// Index 7 is listFcIntentHandler(String). As in the two-argument list method, the result
		// of proceed() is cast unchecked to the list type.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[7]);
		try {
			if (intentHandlers.size() == 0) {
				return impl.listFcIntentHandler(clientItfName);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[7], new Object[]{clientItfName});
				return (List<IntentHandler>) ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof NoSuchInterfaceException)
				throw (NoSuchInterfaceException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}
	}

	/**
     * {@inheritDoc}
     */
	public void removeFcIntentHandler(IntentHandler intentHandler) 
			throws IllegalLifeCycleException 
	{
		// Index 10 is the last entry in METHODS, removeFcIntentHandler(IntentHandler). Adding a
		// new operation means appending a Method to the array and using its new index in the new
		// method.
		List<IntentHandler> intentHandlers = intentHandlersMap.get(METHODS[10]);
		try {
			if (intentHandlers.size() == 0) {
				impl.removeFcIntentHandler(intentHandler);
			} else {
				Interface itf = getFcItf();
				IntentJoinPointImpl<SCAIntentController> ijp = new IntentJoinPointImpl<SCAIntentController>();
				ijp.init(intentHandlers, fcComp, itf, impl, METHODS[10], new Object[]{intentHandler});
				ijp.proceed();
			}	
		}
		catch(Throwable t)
		{
			if(t instanceof IllegalLifeCycleException)
				throw (IllegalLifeCycleException)t;
			if(t instanceof RuntimeException)
				throw (RuntimeException)t;
				
			throw new TinfiRuntimeException(t);
		}
	}
}
