/*
 * Wraps each SCAComponent call on the server side with lifecycle invocation counting and
 * intent-handler dispatch. initFcController must run before any business method: it reaches the
 * SCALifeCycleControllerImpl behind the "lifecycle-controller" interface, stores it in _lc, and
 * initializes the handler map for the Method objects in METHODS. Each business method raises the
 * controller's invocation counter under the _lc lock and fetches the content with
 * setRequestContextAndGet. It calls that content directly when its handler list is empty and runs
 * an IntentJoinPointImpl otherwise, then releases the content and lowers the counter in finally
 * blocks.
 */
package com.sellefen.easycommons.sca.helper.api;

import java.lang.reflect.Method;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;

public class SCAComponentInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<SCAComponent> implements SCAComponent,Interceptor {
   
    /**
     * Every business method uses this controller as its lock and reads fcState and the invocation
     * counter through it. Only initFcController or clone sets it; while it is null, a call fails
     * with NullPointerException at the first synchronized block.
     */
    private SCALifeCycleControllerImpl _lc;
    
    /**
     * Each business method looks up its handlers by a fixed index into this array (0 getComponent,
     * 1 start, 2 stop, 3 destroy, 4 create, 5 getName, 6 setName), so reordering the entries
     * without changing those indices would make a method run another method's handlers.
     */
    private static Method[] METHODS; 
    
    /**
     * Leaves _lc unset, so initFcController has to be called before any business method.
     */
    public SCAComponentInterceptorSCALCb56bb98SCACCIntent() {
    }
    
    /**
     * Only clone uses this, to give the copy the same delegate as the original.
     */
    private SCAComponentInterceptorSCALCb56bb98SCACCIntent(Object delegate){
        setFcItfDelegate( delegate);
    }
    
    static {
        // If SCAComponent lacks any listed method, class initialization fails with
        // TinfiRuntimeException instead of leaving METHODS null.
        try {
            METHODS = new Method[] {
                SCAComponent.class.getMethod("getComponent", new Class<?>[] {}),
                SCAComponent.class.getMethod("startSCAComponent", new Class<?>[] {}),
                SCAComponent.class.getMethod("stopSCAComponent", new Class<?>[] {}),
                SCAComponent.class.getMethod("destroySCAComponent", new Class<?>[] {}),
                SCAComponent.class.getMethod("createSCAComponent", new Class<?>[] {}),
                SCAComponent.class.getMethod("getName", new Class<?>[] {}),
                SCAComponent.class.getMethod("setName", new Class<?>[] {java.lang.String.class})
            };
        } catch (java.lang.NoSuchMethodException e) {
            throw new TinfiRuntimeException(e);
        }
    }
    
