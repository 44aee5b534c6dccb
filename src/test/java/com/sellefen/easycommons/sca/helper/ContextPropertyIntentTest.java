/*
 * Tests the SCA view of a child component: the component context, the request context, the
 * property controller and the intent controller. The component context hands out references,
 * services, self references and property values. The request context names the service the current
 * call came in through. Property values and promotions reach the content, and intent handlers are
 * added, listed and removed per interface, per method, through filters or by annotation. Each test
 * builds fresh components through the Components helpers and reaches every controller by its
 * interface name with getFcInterface, so no state is shared between tests.
 */
package com.sellefen.easycommons.sca.helper;

import static com.sellefen.easycommons.sca.helper.Components.child;
import static com.sellefen.easycommons.sca.helper.Components.printed;
import static com.sellefen.easycommons.sca.helper.Components.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import com.sellefen.easycommons.sca.helper.api.SCAComponent;
import com.sellefen.easycommons.sca.helper.api.SCAComponentFcSR;
import com.sellefen.easycommons.sca.helper.util.DebugConsoleHandler;
import com.sellefen.easycommons.sca.helper.util.DebugConsoleHandlerImplFCscaEasyPrimitiveFC30b90ab0;
import com.sellefen.easycommons.sca.helper.util.HelloWorldChild;
import com.sellefen.easycommons.sca.helper.util.HelloWorldChildFcSR;
import com.sellefen.easycommons.sca.helper.util.HelloWorldService;
import com.sellefen.easycommons.sca.helper.util.HelloWorldServiceFcSR;

import org.junit.Test;
import org.oasisopen.sca.ComponentContext;
import org.oasisopen.sca.ServiceReference;
import org.oasisopen.sca.annotation.PolicySets;
import org.oasisopen.sca.annotation.Scope;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.InterfaceFilter;
import org.ow2.frascati.tinfi.api.InterfaceMethodFilter;
import org.ow2.frascati.tinfi.api.control.IllegalPromoterException;
import org.ow2.frascati.tinfi.api.control.SCAIntentController;
import org.ow2.frascati.tinfi.api.control.SCAPropertyController;

/**
 * The component context, properties and intents.
 */
public class ContextPropertyIntentTest {

    /**
     * The child's only reference is helloService, and the child's name set through the name
     * controller is what the context returns as its URI.
     */
    @Test
    public void componentContextGivesReferencesServicesAndProperties() throws Exception {
        Component child = child();
        ComponentContext ctx = (ComponentContext) child.getFcInterface("sca-component-controller");
        Fractal.getNameController(child).setFcName("kid");
        assertEquals("kid", ctx.getURI());
        // Before any binding the context gives empty lists for the reference rather than null or
        // an exception.
        assertTrue(ctx.getServices(HelloWorldService.class, "helloService").isEmpty());
        assertTrue(ctx.getServiceReferences(HelloWorldService.class, "helloService").isEmpty());

        Fractal.getBindingController(child).bindFc("helloService", server().getFcInterface("service"));
        // Once bound, getService returns the same proxy object as the child's own client interface
        // helloService.
        assertSame(child.getFcInterface("helloService"), ctx.getService(HelloWorldService.class, "helloService"));
        ServiceReference<HelloWorldService> ref = ctx.getServiceReference(HelloWorldService.class, "helloService");
        // The reference is the generated FcSR class for HelloWorldService, and its getService
        // reaches the server, whose print adds a line break.
        assertTrue(ref instanceof HelloWorldServiceFcSR);
        assertEquals("through the reference\n", printed(() -> ref.getService().print("through the reference")));
        // One binding gives exactly one service and one service reference.
        assertEquals(1, ctx.getServices(HelloWorldService.class, "helloService").size());
        assertEquals(1, ctx.getServiceReferences(HelloWorldService.class, "helloService").size());
        // The name service belongs to a server interface, not a reference, and HelloWorldChild is
        // the wrong type for helloService, so both calls are refused.
        assertThrows(IllegalArgumentException.class, () -> ctx.getService(HelloWorldService.class, "service"));
        assertThrows(IllegalArgumentException.class, () -> ctx.getService(HelloWorldChild.class, "helloService"));

        // With no interface name the self reference is looked up by type alone, and getComponent
        // on its service gives back the child itself.
        ServiceReference<SCAComponent> self = ctx.createSelfReference(SCAComponent.class);
        assertTrue(self instanceof SCAComponentFcSR);
        assertSame(child, self.getService().getComponent());
        Object service = child.getFcInterface("service");
        assertTrue(ctx.createSelfReference(HelloWorldChild.class, "service") instanceof HelloWorldChildFcSR);
        // The child offers no HelloWorldService, so a self reference of that type is refused with
        // or without a name.
        assertThrows(IllegalArgumentException.class, () -> ctx.createSelfReference(HelloWorldService.class));
        assertThrows(IllegalArgumentException.class,
            () -> ctx.createSelfReference(HelloWorldService.class, "service"));
        // Casting a service proxy yields a reference of the service's FcSR type, while casting a
        // reference returns that same reference.
        assertTrue((Object) ctx.cast(service) instanceof HelloWorldChildFcSR);
        assertSame(ref, ctx.cast(ref));

        ((SCAPropertyController) child.getFcInterface("sca-property-controller")).setValue("message", "hi");
        assertEquals("hi", ctx.getProperty(String.class, "message"));
        // A declared property is refused when read as the wrong type, and an undeclared name is
        // refused whatever the type.
        assertThrows(IllegalArgumentException.class, () -> ctx.getProperty(Integer.class, "message"));
        assertThrows(IllegalArgumentException.class, () -> ctx.getProperty(String.class, "undeclared"));
    }

