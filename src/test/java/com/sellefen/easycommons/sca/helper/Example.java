package com.sellefen.easycommons.sca.helper;

import com.sellefen.easycommons.sca.helper.util.HelloWorldChild;
import com.sellefen.easycommons.sca.helper.util.HelloWorldChildImplFactory;
import com.sellefen.easycommons.sca.helper.util.HelloWorldServiceImplFCscaEasyPrimitiveFCd411733f;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.util.Fractal;

/**
 * What a caller does: makes a HelloWorldService and a HelloWorldChild, binds
 * the child's reference to the service, starts both and runs the child, whose
 * message the service prints.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The reference is bound before either component starts, and run() goes through that
        // reference to the server, which prints the message.
        Component server = new HelloWorldServiceImplFCscaEasyPrimitiveFCd411733f().newFcInstance();
        Component child = new HelloWorldChildImplFactory().newFcInstance();

        Fractal.getBindingController(child).bindFc("helloService", server.getFcInterface("service"));
        Fractal.getLifeCycleController(server).startFc();
        Fractal.getLifeCycleController(child).startFc();

        ((HelloWorldChild) child.getFcInterface("service")).run();
    }
}
