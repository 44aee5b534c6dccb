package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAComponent;

import org.objectweb.fractal.api.Component;

/**
 * Holds a HelloWorldService server and a HelloWorldChild client as sub-components.
 */
public interface HelloWorldComposite extends SCAComponent {

    Component createServer();

    /**
     * The new client is bound to the server only if createServer ran first.
     */
    Component createClient();

    Component getServer();

    Component getClient();
}