    /**
     * The probe handler runs inside the intercepted call, so it sees the request context the
     * interceptor sets for that call.
     */
    @Test
    public void requestContextNamesTheServiceOfTheCurrentCall() throws Exception {
        Component child = child();
        ComponentContext ctx = (ComponentContext) child.getFcInterface("sca-component-controller");
        // A one-element array lets the lambda record the value, since it cannot assign a local
        // variable.
        String[] seen = new String[1];
        IntentHandler probe = ijp -> {
            seen[0] = ctx.getRequestContext().getServiceName();
            // proceed must be called, or the getName call would never reach the content.
            return ijp.proceed();
        };
        ((SCAIntentController) child.getFcInterface("sca-intent-controller")).addFcIntentHandler(probe, "service");
        ((HelloWorldChild) child.getFcInterface("service")).getName();
        assertEquals("service", seen[0]);
    }

    /**
     * run prints the message through helloService, so the reference is bound first.
     */
    @Test
    public void propertyValuesReachTheContentThroughItsSetter() throws Exception {
        Component child = child();
        Fractal.getBindingController(child).bindFc("helloService", server().getFcInterface("service"));
        SCAPropertyController pc = (SCAPropertyController) child.getFcInterface("sca-property-controller");
        HelloWorldChild service = (HelloWorldChild) child.getFcInterface("service");
        assertTrue(pc.isDeclared("message"));
        // The reference name helloService counts as declared, as message does, while an unknown
        // name does not.
        assertTrue(pc.isDeclared("helloService"));
        assertFalse(pc.isDeclared("undeclared"));

        // A value set before the first call reaches the content when it is created, and a later
        // value reaches the content that already exists.
        pc.setValue("message", "set before the first call");
        assertEquals("set before the first call\n", printed(service::run));
        pc.setValue("message", "set on the living content");
        assertEquals("set on the living content\n", printed(service::run));
        assertTrue(pc.hasBeenSet("message"));
        // count has neither been declared nor set yet.
        assertFalse(pc.hasBeenSet("count"));

        // setType declares count as a new property, after which it is both declared and listed.
        pc.setType("count", Integer.class);
        assertTrue(pc.isDeclared("count") && pc.containsPropertyName("count"));
        assertSame(Integer.class, pc.getType("count"));
        // A String for an Integer property is refused, while 3 is accepted.
        assertThrows(IllegalArgumentException.class, () -> pc.setValue("count", "three"));
        pc.setValue("count", 3);
        // Only count and message are listed, in that order; helloService is declared but is not
        // listed as a property.
        assertEquals(Arrays.asList("count", "message"), Arrays.asList(pc.getPropertyNames()));
    }

    @Test
    public void promotedPropertyReadsItsPromoter() throws Exception {
        // Two separate child components; the second one's property controller acts as the
        // promoter.
        SCAPropertyController pc = (SCAPropertyController) child().getFcInterface("sca-property-controller");
        SCAPropertyController promoter = (SCAPropertyController) child().getFcInterface("sca-property-controller");
        pc.setValue("message", "own");
        promoter.setValue("greeting", "promoted");

        pc.setPromoter("message", promoter, "greeting");
        // While promoted, message reads the promoter's greeting in place of its own value.
        assertEquals("promoted", pc.getValue("message"));
        assertSame(promoter, pc.getPromoter("message"));
        assertEquals("greeting", pc.getPromoterPropertyName("message"));
        pc.removePromoter("message");
        // Removing the promoter brings back the value set on the controller itself.
        assertEquals("own", pc.getValue("message"));
        assertNull(pc.getPromoter("message"));
        // A controller cannot promote a property to itself.
        assertThrows(IllegalPromoterException.class, () -> pc.setPromoter("message", pc));
    }

