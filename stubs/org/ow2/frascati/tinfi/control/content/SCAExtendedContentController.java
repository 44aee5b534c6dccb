/*
 * Stand-in for the Tinfi runtime's SCAExtendedContentController (frascati-tinfi-runtime needs the OSOA SCA
 * API, org.osoa.sca, which no registry serves): the membrane's side of the SCA content controller.
 */
package org.ow2.frascati.tinfi.control.content;

import org.oasisopen.sca.RequestContext;
import org.oasisopen.sca.ServiceReference;
import org.ow2.frascati.tinfi.api.control.SCAContentController;

public interface SCAExtendedContentController extends SCAContentController
{
    /** Gives back a content instance taken with getFcContent(). */
    void releaseFcContent(Object content, boolean isEndMethod);

    /** Sets the request context of the current thread. */
    void setRequestContext(RequestContext rc);

    RequestContext getRequestContext();

    /** Stores a property value and applies it to the living content instances. */
    void setPropertyValue(String name, Object value);

    /** Stores a reference value and applies it to the living content instances. */
    void setReferenceValue(String name, ServiceReference<?> value);

    void unsetReferenceValue(String name);
}
