/*
 * Stand-in for the Tinfi runtime's IntentJoinPointImpl (frascati-tinfi-runtime needs the OSOA SCA
 * API, org.osoa.sca, which no registry serves): runs the intent handlers of a call, then the call itself.
 */
package org.ow2.frascati.tinfi;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.IntentJoinPoint;

public class IntentJoinPointImpl<T> implements IntentJoinPoint
{
    private List<IntentHandler> handlers;
    private int next;
    private Component component;
    private Interface itf;
    private T target;
    private Method method;
    private Object[] arguments;

    public void init(List<IntentHandler> handlers, Component component, Interface itf, T target, Method method,
        Object... arguments)
    {
        this.handlers = handlers;
        this.next = 0;
        this.component = component;
        this.itf = itf;
        this.target = target;
        this.method = method;
        this.arguments = arguments;
    }

    /** Calls the next intent handler, or the target once every handler has run. */
    public Object proceed() throws Throwable
    {
        if (next < handlers.size()) {
            return handlers.get(next++).invoke(this);
        }
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public Component getComponent()
    {
        return component;
    }

    public Interface getInterface()
    {
        return itf;
    }

    public Method getMethod()
    {
        return method;
    }

    public Object[] getArguments()
    {
        return arguments;
    }

    public Object getThis()
    {
        return target;
    }

    public AccessibleObject getStaticPart()
    {
        return method;
    }
}
