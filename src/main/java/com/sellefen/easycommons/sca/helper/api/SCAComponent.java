package com.sellefen.easycommons.sca.helper.api;

import org.objectweb.fractal.api.Component;

/**
 * An SCA component driven through its own service interface.
 */
public interface SCAComponent {

    /**
     * Set component's name.
     */
    void setName(String name);

    /**
     * Return component's name
     */
    String getName();

    /**
     * Return the Fractal component.
     */
    Component getComponent();

    /**
     * Create SCA Component.
     */
    void createSCAComponent() throws SCAException;

    /**
     * Destroy SCA Component.
     */
    void destroySCAComponent() throws SCAException;

    /**
     * Starts SCA Component.
     */
    void startSCAComponent() throws SCAException;

    /**
     * Stops SCA Component.
     */
    void stopSCAComponent() throws SCAException;
}
