/*
 * Service contract for printing a message, on top of the SCAComponent lifecycle.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAComponent;

/**
 * Prints messages.
 */
public interface HelloWorldService extends SCAComponent {

    boolean print(String message);
}
