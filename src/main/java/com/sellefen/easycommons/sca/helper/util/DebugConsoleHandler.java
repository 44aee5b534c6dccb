package com.sellefen.easycommons.sca.helper.util;

import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * An intent handler that prints the calls it intercepts.
 */
public interface DebugConsoleHandler extends IntentHandler {
}
