/*
 * Tests how the generated components are made, wired, started and nested. Every factory gives a
 * component whose service interface has the expected business type. Binding the child's
 * helloService reference to a server makes run print through that server, and unbinding clears the
 * reference again. A child that holds a sub-child starts and stops it along with itself, and
 * SCAComponent calls on the sub-child name, start, stop and destroy it. Wrong bindings and wrong
 * content changes are refused with the matching Fractal exceptions and leave the content as it
 * was.
 */
package com.sellefen.easycommons.sca.helper;

import static com.sellefen.easycommons.sca.helper.Components.child;
import static com.sellefen.easycommons.sca.helper.Components.printed;
import static com.sellefen.easycommons.sca.helper.Components.server;
import static com.sellefen.easycommons.sca.helper.Components.subChild;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.sellefen.easycommons.sca.helper.api.SCAComponent;
import com.sellefen.easycommons.sca.helper.impl.SCAComponentImplFCscaEasyPrimitiveFC482c7cc4;
import com.sellefen.easycommons.sca.helper.util.DebugConsoleHandler;
import com.sellefen.easycommons.sca.helper.util.DebugConsoleHandlerImplFCscaEasyPrimitiveFC30b90ab0;
import com.sellefen.easycommons.sca.helper.util.HelloWorldChild;
import com.sellefen.easycommons.sca.helper.util.HelloWorldComposite;
import com.sellefen.easycommons.sca.helper.util.HelloWorldCompositeImplFCscaEasyCompositeWithContentFCec35db91;
import com.sellefen.easycommons.sca.helper.util.HelloWorldService;
import com.sellefen.easycommons.sca.helper.util.HelloWorldServiceFcSR;
import com.sellefen.easycommons.sca.helper.util.HelloWorldSubChild;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.util.Fractal;

/**
 * Making, wiring, life cycle, SCAComponent calls and composite content.
 */
public class FactoriesAndControllersTest {

    @Test
    public void eachFactoryMakesAComponentWithItsInterfaces() throws Exception {
        // Each row pairs a freshly made component with the type its service interface must have.
        Object[][] made = {
            {server(), HelloWorldService.class},
            {child(), HelloWorldChild.class},
            {subChild(), HelloWorldSubChild.class},
            {new DebugConsoleHandlerImplFCscaEasyPrimitiveFC30b90ab0().newFcInstance(), DebugConsoleHandler.class},
            {new HelloWorldCompositeImplFCscaEasyCompositeWithContentFCec35db91().newFcInstance(),
                HelloWorldComposite.class},
            {new SCAComponentImplFCscaEasyPrimitiveFC482c7cc4().newFcInstance(), SCAComponent.class},
        };
        for (Object[] m : made) {
            Component c = (Component) m[0];
            assertTrue(((Class<?>) m[1]).isInstance(c.getFcInterface("service")));
            // The component interface gives back the component itself.
            assertSame(c, c.getFcInterface("component"));
            List<String> names = new ArrayList<String>();
            for (Object itf : c.getFcInterfaces()) {
                names.add(((Interface) itf).getFcItfName());
            }
            assertTrue(names.contains("service") && names.contains("name-controller"));
            assertTrue(!names.contains("/sca-content-controller"));
            // every type entry but the /sca-content-controller one is an external interface
            assertEquals(((ComponentType) c.getFcType()).getFcInterfaceTypes().length - 1, names.size());
            // An unknown interface name raises an exception rather than returning null.
            assertThrows(NoSuchInterfaceException.class, () -> c.getFcInterface("no-such-interface"));
        }
    }

    @Test
    public void boundChildPrintsItsMessageThroughTheServer() throws Exception {
        Component server = server();
        Component child = child();
        BindingController bc = Fractal.getBindingController(child);
        // helloService is the child's only client interface, and it is unbound at first.
        assertArrayEquals(new String[] {"helloService"}, bc.listFc());
        assertNull(bc.lookupFc("helloService"));

        Object serverItf = server.getFcInterface("service");
        bc.bindFc("helloService", serverItf);
        assertSame(serverItf, bc.lookupFc("helloService"));
        HelloWorldChild service = (HelloWorldChild) child.getFcInterface("service");
        // With no message set, run prints the default greeting, and setMessage changes what the
        // next run prints.
        assertEquals("Hello World !!! I'm child\n", printed(service::run));
        service.setMessage("Bonjour");
        assertEquals("Bonjour\n", printed(service::run));
        // getRef gives the server as a FcSR reference, which also reaches print.
        assertTrue(service.getRef() instanceof HelloWorldServiceFcSR);
        assertEquals("via ref\n", printed(() -> service.getRef().print("via ref")));

        bc.unbindFc("helloService");
        assertNull(bc.lookupFc("helloService"));
        // Unbinding also clears the reference the content holds.
        assertNull(service.getRef());
    }

