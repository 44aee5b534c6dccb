package com.sellefen.easycommons.sca.helper.api;

/**
 * A failure of an SCA component operation.
 */
public class SCAException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is taken from the cause's toString(), so callers see the underlying failure.
     */
    public SCAException(Throwable cause) {
        super(cause);
    }
}
