/*
 * Keeps the properties of one component in name-keyed maps: a declared type, a locally stored
 * value, and optionally a promoting controller together with the property name to read there.
 * setValue checks the value against the declared type, stores it locally and then forwards it to
 * the component's content controller. Reads go to the promoter when one is registered and to the
 * local map otherwise. The owning component is captured in initFcController, so that call must
 * come before setValue, isDeclared or setPromoter, which all reach other interfaces through it.
 */
package juliac.generated;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.control.IllegalPromoterException;
import org.ow2.frascati.tinfi.api.control.SCAPropertyController;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

/**
 * The property controller: values, types and promoters of the properties,
 * each value handed on to the content.
 */
public class SCAPrimitivePropertyControllerImpl implements SCAPropertyController, Controller {

    /**
     * Owning component, null until initFcController runs; itf dereferences it, so an interface
     * lookup before then fails with a NullPointerException.
     */
    private Component fcComp;

    /**
     * Values given through setValue; a name mapped to null still counts as set for hasBeenSet.
     */
    private final Map<String, Object> values = new HashMap<String, Object>();

    /**
     * A name with no entry here accepts a value of any class.
     */
    private final Map<String, Class<?>> types = new HashMap<String, Class<?>>();

    private final Map<String, SCAPropertyController> promoters = new HashMap<String, SCAPropertyController>();

    /**
     * Written and cleared together with promoters, so a name has a promoter exactly when it has an
     * entry here.
     */
    private final Map<String, String> promoterNames = new HashMap<String, String>();

    public void initFcController(InitializationContext ic) {
        fcComp = (Component) ic.interfaces.get("component");
    }

    public void setType(String name, Class<?> type) {
        types.put(name, type);
    }

    public Class<?> getType(String name) {
        return types.get(name);
    }

    public void setValue(String name, Object value) throws IllegalArgumentException {
        Class<?> type = types.get(name);
        // A null value or an untyped name skips the check; e.g. with type Integer, the value "3"
        // throws here before anything is stored or forwarded.
        if (type != null && value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException(name + " takes a value of " + type.getName());
        }
        // The local copy is written before the content controller is looked up, so if that lookup
        // fails the value stays recorded here but never reaches the content.
        values.put(name, value);
        ((SCAExtendedContentController) itf("/sca-content-controller")).setPropertyValue(name, value);
    }

    /** The value, read from the promoter when the property is promoted. */
    public Object getValue(String name) {
        SCAPropertyController promoter = promoters.get(name);
        // A promoted name is read under its promoterNames entry, which may differ from name and
        // may itself be promoted further.
        return promoter == null ? values.get(name) : promoter.getValue(promoterNames.get(name));
    }

    public boolean containsPropertyName(String name) {
        // A name that only has a promoter, with neither a type nor a value, is not reported.
        return values.containsKey(name) || types.containsKey(name);
    }

    public String[] getPropertyNames() {
        // The TreeSet merges both key sets without duplicates and sorts them; e.g. values {b} and
        // types {a, b} give [a, b].
        TreeSet<String> names = new TreeSet<String>(values.keySet());
        names.addAll(types.keySet());
        return names.toArray(new String[0]);
    }

    /** Declared by the content class (a setter or a field of that name), or by a type. */
    public boolean isDeclared(String name) {
        Class<?> content = ((SCAExtendedContentController) itf("/sca-content-controller")).getFcContentClass();
        // A declared type is enough even when the content class has no matching setter or field.
        if (types.containsKey(name) || SCAContentControllerImpl.setterOf(content, name) != null) {
            return true;
        }
        for (Field f : SCAContentControllerImpl.fieldsOf(content)) {
            if (f.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasBeenSet(String name) {
        return values.containsKey(name);
    }

    public void setPromoter(String name, SCAPropertyController promoter) throws IllegalPromoterException {
        setPromoter(name, promoter, name);
    }

    public void setPromoter(String name, SCAPropertyController promoter, String promoterPropertyName)
        throws IllegalPromoterException {
        // Self-promotion is refused whether the caller passes this object or the component's
        // exported property controller interface.
        if (promoter == this || promoter == itf("sca-property-controller")) {
            throw new IllegalPromoterException("A property controller cannot promote to itself: " + name);
        }
        // Replaces any earlier promoter for the same name.
        promoters.put(name, promoter);
        promoterNames.put(name, promoterPropertyName);
    }

    public SCAPropertyController getPromoter(String name) {
        return promoters.get(name);
    }

    public String getPromoterPropertyName(String name) {
        return promoterNames.get(name);
    }

    /**
     * Afterwards getValue falls back to the locally stored value, which setPromoter leaves in
     * place.
     */
    public void removePromoter(String name) {
        promoters.remove(name);
        promoterNames.remove(name);
    }

    private Object itf(String name) {
        try {
            return fcComp.getFcInterface(name);
        } catch (NoSuchInterfaceException e) {
            // Wraps the checked exception so that callers need not declare it.
            throw new TinfiRuntimeException(e);
        }
    }
}