    @Test
    public void subChildRunsAndBindingErrorsAreRefused() throws Exception {
        Component subChild = subChild();
        BindingController bc = Fractal.getBindingController(subChild);
        bc.bindFc("helloService", server().getFcInterface("service"));
        HelloWorldSubChild service = (HelloWorldSubChild) subChild.getFcInterface("service");
        assertEquals("Hello World !!! I'm sub child\n", printed(service::run));

        Object notAService = child().getFcInterface("service");
        // A HelloWorldChild interface has the wrong type for helloService, while service is not a
        // client interface and nothing is an unknown name, so the two differ in the exception they
        // raise.
        assertThrows(IllegalBindingException.class, () -> bc.bindFc("helloService", notAService));
        assertThrows(NoSuchInterfaceException.class, () -> bc.bindFc("service", notAService));
        assertThrows(NoSuchInterfaceException.class, () -> bc.bindFc("nothing", notAService));
    }

    @Test
    public void compositeStartsAndStopsItsSubComponents() throws Exception {
        Component child = child();
        Component subChild = subChild();
        Fractal.getContentController(child).addFcSubComponent(subChild);
        LifeCycleController lc = Fractal.getLifeCycleController(child);
        LifeCycleController subLc = Fractal.getLifeCycleController(subChild);
        // A new component starts out stopped.
        assertEquals(LifeCycleController.STOPPED, lc.getFcState());

        // Starting and stopping the child does the same to its sub-child.
        lc.startFc();
        assertEquals(LifeCycleController.STARTED, lc.getFcState());
        assertEquals(LifeCycleController.STARTED, subLc.getFcState());
        lc.stopFc();
        assertEquals(LifeCycleController.STOPPED, lc.getFcState());
        assertEquals(LifeCycleController.STOPPED, subLc.getFcState());
    }

    @Test
    public void scaComponentCallsDriveTheComponent() throws Exception {
        Component parent = child();
        Component subChild = subChild();
        Fractal.getContentController(parent).addFcSubComponent(subChild);
        BindingController bc = Fractal.getBindingController(subChild);
        bc.bindFc("helloService", server().getFcInterface("service"));
        HelloWorldSubChild service = (HelloWorldSubChild) subChild.getFcInterface("service");
        LifeCycleController lc = Fractal.getLifeCycleController(subChild);

        assertSame(subChild, service.getComponent());
        // The name is null until createSCAComponent sets it, by default to the simple class name
        // HelloWorldSubChildImpl.
        assertNull(service.getName());
        service.createSCAComponent();
        assertEquals("HelloWorldSubChildImpl", service.getName());
        // After setName, createSCAComponent passes that name on to the name controller.
        service.setName("sub");
        service.createSCAComponent();
        assertEquals("sub", Fractal.getNameController(subChild).getFcName());

        service.startSCAComponent();
        assertEquals(LifeCycleController.STARTED, lc.getFcState());
        service.stopSCAComponent();
        assertEquals(LifeCycleController.STOPPED, lc.getFcState());

        // Destroying a started sub-child stops it, unbinds helloService and removes it from its
        // parent on both sides.
        service.startSCAComponent();
        service.destroySCAComponent();
        assertEquals(LifeCycleController.STOPPED, lc.getFcState());
        assertNull(bc.lookupFc("helloService"));
        assertEquals(0, Fractal.getContentController(parent).getFcSubComponents().length);
        assertEquals(0, Fractal.getSuperController(subChild).getFcSuperComponents().length);
    }

    @Test
    public void subChildInsideAChildReachesTheChildsServer() throws Exception {
        Component child = child();
        Component subChild = subChild();
        ContentController cc = Fractal.getContentController(child);
        cc.addFcSubComponent(subChild);
        assertArrayEquals(new Component[] {subChild}, cc.getFcSubComponents());
        // The super controller lists the child as the sub-child's only parent.
        assertArrayEquals(new Component[] {child}, Fractal.getSuperController(subChild).getFcSuperComponents());

        Fractal.getBindingController(child).bindFc("helloService", server().getFcInterface("service"));
        // The sub-child is bound to the child's internal helloService interface, so its calls go
        // through the child to the server.
        Fractal.getBindingController(subChild).bindFc("helloService", cc.getFcInternalInterface("helloService"));
        HelloWorldSubChild service = (HelloWorldSubChild) subChild.getFcInterface("service");
        assertEquals("Hello World !!! I'm sub child\n", printed(service::run));

        // Removing the sub-child clears the link from the parent and from the sub-child alike.
        cc.removeFcSubComponent(subChild);
        assertEquals(0, cc.getFcSubComponents().length);
        assertEquals(0, Fractal.getSuperController(subChild).getFcSuperComponents().length);
    }

    @Test
    public void illegalContentIsRefused() throws Exception {
        Component child = child();
        Component subChild = subChild();
        ContentController cc = Fractal.getContentController(child);
        cc.addFcSubComponent(subChild);

        // Adding the same sub-child twice, adding the child to itself and removing a component
        // that was never added are all refused.
        assertThrows(IllegalContentException.class, () -> cc.addFcSubComponent(subChild));
        assertThrows(IllegalContentException.class, () -> cc.addFcSubComponent(child));
        assertThrows(IllegalContentException.class, () -> cc.removeFcSubComponent(server()));
        // No internal interface named service is offered, unlike helloService in the previous
        // test.
        assertThrows(NoSuchInterfaceException.class, () -> cc.getFcInternalInterface("service"));
        // None of the refused changes altered the content: the one sub-child is still there.
        assertEquals(1, cc.getFcSubComponents().length);
    }
}