    @Override
    public void initFcController(InitializationContext ic)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        super.initFcController(ic);
        // The object found under "lifecycle-controller" may itself be an interceptor wrapping the
        // controller.
        Object olc = ic.getInterface("lifecycle-controller");
        // unwrap interceptors until the lifecycle controller implementation is reached
        if (! (olc instanceof SCALifeCycleControllerImpl)) {
            while (olc instanceof Interceptor) olc = ((Interceptor) olc).getFcItfDelegate();
        }
        // If the object left after unwrapping is not a SCALifeCycleControllerImpl, the cast throws
        // ClassCastException out of initFcController. A null interface passes the cast and leaves
        // _lc null.
        _lc = (SCALifeCycleControllerImpl)olc;
        // The business methods call size() on the list they look up for their Method, so they rely
        // on this map holding an entry for each element of METHODS.
        initIntentHandlersMap(METHODS);
    }   
    
    @Override
    public Object clone(){
        // The copy shares the delegate and _lc with this instance, so calls through either are
        // counted on the same controller. Its handler map is initialized again from METHODS rather
        // than copied.
        SCAComponentInterceptorSCALCb56bb98SCACCIntent clone = new SCAComponentInterceptorSCALCb56bb98SCACCIntent( getFcItfDelegate());
        initFcClone(clone);
        clone._lc = _lc;
        clone.initIntentHandlersMap(METHODS);
        return clone;
    }
    
    /**
     * Stops SCA Component.
     */
    @Override
    public void stopSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {

        // The call is counted before the content is fetched. When fcState is not 2, the
        // controller's incrementFcInvocationCounter method is used; otherwise the field is
        // incremented directly. Both paths hold the _lc lock.
        synchronized (_lc) {
            if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
            else _lc.fcInvocationCounter++;
        }
        
        // This finally undoes the increment even when fetching the content or the call throws, so
        // the counter is back to its earlier value after each call, e.g. 0 before, 1 during, 0
        // after.
        try {
            // The content fetched here for the "service" interface is the object that receives the
            // call; the inner finally hands it back through releaseContent.
            SCAComponent impl = (SCAComponent) setRequestContextAndGet("service", SCAComponent.class, this);
            try {
                // Index 2 selects stopSCAComponent in METHODS.
                java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
    
                try
                {
                    // With no handlers the content is called directly. Otherwise the join point
                    // receives the handlers, component, interface, content, method and an empty
                    // argument array, and proceed runs them.
                    if(handlers.size() == 0)
                    {
                    impl.stopSCAComponent();
                     }
                    else {
                        Interface itf = getFcItf();
                        org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent>();
                        ijp.init(handlers, fcComp, itf ,impl,METHODS[2], new Object[]{});
                        ijp.proceed();
                    }
                  }
                catch (Throwable t) {
                    // SCAException is rethrown unchanged to match the declared signature. Runtime
                    // exceptions pass through, and any other throwable, including an Error, is
                    // wrapped in TinfiRuntimeException.
                    if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                        throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else {
                        throw new TinfiRuntimeException(t);
                    }
                }
            } finally {
                // This runs before the outer finally, so the content is released before the call
                // stops being counted.
                releaseContent(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
                else _lc.fcInvocationCounter--;
            }
        }
    }
    
    /**
     * Set component's name.
     */
    @Override
    public void setName(java.lang.String name){

        // Uses the same counting, content lookup and release as stopSCAComponent, with handlers
        // taken from index 6.
        synchronized (_lc) {
            if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
            else _lc.fcInvocationCounter++;
        }
        
        try {
            SCAComponent impl = (SCAComponent) setRequestContextAndGet("service", SCAComponent.class, this);
            try {
                java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);
    
                try
                {
                    if(handlers.size() == 0)
                    {
                    impl.setName(name);
                     }
                    else
                    {
                        Interface itf = getFcItf();
                        org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent>();
                        // The argument array carries name, so handlers in the chain receive the
                        // caller's value.
                        ijp.init(handlers, fcComp, itf ,impl,METHODS[6],new Object[]{name});
                        ijp.proceed();
                    }
                  }
                catch (Throwable t) {
                    // setName declares no checked exception, so an SCAException or other checked
                    // throwable from a handler is wrapped in TinfiRuntimeException.
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else {
                        throw new TinfiRuntimeException(t);
                    }
                }
            } finally {
                releaseContent(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
                else _lc.fcInvocationCounter--;
            }
        }
    }
    
    /**
     * Starts SCA Component.
     */
    @Override
    public void startSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {

        // Follows the same sequence as stopSCAComponent, using index 1 for startSCAComponent.
        synchronized (_lc) {
            if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
            else _lc.fcInvocationCounter++;
        }
        
        try {
            SCAComponent impl = (SCAComponent) setRequestContextAndGet("service", SCAComponent.class, this);
            try {
                java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
    
                try
                {
                    if(handlers.size() == 0)
                    {
                    impl.startSCAComponent();
                     }
                    else
                    {
                        Interface itf = getFcItf();
                        org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent>();
                        ijp.init(handlers, fcComp, itf ,impl,METHODS[1], new Object[]{});
                        ijp.proceed();
                    }
                  }
                catch (Throwable t) {
                    if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                        throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else {
                        throw new TinfiRuntimeException(t);
                    }
                }
            } finally {
                releaseContent(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
                else _lc.fcInvocationCounter--;
            }
        }
    }
    
    @Override
    public org.objectweb.fractal.api.Component getComponent(){

        // Uses the same counting as the other methods; index 0 selects getComponent.
        synchronized (_lc) {
            if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
            else _lc.fcInvocationCounter++;
        }
        
        try {
            SCAComponent impl = (SCAComponent) setRequestContextAndGet("service", SCAComponent.class, this);
            try {
                java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
    
                try {
                    if(handlers.size() == 0) {
                    // Returning from inside the try still runs both finally blocks, so the content
                    // is released and the counter lowered before the caller gets the value.
                    return impl.getComponent();
                     } else {
                        Interface itf = getFcItf();
                        org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent>();
                        ijp.init(handlers, fcComp, itf ,impl,METHODS[0], new Object[]{});
                        // proceed returns Object, so the chain's result is cast to Component. A
                        // handler returning another type causes ClassCastException, which the
                        // catch rethrows as a RuntimeException.
                        return (org.objectweb.fractal.api.Component) ijp.proceed();
                    }
                } catch (Throwable t) {
                    // getComponent declares no checked exception, so any non-runtime throwable,
                    // including an SCAException from a handler, is wrapped.
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else {
                        throw new TinfiRuntimeException(t);
                    }
                }
            } finally {
                releaseContent(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
                else _lc.fcInvocationCounter--;
            }
        }
    }
    
    /**
     * Destroy SCA Component.
     */
    @Override
    public void destroySCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {

        // Follows the same sequence as stopSCAComponent, using index 3 for destroySCAComponent.
        synchronized (_lc) {
            if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
            else _lc.fcInvocationCounter++;
        }
        
        try {
            SCAComponent impl = (SCAComponent) setRequestContextAndGet("service", SCAComponent.class, this);
            try {
                java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
    
                try
                {
                    if(handlers.size() == 0)
                    {
                    impl.destroySCAComponent();
                     }
                    else
                    {
                        Interface itf = getFcItf();
                        org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent>();
                        ijp.init(handlers, fcComp, itf ,impl,METHODS[3], new Object[]{});
                        ijp.proceed();
                    }
                  }
                catch (Throwable t) {
                    if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                        throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else {
                        throw new TinfiRuntimeException(t);
                    }
                }
            } finally {
                releaseContent(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
                else _lc.fcInvocationCounter--;
            }
        }
    }
    
    /**
     * Create SCA Component.
     */
    @Override
    public void createSCAComponent()
            throws com.sellefen.easycommons.sca.helper.api.SCAException {

        // Follows the same sequence as stopSCAComponent, using index 4 for createSCAComponent.
        synchronized (_lc) {
            if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
            else _lc.fcInvocationCounter++;
        }
        
        try {
            SCAComponent impl = (SCAComponent) setRequestContextAndGet("service", SCAComponent.class, this);
            try {
                java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
    
                try
                {
                    if(handlers.size() == 0)
                    {
                    impl.createSCAComponent();
                     }
                    else
                    {
                        Interface itf = getFcItf();
                        org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent>();
                        ijp.init(handlers, fcComp, itf ,impl,METHODS[4], new Object[]{});
                        ijp.proceed();
                    }
                  }
                catch (Throwable t) {
                    if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                        throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else {
                        throw new TinfiRuntimeException(t);
                    }
                }
            } finally {
                releaseContent(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
                else _lc.fcInvocationCounter--;
            }
        }
    }
    
    /**
     * Return component's name
     */
    @Override
    public java.lang.String getName(){

        // Follows the same sequence as getComponent, using index 5 for getName.
        synchronized (_lc) {
            if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
            else _lc.fcInvocationCounter++;
        }
        
        try {
            SCAComponent impl = (SCAComponent) setRequestContextAndGet("service", SCAComponent.class, this);
            try {
                java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);
    
                try {
                    if(handlers.size() == 0) {
                    return impl.getName();
                     } else {
                        Interface itf = getFcItf();
                        org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<SCAComponent>();
                        ijp.init(handlers, fcComp, itf ,impl,METHODS[5], new Object[]{});
                        // The chain's result is cast to String; a null result passes the cast and
                        // is returned as null.
                        return (java.lang.String) ijp.proceed();
                    }
                } catch (Throwable t) {
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else {
                        throw new TinfiRuntimeException(t);
                    }
                }
            } finally {
                releaseContent(impl, false);
            }
        } finally {
            synchronized (_lc) {
                // Lowers the counter even if the call failed. When fcState is 2, the field is
                // decremented directly, mirroring the direct increment above.
                if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
                else _lc.fcInvocationCounter--;
            }
        }
    }
    
}
