/*
 * Builds fresh component instances from three factory classes for the tests, and captures what a
 * piece of code prints to standard output. printed swaps System.out for an in-memory stream, runs
 * the call, restores the original stream even when the call throws, and returns the text with
 * platform line separators turned into \n.
 */
package com.sellefen.easycommons.sca.helper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.sellefen.easycommons.sca.helper.util.HelloWorldChildImplFactory;
import com.sellefen.easycommons.sca.helper.util.HelloWorldServiceImplFCscaEasyPrimitiveFCd411733f;
import com.sellefen.easycommons.sca.helper.util.HelloWorldSubChildImplFCscaEasyPrimitiveFC49751bf2;

import org.objectweb.fractal.api.Component;

/**
 * What the tests share: the components they make, and what a call prints.
 */
final class Components {

    /**
     * Like Runnable but allowed to throw checked exceptions, so method references to component
     * services fit it.
     */
    interface Call {
        void run() throws Exception;
    }

    static Component server() throws Exception {
        return new HelloWorldServiceImplFCscaEasyPrimitiveFCd411733f().newFcInstance();
    }

    static Component child() throws Exception {
        return new HelloWorldChildImplFactory().newFcInstance();
    }

    static Component subChild() throws Exception {
        return new HelloWorldSubChildImplFCscaEasyPrimitiveFC49751bf2().newFcInstance();
    }

    /** The lines a call prints on the standard output. */
    static String printed(Call call) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        // With a \r\n separator, "Hi\r\n" becomes "Hi\n", letting expected strings use \n alone on
        // any platform.
        return bytes.toString().replace(System.lineSeparator(), "\n");
    }

    private Components() {
    }
}
