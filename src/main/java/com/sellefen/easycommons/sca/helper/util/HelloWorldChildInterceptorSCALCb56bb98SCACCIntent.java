/*
 * Wraps every call on the HelloWorldChild interface with invocation counting on the component's
 * SCA life-cycle controller and with any intent handlers registered for that method.
 * initFcController, or clone for a copy, must run before any business method, because it sets _lc
 * and fills intentHandlersMap, and the methods rely on both. Each business method follows the same
 * path. It takes the _lc lock and raises the invocation count, gets the implementation through
 * setRequestContextAndGet, calls it directly or through an IntentJoinPointImpl, releases the
 * implementation, and finally lowers the count again. The static METHODS table supplies the
 * reflective Method keys, so each method's index into it must match the table's order.
 */
package com.sellefen.easycommons.sca.helper.util;

import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * The class is both a Julia interceptor and a HelloWorldChild, so it can stand in the call path
 * and pass each call on to the content.
 */
public class HelloWorldChildInterceptorSCALCb56bb98SCACCIntent extends org.ow2.frascati.tinfi.TinfiComponentInterceptor<HelloWorldChild> implements org.objectweb.fractal.julia.Interceptor, HelloWorldChild{
    /**
     * The delegate and _lc stay unset here, so a business method called before initFcController
     * would fail on the null _lc lock.
     */
    public HelloWorldChildInterceptorSCALCb56bb98SCACCIntent() {
    }

    /**
     * Only clone uses this, so that the copy forwards to the same delegate as the original.
     */
    private HelloWorldChildInterceptorSCALCb56bb98SCACCIntent(Object o) {
        setFcItfDelegate(o);
    }

    @Override
    public void initFcController(org.objectweb.fractal.julia.InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
        // The superclass initialises from the same context first, before this class reads the
        // life-cycle controller out of it.
        super.initFcController(ic);
        Object lc = ic.getInterface("lifecycle-controller");
        // The life-cycle controller may be wrapped by interceptors. Unless it is already an
        // SCALifeCycleControllerImpl, the loop follows getFcItfDelegate until it reaches an object
        // that is not an interceptor. With two stacked interceptors, for example, it takes two
        // steps.
        if (!(lc instanceof juliac.generated.SCALifeCycleControllerImpl)) {
            while(lc instanceof org.objectweb.fractal.julia.Interceptor) {
                lc = ((org.objectweb.fractal.julia.Interceptor)lc).getFcItfDelegate();
            }
        }
        // If the unwrapped object is not an SCALifeCycleControllerImpl, this cast throws
        // ClassCastException and initialisation stops here.
        _lc = (juliac.generated.SCALifeCycleControllerImpl)lc;
        // This builds the per-method handler lists keyed by the entries of METHODS. Every business
        // method looks up its list here, so this line must stay after the controller lookup and
        // before any call.
        initIntentHandlersMap(METHODS);
    }

    @Override
    public Object clone() {
        HelloWorldChildInterceptorSCALCb56bb98SCACCIntent result =
            new HelloWorldChildInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
        initFcClone(result);
        result._lc = _lc;
        result.initIntentHandlersMap(METHODS);
        return result;
    }

    /**
     * This controller is shared with the rest of the component. It is both the lock and the holder
     * of the state and invocation counter read by every business method.
     */
    private SCALifeCycleControllerImpl _lc;

