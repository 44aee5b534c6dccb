/*
 * Checks two components. The composite test confirms its service starts with no server or client,
 * that createServer and createClient return the components later handed back by the getters, named
 * server and client and added as subcomponents in that order, and that the client's run prints one
 * greeting line. The plain test places an SCAComponentImpl instance inside a child component, then
 * drives naming, start, stop and destroy through its service, checking lifecycle state and that
 * destroy removes it from the parent.
 */
package com.sellefen.easycommons.sca.helper;

import static com.sellefen.easycommons.sca.helper.Components.child;
import static com.sellefen.easycommons.sca.helper.Components.printed;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sellefen.easycommons.sca.helper.api.SCAComponent;
import com.sellefen.easycommons.sca.helper.impl.SCAComponentImplFCscaEasyPrimitiveFC482c7cc4;
import com.sellefen.easycommons.sca.helper.util.HelloWorldChild;
import com.sellefen.easycommons.sca.helper.util.HelloWorldComposite;
import com.sellefen.easycommons.sca.helper.util.HelloWorldCompositeImplFCscaEasyCompositeWithContentFCec35db91;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.util.Fractal;

/**
 * The HelloWorldComposite component and the plain SCAComponentImpl component.
 */
public class CompositeAndPlainTest {

    @Test
    public void compositeMakesAServerAndAClientThatReachesIt() throws Exception {
        Component composite = new HelloWorldCompositeImplFCscaEasyCompositeWithContentFCec35db91().newFcInstance();
        HelloWorldComposite service = (HelloWorldComposite) composite.getFcInterface("service");
        assertNull(service.getServer());
        assertNull(service.getClient());

        Component server = service.createServer();
        Component client = service.createClient();
        assertSame(server, service.getServer());
        assertSame(client, service.getClient());
        assertEquals("server", Fractal.getNameController(server).getFcName());
        assertEquals("client", Fractal.getNameController(client).getFcName());
        // assertArrayEquals compares by position, so this also requires the server to be listed
        // before the client.
        assertArrayEquals(new Component[] {server, client},
            Fractal.getContentController(composite).getFcSubComponents());
        assertEquals("Hello World !!! I'm child\n",
            printed(((HelloWorldChild) client.getFcInterface("service"))::run));
    }

    @Test
    public void plainComponentIsNamedStartedAndDestroyed() throws Exception {
        Component parent = child();
        Component plain = new SCAComponentImplFCscaEasyPrimitiveFC482c7cc4().newFcInstance();
        // The plain component needs a parent so the last assertion can see destroySCAComponent
        // remove it.
        Fractal.getContentController(parent).addFcSubComponent(plain);
        SCAComponent service = (SCAComponent) plain.getFcInterface("service");
        LifeCycleController lc = Fractal.getLifeCycleController(plain);

        service.createSCAComponent();
        // Before setName is called, the expected name is the implementation's simple class name.
        assertEquals("SCAComponentImpl", service.getName());
        service.setName("plain");
        assertEquals("plain", service.getName());
        assertSame(plain, service.getComponent());
        service.startSCAComponent();
        assertEquals(LifeCycleController.STARTED, lc.getFcState());
        service.stopSCAComponent();
        assertEquals(LifeCycleController.STOPPED, lc.getFcState());

        // Restarting first checks that destroy stops a running component, not just one already
        // stopped.
        service.startSCAComponent();
        service.destroySCAComponent();
        assertEquals(LifeCycleController.STOPPED, lc.getFcState());
        assertEquals(0, Fractal.getContentController(parent).getFcSubComponents().length);
    }
}
