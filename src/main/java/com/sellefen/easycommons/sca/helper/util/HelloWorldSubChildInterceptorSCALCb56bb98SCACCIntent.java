/*
 * Wraps each call on the "service" interface of a HelloWorldSubChild component. Every business
 * method follows one pattern. It counts the call in the lifecycle controller and fetches the
 * content through setRequestContextAndGet. It then runs the content directly, or through an
 * IntentJoinPointImpl when intent handlers are registered for that Method. Finally it releases the
 * content and undoes the count. initFcController or clone must run before any call, because
 * together they set _lc and build the handler map keyed by the shared METHODS array.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import java.lang.reflect.Method;
import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

public class HelloWorldSubChildInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<HelloWorldSubChild>
  implements HelloWorldSubChild, Interceptor
{
  /**
   * Lifecycle controller whose fcState and invocation counter every business call reads and
   * changes while holding its monitor; it is unset until initFcController or clone assigns it.
   */
  private SCALifeCycleControllerImpl _lc;
  /**
   * Filled once by the static block; each business method looks up its handlers through a fixed
   * index into this array.
   */
  private static Method[] METHODS;

  public HelloWorldSubChildInterceptorSCALCb56bb98SCACCIntent()
  {
  }

  /**
   * Used only by clone, so the copy starts with the same delegate as the original.
   */
  private HelloWorldSubChildInterceptorSCALCb56bb98SCACCIntent(Object obj)
  {
    setFcItfDelegate(obj);
  }

  public void initFcController(InitializationContext ic)
    throws InstantiationException
  {
    super.initFcController(ic);

    // The context may hold a chain of interceptors in front of the controller. The loop follows
    // delegates until it reaches a non-Interceptor, and the cast then throws ClassCastException if
    // that object is not an SCALifeCycleControllerImpl.
    Object olc = ic.getInterface("lifecycle-controller");
    if (!(olc instanceof SCALifeCycleControllerImpl)) {
      // unwrap interceptors to reach the lifecycle controller implementation
      while (olc instanceof Interceptor) {
        olc = ((Interceptor)olc).getFcItfDelegate();
      }
    }
    this._lc = (SCALifeCycleControllerImpl)olc;
    // Builds intentHandlersMap from METHODS; the business methods call size() on the looked-up
    // list directly, so each Method needs an entry.
    initIntentHandlersMap(METHODS);
  }

  public Object clone()
  {
    // The copy shares the original's _lc reference and delegate but builds its own handler map.
    HelloWorldSubChildInterceptorSCALCb56bb98SCACCIntent clone = new HelloWorldSubChildInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(clone);
    clone._lc = this._lc;
    clone.initIntentHandlersMap(METHODS);
    return clone;
  }

  public Component getComponent() {
    // Holding _lc's monitor keeps the fcState test and the counter change together. When fcState
    // is 2 the field is bumped directly; otherwise incrementFcInvocationCounter is called.
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    // The outer try pairs each increment with the decrement in its finally, so the counter returns
    // to its earlier value even when the call throws.
    try
    {
      // Registers this interceptor as the request context for "service" and returns the content
      // object; releaseContent in the inner finally gives it back.
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // METHODS[2] is getComponent. An empty handler list skips the join point and calls the
        // content directly.
        List handlers = this.intentHandlersMap.get(METHODS[2]);
        if (handlers.size() == 0) {
          return impl.getComponent();
        }
        Interface itf = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        // The join point receives the handlers, the owning component, this proxy interface, the
        // content, the Method and an empty argument array; proceed returns the call's result,
        // which is cast to Component here.
        ijp.init(handlers, this.fcComp, itf, impl, METHODS[2], new Object[0]);
        return (Component)ijp.proceed();
      } catch (Throwable t) {
        // RuntimeExceptions pass through unchanged; every other Throwable, including Errors and
        // checked exceptions from handlers, is wrapped in TinfiRuntimeException.
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      // Mirrors the entry step, choosing again by fcState as read at exit.
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public void destroySCAComponent() throws SCAException
  {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // METHODS[5] is destroySCAComponent.
        List handlers = this.intentHandlersMap.get(METHODS[5]);
        if (handlers.size() == 0) {
          impl.destroySCAComponent();
        } else {
          Interface itf = getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          ijp.init(handlers, this.fcComp, itf, impl, METHODS[5], new Object[0]);
          ijp.proceed();
        }
      } catch (Throwable t) {
        // SCAException, which this method declares, is tested first and rethrown as is; only other
        // checked throwables are wrapped.
        if (t instanceof SCAException) {
          throw (SCAException)t;
        }
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public void setMessage(String message) {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        List handlers = this.intentHandlersMap.get(METHODS[0]);
        if (handlers.size() == 0) {
          impl.setMessage(message);
        } else {
          Interface itf = getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          // The argument array carries the single parameter to the handlers, so setMessage("hi")
          // passes new Object[] { "hi" }.
          ijp.init(handlers, this.fcComp, itf, impl, METHODS[0], new Object[] { message });
          ijp.proceed();
        }
      } catch (Throwable t) {
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public void setName(String name) {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // setName is at index 8, the ninth entry of the static array.
        List handlers = this.intentHandlersMap.get(METHODS[8]);
        if (handlers.size() == 0) {
          impl.setName(name);
        } else {
          Interface itf = getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          // As with setMessage, the name argument is the only element of the array handed to the
          // join point.
          ijp.init(handlers, this.fcComp, itf, impl, METHODS[8], new Object[] { name });
          ijp.proceed();
        }
      } catch (Throwable t) {
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public String getName() {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // getName is at index 7; the join point's result is cast to String.
        List handlers = this.intentHandlersMap.get(METHODS[7]);
        if (handlers.size() == 0) {
          return impl.getName();
        }
        Interface itf = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(handlers, this.fcComp, itf, impl, METHODS[7], new Object[0]);
        return (String)ijp.proceed();
      } catch (Throwable t) {
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public void createSCAComponent() throws SCAException {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // createSCAComponent is at index 6 and rethrows SCAException unwrapped, like the other
        // lifecycle methods.
        List handlers = this.intentHandlersMap.get(METHODS[6]);
        if (handlers.size() == 0) {
          impl.createSCAComponent();
        } else {
          Interface itf = getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          ijp.init(handlers, this.fcComp, itf, impl, METHODS[6], new Object[0]);
          ijp.proceed();
        }
      } catch (Throwable t) {
        if (t instanceof SCAException) {
          throw (SCAException)t;
        }
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public HelloWorldService getRef() {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // getRef is at index 1; it returns whatever the content or handler chain returns, cast to
        // HelloWorldService.
        List handlers = this.intentHandlersMap.get(METHODS[1]);
        if (handlers.size() == 0) {
          return impl.getRef();
        }
        Interface itf = getFcItf();
        IntentJoinPointImpl ijp = new IntentJoinPointImpl();
        ijp.init(handlers, this.fcComp, itf, impl, METHODS[1], new Object[0]);
        return (HelloWorldService)ijp.proceed();
      } catch (Throwable t) {
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public void run() {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // run is at index 9, the last entry, and takes no arguments.
        List handlers = this.intentHandlersMap.get(METHODS[9]);
        if (handlers.size() == 0) {
          impl.run();
        } else {
          Interface itf = getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          ijp.init(handlers, this.fcComp, itf, impl, METHODS[9], new Object[0]);
          ijp.proceed();
        }
      } catch (Throwable t) {
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public void startSCAComponent() throws SCAException {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // startSCAComponent is at index 3.
        List handlers = this.intentHandlersMap.get(METHODS[3]);
        if (handlers.size() == 0) {
          impl.startSCAComponent();
        } else {
          Interface itf = getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          ijp.init(handlers, this.fcComp, itf, impl, METHODS[3], new Object[0]);
          ijp.proceed();
        }
      } catch (Throwable t) {
        if (t instanceof SCAException) {
          throw (SCAException)t;
        }
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  public void stopSCAComponent() throws SCAException {
    synchronized (this._lc) {
      if (this._lc.fcState != 2)
        this._lc.incrementFcInvocationCounter(); else {
        this._lc.fcInvocationCounter += 1;
      }
    }
    try
    {
      HelloWorldSubChild impl = (HelloWorldSubChild)setRequestContextAndGet("service", HelloWorldSubChild.class, this);
      try
      {
        // stopSCAComponent is at index 4; its exception handling matches that of
        // startSCAComponent.
        List handlers = this.intentHandlersMap.get(METHODS[4]);
        if (handlers.size() == 0) {
          impl.stopSCAComponent();
        } else {
          Interface itf = getFcItf();
          IntentJoinPointImpl ijp = new IntentJoinPointImpl();
          ijp.init(handlers, this.fcComp, itf, impl, METHODS[4], new Object[0]);
          ijp.proceed();
        }
      } catch (Throwable t) {
        if (t instanceof SCAException) {
          throw (SCAException)t;
        }
        if (t instanceof RuntimeException) {
          throw (RuntimeException)t;
        }
        throw new TinfiRuntimeException(t);
      }
      finally
      {
        releaseContent(impl, false);
      }
    }
    finally
    {
      synchronized (this._lc) {
        if (this._lc.fcState != 2)
          this._lc.decrementFcInvocationCounter(); else
          this._lc.fcInvocationCounter -= 1;
      }
    }
  }

  /**
   * Resolves the ten HelloWorldSubChild methods once, when the class is loaded. The array order
   * fixes the indices used above, from setMessage at 0 to run at 9, so reordering this list means
   * updating every lookup.
   */
  static
  {
    try
    {
      METHODS = new Method[] { HelloWorldSubChild.class.getMethod("setMessage", new Class[] { String.class }), HelloWorldSubChild.class.getMethod("getRef", new Class[0]), HelloWorldSubChild.class.getMethod("getComponent", new Class[0]), HelloWorldSubChild.class.getMethod("startSCAComponent", new Class[0]), HelloWorldSubChild.class.getMethod("stopSCAComponent", new Class[0]), HelloWorldSubChild.class.getMethod("destroySCAComponent", new Class[0]), HelloWorldSubChild.class.getMethod("createSCAComponent", new Class[0]), HelloWorldSubChild.class.getMethod("getName", new Class[0]), HelloWorldSubChild.class.getMethod("setName", new Class[] { String.class }), HelloWorldSubChild.class.getMethod("run", new Class[0]) };
    }
    catch (NoSuchMethodException e)
    {
      // A method missing from the interface stops class initialisation with an unchecked
      // exception, so no instance can be used.
      throw new TinfiRuntimeException(e);
    }
  }
}