    /**
     * This is the template for every business method below. It raises the counter, resolves the
     * implementation, dispatches with or without intent handlers, and on every exit releases the
     * implementation and lowers the counter.
     */
    public void setName(java.lang.String name) {

                  // fcState 2 is the started state of the life-cycle controller
                  synchronized(_lc) {
                      // Outside state 2 the count goes through incrementFcInvocationCounter. In
                      // state 2 the field is bumped directly. Both branches run under the _lc
                      // lock, so concurrent calls do not lose updates.
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        // The outer try pairs with the last finally, so the count raised above is lowered even if
        // resolving the implementation throws.
        try {


                           // This resolves the content behind the "service" interface for this
                           // call, passing this interceptor along. The matching releaseContent
                           // sits in the inner finally.
                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        // METHODS[8] is setName in the static table. If the table's order changed, this index
        // would fetch another method's handlers.
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[8]);
        try {
        // When no handler is registered, the call goes straight to the implementation without
        // allocating a join point.
        if (handlers.size() == 0) {


                 impl.setName(name);

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  // The join point gets the handler list, the owning component, this interface,
                  // the target, the Method and the argument array holding name. proceed then runs
                  // the handler chain.
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[8], new Object[]{name});
                  ijp.proceed();

        }
        } catch (Throwable _x) {
            // A RuntimeException passes through unchanged. Any other Throwable, including an Error
            // or a checked exception raised by a handler, is wrapped in TinfiRuntimeException,
            // because setName declares no checked exception.
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            // The implementation is released on success and on failure alike. It
                            // is released before the counter is lowered.
                            releaseContent(impl, false);
        }
        } finally {
                  // The decrement branch is chosen from the state at exit, not at entry. If the
                  // state changed to or from 2 during the call, the count is lowered by the other
                  // path than the one that raised it.
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the setName pattern with METHODS[7] and an empty argument array. The handler
     * path's result is cast to String.
     */
    public java.lang.String getName() {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[7]);
        try {
        if (handlers.size() == 0) {


                // A value returned from inside the try still runs both finally blocks before it
                // reaches the caller.
                return impl.getName();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[7], new Object[]{});
                 // proceed returns Object, so a handler that returns a non-String value makes this
                 // cast throw ClassCastException, which the catch below passes on unchanged.
                 return (java.lang.String)ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[5]. It also lets the declared SCAException
     * through unwrapped.
     */
    public void destroySCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);
        try {
        if (handlers.size() == 0) {


                 impl.destroySCAComponent();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[5], new Object[]{});
                  ijp.proceed();

        }
        } catch (Throwable _x) {
            // SCAException is checked first, so callers receive the declared checked type as is.
            // Only other non-runtime throwables are wrapped.
            if (_x instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                throw (com.sellefen.easycommons.sca.helper.api.SCAException)_x;
            }
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[2]. The handler path's result is cast to
     * Component.
     */
    public org.objectweb.fractal.api.Component getComponent() {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
        try {
        if (handlers.size() == 0) {


                return impl.getComponent();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[2], new Object[]{});
                 return (org.objectweb.fractal.api.Component)ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[0]. The argument array passed to the handlers
     * holds message.
     */
    public void setMessage(java.lang.String message) {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
        try {
        if (handlers.size() == 0) {


                 impl.setMessage(message);

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[0], new Object[]{message});
                  ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[3]. SCAException is passed through unwrapped.
     */
    public void startSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
        try {
        if (handlers.size() == 0) {


                 impl.startSCAComponent();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[3], new Object[]{});
                  ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                throw (com.sellefen.easycommons.sca.helper.api.SCAException)_x;
            }
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[9] and no arguments. Only RuntimeException passes
     * unwrapped.
     */
    public void run() {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[9]);
        try {
        if (handlers.size() == 0) {


                 impl.run();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[9], new Object[]{});
                  ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[4]. SCAException is passed through unwrapped.
     */
    public void stopSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
        try {
        if (handlers.size() == 0) {


                 impl.stopSCAComponent();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[4], new Object[]{});
                  ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                throw (com.sellefen.easycommons.sca.helper.api.SCAException)_x;
            }
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[1]. The handler path's result is cast to
     * HelloWorldService.
     */
    public com.sellefen.easycommons.sca.helper.util.HelloWorldService getRef() {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
        try {
        if (handlers.size() == 0) {


                return impl.getRef();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[1], new Object[]{});
                 return (com.sellefen.easycommons.sca.helper.util.HelloWorldService)ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * This follows the same pattern with METHODS[6]. SCAException is passed through unwrapped.
     */
    public void createSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {

                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.incrementFcInvocationCounter();
                      } else {
                          ++_lc.fcInvocationCounter;
                      }
                  }
        try {


                           HelloWorldChild impl = (HelloWorldChild) setRequestContextAndGet("service",
                           HelloWorldChild.class, this);
        try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);
        try {
        if (handlers.size() == 0) {


                 impl.createSCAComponent();

        } else {
            // Invoke Intent Handlers
                  Interface itf = this.getFcItf();
                  IntentJoinPointImpl<HelloWorldChild> ijp = new IntentJoinPointImpl();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[6], new Object[]{});
                  ijp.proceed();

        }
        } catch (Throwable _x) {
            if (_x instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
                throw (com.sellefen.easycommons.sca.helper.api.SCAException)_x;
            }
            if (_x instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException)_x;
            }
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }
        } finally {
                            releaseContent(impl, false);
        }
        } finally {
                  synchronized(_lc) {
                      if(_lc.fcState != 2) {
                          _lc.decrementFcInvocationCounter();
                      } else {
                          --_lc.fcInvocationCounter;
                      }
                  }
        }

    }

    /**
     * The array position of each entry is the index the business methods use. For example, 0 is
     * setMessage, 7 is getName and 9 is run.
     */
    private static java.lang.reflect.Method[] METHODS;

    static {
        try {
            // Each Method is looked up on HelloWorldChild by name and exact parameter types, once
            // when the class initialises.
            METHODS =
                new java.lang.reflect.Method[] {
                    HelloWorldChild.class.getMethod("setMessage", new Class[]{java.lang.String.class}),
                    HelloWorldChild.class.getMethod("getRef", new Class[]{}),
                    HelloWorldChild.class.getMethod("getComponent", new Class[]{}),
                    HelloWorldChild.class.getMethod("startSCAComponent", new Class[]{}),
                    HelloWorldChild.class.getMethod("stopSCAComponent", new Class[]{}),
                    HelloWorldChild.class.getMethod("destroySCAComponent", new Class[]{}),
                    HelloWorldChild.class.getMethod("createSCAComponent", new Class[]{}),
                    HelloWorldChild.class.getMethod("getName", new Class[]{}),
                    HelloWorldChild.class.getMethod("setName", new Class[]{java.lang.String.class}),
                    HelloWorldChild.class.getMethod("run", new Class[]{})
                };
        } catch (java.lang.NoSuchMethodException _x) {
            // A missing method makes the static initialiser throw, so the class fails to load
            // rather than dispatching with a wrong key.
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException(_x);
        }

    }

}
