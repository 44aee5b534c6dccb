/*
 * Forwards each SCAPropertyController call to a delegate held in impl. The calls cover reading
 * property names, values and types, setting values and types, checking whether a property is
 * declared or set, and linking a property to a promoter controller. setFcItfImpl assigns impl and
 * getFcItfImpl returns it. Every controller method first checks impl and throws
 * NullPointerException with a fixed message when it is null, then passes arguments and results
 * through unchanged, so IllegalPromoterException and IllegalArgumentException come straight from
 * the delegate.
 */
package org.ow2.frascati.tinfi.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * This class implements a server interface container of type
 * {@code SCAPropertyController}.
 */
public class SCAPropertyControllerFcItf extends BasicComponentInterface implements SCAPropertyController
{
    /**
     * Target of every forwarded call. It is null until setFcItfImpl runs, and until then each
     * controller method throws NullPointerException.
     */
    private SCAPropertyController impl;

	/**
	 * Default constructor.
	 */
	public SCAPropertyControllerFcItf()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public SCAPropertyControllerFcItf(Component owner, String name, Type type, boolean isInternal, Object impl)
	{
		// The impl argument goes only to the superclass, while the methods below read this class's
		// own field, which only setFcItfImpl assigns here.
		super(owner, name, type, isInternal, impl);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getFcItfImpl()
    {
        // Returns the forwarding target, which is null before setFcItfImpl has been called.
        return impl;
    }
			
	/**
     * {@inheritDoc}
     */
	public void setFcItfImpl(Object impl)
    {
        // An object that is not an SCAPropertyController fails the cast with ClassCastException at
        // this point. A null passes the cast and leaves the interface unbound.
        this.impl = (SCAPropertyController) impl;
    }
	
	 /**
     * {@inheritDoc}
     */
	public String[] getPropertyNames()
			
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        // The delegate's array is returned as is, and no copy is made here.
        return impl.getPropertyNames();
	}

    /**
     * {@inheritDoc}
     */
	public Object getValue(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        // Nothing here checks whether the name is declared or set first. How an unknown name is
        // handled is left to the delegate.
        return impl.getValue(name);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPromoterPropertyName(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        return impl.getPromoterPropertyName(name);
	}

	/**
	 *{@inheritDoc}
	 */
	public void setPromoter(String name, SCAPropertyController promoter)
			throws IllegalPromoterException
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        // Both setPromoter overloads forward directly. This one passes no promoter property name,
        // and the three-argument overload below does pass one.
        impl.setPromoter(name, promoter);
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<?> getType(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        return impl.getType(name);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removePromoter(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        impl.removePromoter(name);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPromoter(String name, SCAPropertyController promoter,
			String promoterPropertyName) throws IllegalPromoterException
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        impl.setPromoter(name, promoter, promoterPropertyName);
	}

	/**
	 *{@inheritDoc}
	 */
	public void setType(String name, Class<?> type)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        impl.setType(name, type);
	}

	/**
	 *{@inheritDoc}
	 */
	public void setValue(String name, Object value)
			throws IllegalArgumentException
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        // The declared IllegalArgumentException is unchecked, so it passes through here without
        // any catch.
        impl.setValue(name, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDeclared(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        return impl.isDeclared(name);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasBeenSet(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        // isDeclared, hasBeenSet and containsPropertyName are separate delegate calls, and this
        // class draws no link between their answers.
        return impl.hasBeenSet(name);
	}

	/**
	 * {@inheritDoc}
	 */
	public SCAPropertyController getPromoter(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        return impl.getPromoter(name);
	}

    /**
     * {@inheritDoc}
     */
	public boolean containsPropertyName(String name)
	{
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        return impl.containsPropertyName(name);
	}
}