    @Test
    public void debugConsoleHandlerPrintsEachInterceptedCall() throws Exception {
        Component server = server();
        HelloWorldService service = (HelloWorldService) server.getFcInterface("service");
        SCAIntentController ic = (SCAIntentController) server.getFcInterface("sca-intent-controller");
        // The handler is a component made by its own factory, and its service interface is the
        // handler object.
        DebugConsoleHandler handler = (DebugConsoleHandler) new DebugConsoleHandlerImplFCscaEasyPrimitiveFC30b90ab0()
            .newFcInstance().getFcInterface("service");
        // These Method objects of the business interface are the keys for the per-method calls
        // below.
        Method print = HelloWorldService.class.getMethod("print", String.class);
        Method getName = HelloWorldService.class.getMethod("getName");

        // Added with no target, the handler wraps the call, so its debug line is printed before
        // the server's own output.
        ic.addFcIntentHandler(handler);
        assertEquals("[debug] service.print[hello]\nhello\n", printed(() -> assertTrue(service.print("hello"))));
        assertEquals(Collections.singletonList(handler), ic.listFcIntentHandler("service"));
        ic.removeFcIntentHandler(handler);
        assertEquals("hello\n", printed(() -> service.print("hello")));
        assertTrue(ic.listFcIntentHandler("service").isEmpty());

        // The method filter keeps only print, so getName has no handler.
        ic.addFcIntentHandler(handler, (InterfaceMethodFilter) (itf, m) -> m.getName().equals("print"));
        assertEquals(Collections.singletonList(handler), ic.listFcIntentHandler("service", print));
        assertTrue(ic.listFcIntentHandler("service", getName).isEmpty());
        // Removing the handler from print leaves none on the whole interface.
        ic.removeFcIntentHandler(handler, "service", print);
        assertTrue(ic.listFcIntentHandler("service").isEmpty());

        // The interface filter selects the whole service interface, so getName is covered as well.
        ic.addFcIntentHandler(handler, (InterfaceFilter) itf -> itf.getFcItfName().equals("service"));
        assertEquals(Collections.singletonList(handler), ic.listFcIntentHandler("service", getName));
        ic.removeFcIntentHandler(handler, "service");
        ic.addFcIntentHandler(handler, "service", getName);
        // Only getName is intercepted, and the expected text is the debug line alone.
        assertEquals("[debug] service.getName[]\n", printed(service::getName));
        ic.removeFcIntentHandler(handler, "service");
        // Added by interface name, the handler covers every method of that interface, print
        // included.
        ic.addFcIntentHandler(handler, "service");
        assertEquals(Collections.singletonList(handler), ic.listFcIntentHandler("service", print));
        ic.removeFcIntentHandler(handler);

        // An unknown interface name and the lifecycle-controller name both raise
        // NoSuchInterfaceException, and toString, which is not a method of the interface, raises
        // NoSuchMethodException.
        assertThrows(NoSuchInterfaceException.class, () -> ic.addFcIntentHandler(handler, "nothing"));
        assertThrows(NoSuchInterfaceException.class, () -> ic.listFcIntentHandler("lifecycle-controller"));
        assertThrows(NoSuchMethodException.class,
            () -> ic.addFcIntentHandler(handler, "service", Object.class.getMethod("toString")));
    }

    /**
     * Handlers are added by annotation type and value, and only where the content class carries a
     * matching annotation.
     */
    @Test
    public void intentsGoOnTheMethodsOfAnAnnotatedContentClass() throws Exception {
        Component child = child();
        SCAIntentController ic = (SCAIntentController) child.getFcInterface("sca-intent-controller");
        // The handler only passes the call on, so adding it changes no output.
        IntentHandler handler = ijp -> ijp.proceed();
        Method run = HelloWorldChild.class.getMethod("run");

        // No handler is added for this PolicySets value, while the Scope value COMPOSITE puts the
        // handler on run.
        ic.addFcIntentHandler(handler, PolicySets.class, "frascati:scaEasyPrimitive");
        assertTrue(ic.listFcIntentHandler("service").isEmpty());
        ic.addFcIntentHandler(handler, Scope.class, "COMPOSITE");
        assertEquals(Collections.singletonList(handler), ic.listFcIntentHandler("service", run));
        // the client interface is no server method: it is left as it is
        assertTrue(ic.listFcIntentHandler("helloService").isEmpty());
    }
}
