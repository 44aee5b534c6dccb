/*
 * Stores the component's name as given through setFcName; nothing is read from the initialization
 * context, so getFcName returns null until a name is set.
 */
package juliac.generated;

import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * The name controller.
 */
public class NameControllerImpl implements NameController, Controller {

    private String name;

    public void initFcController(InitializationContext ic) {
    }

    public String getFcName() {
        return name;
    }

    public void setFcName(String name) {
        this.name = name;
    }
}
