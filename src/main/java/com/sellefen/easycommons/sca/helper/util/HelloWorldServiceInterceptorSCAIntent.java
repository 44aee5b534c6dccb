/*
 * Intercepts each HelloWorldService call so that the intent handlers registered for that method
 * can run around it. A static table holds the eight interface Method objects. initFcController and
 * clone build the inherited intentHandlersMap from this table, and each business method looks up
 * its own handler list by a fixed index into it. With an empty list the call goes straight to
 * impl. Otherwise an IntentJoinPointImpl is loaded with the handlers, component, interface,
 * target, Method and arguments, and proceed runs the chain. Failures come back as the declared
 * SCAException, as a RuntimeException, or wrapped in TinfiRuntimeException.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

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

public class HelloWorldServiceInterceptorSCAIntent extends TinfiComponentInterceptor<HelloWorldService> implements HelloWorldService,Interceptor {
    /**
     * The order of entries is 0 print, 1 getComponent, 2 startSCAComponent, 3 stopSCAComponent, 4
     * destroySCAComponent, 5 createSCAComponent, 6 getName, 7 setName. Each business method
     * hard-codes its index. Reordering this array without changing those indexes would route a
     * call through another method's handlers and report the wrong Method to them.
     */
    private static Method[] METHODS;
    static{
        try{
            // getMethod resolves each entry by name and exact parameter types. For example, print
            // and setName are looked up with a single String parameter, and the rest with none.
            HelloWorldServiceInterceptorSCAIntent.METHODS = new Method[]{HelloWorldService.class.getMethod("print", new Class[]{java.lang.String.class})
                    ,HelloWorldService.class.getMethod("getComponent", new Class[]{})
                    ,HelloWorldService.class.getMethod("startSCAComponent", new Class[]{})
                    ,HelloWorldService.class.getMethod("stopSCAComponent", new Class[]{})
                    ,HelloWorldService.class.getMethod("destroySCAComponent", new Class[]{})
                    ,HelloWorldService.class.getMethod("createSCAComponent", new Class[]{})
                    ,HelloWorldService.class.getMethod("getName", new Class[]{})
                    ,HelloWorldService.class.getMethod("setName", new Class[]{java.lang.String.class})};
        }catch(NoSuchMethodException e){
            // NoSuchMethodException is checked, so it is wrapped in order to leave the static
            // block. An unchecked exception there makes class initialisation fail with
            // ExceptionInInitializerError.
            throw new TinfiRuntimeException(e);
        }
    }/*end of static block*/

    /**
     * This constructor leaves both the delegate and the handler map unset. The map is built by
     * initFcController.
     */
    public HelloWorldServiceInterceptorSCAIntent() {
    }

    /**
     * Only clone calls this constructor, so that the copy starts with the same interface delegate
     * as the original.
     */
    private HelloWorldServiceInterceptorSCAIntent(Object client) {
        super();
        setFcItfDelegate(client);
    }

    /**
     * Initializes the controller, then the intent handlers of the intercepted methods.
     */
    public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
        // Superclass initialisation runs first, and then a handler list is prepared for each
        // Method in METHODS. Every business method below calls size() on the looked-up list, so it
        // needs this step to have run.
        super.initFcController(ic);
        initIntentHandlersMap(METHODS);
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#createSCAComponent()
     */
    public void createSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        // The list comes from index 5, createSCAComponent. If the map holds no list for this
        // Method, the size() call below throws NullPointerException.
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[5]);
        try{
            // When no intents apply, the call skips join point creation and goes straight to the
            // implementation.
            if(handlers.size() == 0){
                impl.createSCAComponent();
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                // The argument array is empty because createSCAComponent takes no parameters. Its
                // length must match the Method's parameter list so that handlers and the final
                // invocation see the right arguments.
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[5], new Object[]{});
                ijp.proceed();
            }
        }catch(Throwable t){
            // SCAException is tested first because it is the only checked exception this method
            // declares, so it can be rethrown as is. Any other non-runtime Throwable, including an
            // Error, falls through to the wrapping branch.
            if(t instanceof SCAException){
                throw (SCAException)t;
            }else if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }

    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#getName()
     */
    public String getName() {
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[6]);
        try{
            if(handlers.size() == 0){
                return impl.getName();
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[6], new Object[]{});
                // proceed returns Object, so the result of the chain is cast back to String. A
                // null result stays null.
                return (String) ijp.proceed();
            }
        }catch(Throwable t){
            // getName declares no checked exception, so there is no SCAException branch. Anything
            // other than a RuntimeException is wrapped in TinfiRuntimeException.
            if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#getComponent()
     */
    public Component getComponent() {
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[1]);
        try{
            if(handlers.size() == 0){
                return impl.getComponent();
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[1], new Object[]{});
                // The chain's result must be a Component or null, or this cast throws
                // ClassCastException. That exception is rethrown below as a RuntimeException.
                return (Component) ijp.proceed();
            }
        }catch(Throwable t){
            if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#destroySCAComponent()
     */
    public void destroySCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[4]);
        try{
            if(handlers.size() == 0){
                impl.destroySCAComponent();
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[4], new Object[]{});
                ijp.proceed();
            }
        }catch(Throwable t){
            if(t instanceof SCAException){
                throw (SCAException)t;
            }else if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }

    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#setName(java.lang.String)
     */
    public void setName(String name) {
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[7]);
        try{
            if(handlers.size() == 0){
                impl.setName(name);
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                // The argument array carries name, so handlers can read it before it reaches the
                // implementation.
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[7], new Object[]{name});
                ijp.proceed();
            }
        }catch(Throwable t){
            if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }

    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#stopSCAComponent()
     */
    public void stopSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[3]);
        try{
            if(handlers.size() == 0){
                impl.stopSCAComponent();
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[3], new Object[]{});
                ijp.proceed();
            }
        }catch(Throwable t){
            if(t instanceof SCAException){
                throw (SCAException)t;
            }else if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }

    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#print(java.lang.String)
     */
    public boolean print(String message) {
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[0]);
        try{
            if(handlers.size() == 0){
                return impl.print(message);
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                // message is passed as the only element, matching print's single String parameter
                // at index 0 of METHODS.
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[0], new Object[]{message});
                Object resultObjectToIntercept = ijp.proceed();
                // The return type is primitive boolean, so a null result from the chain becomes
                // false instead of failing on unboxing. A Boolean.TRUE result unboxes to true.
                return resultObjectToIntercept==null?false:(Boolean)resultObjectToIntercept;
            }
        }catch(Throwable t){
            if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }
    }

    /**
     * @see com.sellefen.easycommons.sca.helper.util.HelloWorldService#startSCAComponent()
     */
    public void startSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
        List<IntentHandler> handlers = intentHandlersMap.get(HelloWorldServiceInterceptorSCAIntent.METHODS[2]);
        try{
            if(handlers.size() == 0){
                impl.startSCAComponent();
            }else{
                Interface itf = getFcItf();
                IntentJoinPointImpl<HelloWorldService> ijp = new IntentJoinPointImpl<HelloWorldService>();
                // The handlers at index 2 belong to startSCAComponent, and they run with no
                // arguments before or around the call to impl.
                ijp.init(handlers, fcComp, itf, impl, HelloWorldServiceInterceptorSCAIntent.METHODS[2], new Object[]{});
                ijp.proceed();
            }
        }catch(Throwable t){
            if(t instanceof SCAException){
                throw (SCAException)t;
            }else if(t instanceof RuntimeException){
                throw (RuntimeException)t;
            }else{
                throw new TinfiRuntimeException(t);
            }
        }

    }

    /**
     * Clones this interceptor with the same delegate and its own intent handlers map.
     */
    @Override
    public Object clone() {
        // The private constructor copies the delegate, then initFcClone is applied to the copy,
        // and finally the copy's handler map is built from the same METHODS table. This keeps the
        // clone's index lookups working.
        HelloWorldServiceInterceptorSCAIntent clone = new HelloWorldServiceInterceptorSCAIntent(getFcItfDelegate());
        initFcClone(clone);
        clone.initIntentHandlersMap(METHODS);
        return clone;
    }

}
