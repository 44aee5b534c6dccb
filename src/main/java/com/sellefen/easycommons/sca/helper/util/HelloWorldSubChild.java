package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAComponent;

/**
 * Has its message printed by the HelloWorldService it references.
 */
public interface HelloWorldSubChild extends SCAComponent {

    void run();

    void setMessage(String message);

    /**
     * The HelloWorldService that prints this component's message.
     */
    HelloWorldService getRef();
}
