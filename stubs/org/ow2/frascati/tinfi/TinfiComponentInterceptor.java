/*
 * Stand-in for the Tinfi runtime's TinfiComponentInterceptor (frascati-tinfi-runtime needs the OSOA SCA
 * API, org.osoa.sca, which no registry serves): the base of the generated interceptors, holding the intent
 * handlers of each intercepted method and reaching the content through the SCA content controller.
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;

import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.control.ContentInstantiationException;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

public abstract class TinfiComponentInterceptor<T> implements Interceptor
{
    /** The component proxy. */
    protected Component fcComp;

    /** The SCA content controller of the component. */
    protected SCAExtendedContentController scacc;

    /** The delegate: a controller, a bound server interface, or none for a content interface. */
    protected T impl;

    /** The intent handlers of each intercepted method. */
    protected Map<Method, List<IntentHandler>> intentHandlersMap;

    /** The proxy in front of this interceptor. */
    private Interface fcItf;

    public void initFcController(InitializationContext ic) throws InstantiationException
    {
        fcComp = (Component) ic.interfaces.get("component");
        scacc = (SCAExtendedContentController) ic.getInterface("/sca-content-controller");
    }

    public Object getFcItfDelegate()
    {
        return impl;
    }

    @SuppressWarnings("unchecked")
    public void setFcItfDelegate(Object delegate)
    {
        impl = (T) delegate;
    }

    public Interface getFcItf()
    {
        return fcItf;
    }

    public void setFcItf(Interface fcItf)
    {
        this.fcItf = fcItf;
    }

    public abstract Object clone();

    protected void initFcClone(TinfiComponentInterceptor<T> clone)
    {
        clone.fcComp = fcComp;
        clone.scacc = scacc;
        clone.impl = impl;
        clone.fcItf = fcItf;
    }

    protected void initIntentHandlersMap(Method[] methods)
    {
        intentHandlersMap = new LinkedHashMap<Method, List<IntentHandler>>();
        for (Method method : methods) {
            intentHandlersMap.put(method, new ArrayList<IntentHandler>());
        }
    }

    public Method[] getMethods()
    {
        return intentHandlersMap.keySet().toArray(new Method[0]);
    }

    public void addIntentHandler(IntentHandler handler)
    {
        for (List<IntentHandler> handlers : intentHandlersMap.values()) {
            handlers.add(handler);
        }
    }

    public void addIntentHandler(IntentHandler handler, Method method) throws NoSuchMethodException
    {
        handlersOf(method).add(handler);
    }

    /** The handlers on any of the intercepted methods, each once. */
    public List<IntentHandler> listIntentHandler()
    {
        List<IntentHandler> all = new ArrayList<IntentHandler>();
        for (List<IntentHandler> handlers : intentHandlersMap.values()) {
            for (IntentHandler handler : handlers) {
                if (!all.contains(handler)) {
                    all.add(handler);
                }
            }
        }
        return all;
    }

    public List<IntentHandler> listIntentHandler(Method method) throws NoSuchMethodException
    {
        return new ArrayList<IntentHandler>(handlersOf(method));
    }

    public void removeIntentHandler(IntentHandler handler)
    {
        for (List<IntentHandler> handlers : intentHandlersMap.values()) {
            handlers.remove(handler);
        }
    }

    public void removeIntentHandler(IntentHandler handler, Method method) throws NoSuchMethodException
    {
        handlersOf(method).remove(handler);
    }

    private List<IntentHandler> handlersOf(Method method) throws NoSuchMethodException
    {
        List<IntentHandler> handlers = intentHandlersMap.get(method);
        if (handlers == null) {
            throw new NoSuchMethodException(String.valueOf(method));
        }
        return handlers;
    }

    /** Sets the request context for the service the call came in through and returns the content. */
    protected Object setRequestContextAndGet(final String serviceName, Class<?> itfClass, Object delegate)
    {
        scacc.setRequestContext(new RequestContext() {
            public String getServiceName() { return serviceName; }
            public Subject getSecuritySubject() { return null; }
            public <CB> ServiceReference<CB> getCallbackReference() { return null; }
            public <CB> CB getCallback() { return null; }
            public <B> ServiceReference<B> getServiceReference() { return null; }
        });
        try {
            return scacc.getFcContent();
        } catch (ContentInstantiationException e) {
            throw new TinfiRuntimeException(e);
        }
    }

    protected void releaseContent(Object content, boolean isEndMethod)
    {
        scacc.releaseFcContent(content, isEndMethod);
    }
}
