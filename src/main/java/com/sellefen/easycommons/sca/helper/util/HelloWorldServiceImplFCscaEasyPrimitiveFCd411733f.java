/*
 * Factory that builds a primitive component whose content class is HelloWorldServiceImpl and whose
 * one functional interface, "service", is typed HelloWorldService. newFcInstance takes a context
 * from the inherited newFcInitializationContext and sets a type that lists the controller
 * interfaces plus "service". It places an interceptor between a HelloWorldServiceFcInItf proxy and
 * the content, then calls initFcController. HelloWorldCompositeImpl uses this factory to create
 * its "server" sub-component, whose "service" interface is what the client gets bound to.
 */
package com.sellefen.easycommons.sca.helper.util;

import juliac.generated.scaEasyPrimitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

public class HelloWorldServiceImplFCscaEasyPrimitiveFCd411733f extends scaEasyPrimitive
  implements Factory
{
  public HelloWorldServiceImplFCscaEasyPrimitiveFCd411733f()
  {
  }

  public Type getFcInstanceType()
  {
    try {
      // Public type with only the "service" server interface, neither optional nor a collection.
      return new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("service", "com.sellefen.easycommons.sca.helper.util.HelloWorldService", false, false, false) });
    }
    catch (InstantiationException ie) {
      // Wrapped unchecked, as the method signature permits no checked exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  public Object getFcControllerDesc()
  {
    return "scaEasyPrimitive";
  }

  public Object getFcContentDesc()
  {
    return "com.sellefen.easycommons.sca.helper.util.HelloWorldServiceImpl";
  }

  public Object newFcContent() throws InstantiationException {
    // Always null; newFcInstance() passes it on, so the interceptor's delegate is null for
    // instances made that way.
    return null;
  }

  public Component newFcInstance() throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  public Component newFcInstance(Object content) throws InstantiationException {
    // HelloWorldServiceImpl implements HelloWorldService, so this check passes for the shown
    // classes.
    if (!(HelloWorldService.class.isAssignableFrom(HelloWorldServiceImpl.class))) {
      String msg = "com.sellefen.easycommons.sca.helper.util.HelloWorldServiceImpl should implement com.sellefen.easycommons.sca.helper.util.HelloWorldService";

      throw new InstantiationException(msg);
    }

    InitializationContext ic = newFcInitializationContext(content);
    ic.content = HelloWorldServiceImpl.class;
    // Obtained before ic.type is replaced; it is both the proxy's owner and the return value.
    Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
    ic.type = new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false), new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false), new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false), new BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false), new BasicInterfaceType("service", "com.sellefen.easycommons.sca.helper.util.HelloWorldService", false, false, false) });

    Object intercept = new HelloWorldServiceInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);
    // Targets the interceptor, so print and the lifecycle calls all go through it before reaching
    // the content.
    Interface proxy = new HelloWorldServiceFcInItf(proxyForCompCtrl, "service", new BasicInterfaceType("service", "com.sellefen.easycommons.sca.helper.util.HelloWorldService", false, false, false), false, intercept);

    ic.interfaces.put("service", proxy);
    ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
    // Runs only after the type, the interceptor and the "service" entry are set in the context.
    initFcController(ic);
    return proxyForCompCtrl;
  }
}
