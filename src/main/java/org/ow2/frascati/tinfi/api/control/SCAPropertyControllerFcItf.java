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
	public SCAPropertyControllerFcItf(Component func, String name, Type type, boolean isFcClientItf, Object asc)
	{
		super(func, name, type, isFcClientItf, asc);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getFcItfImpl()
    {
        return impl;
    }
			
	/**
     * {@inheritDoc}
     */
	public void setFcItfImpl(Object impl)
    {
        this.impl = (SCAPropertyController) impl;
    }
	
	 /**
     * {@inheritDoc}
     */
	public String[] getPropertyNames()
			
	{
		String[] ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.getPropertyNames();
        return ret;
	}

    /**
     * {@inheritDoc}
     */
	public Object getValue(String name)
	{
		Object ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.getValue(name);
        return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPromoterPropertyName(String name)
	{
		String ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.getPromoterPropertyName(name);
        return ret;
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
        impl.setPromoter(name, promoter);
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<?> getType(String name)
	{
		Class<?> ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.getType(name);
        return ret;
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
        impl.setValue(name, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDeclared(String name)
	{
		boolean ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.isDeclared(name);
        return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasBeenSet(String name)
	{
		boolean ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.hasBeenSet(name);
        return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	public SCAPropertyController getPromoter(String name)
	{
		SCAPropertyController ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.getPromoter(name);
        return ret;
	}

    /**
     * {@inheritDoc}
     */
	public boolean containsPropertyName(String name)
	{
		boolean ret;
		if (impl == null) {
			throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
		}	
        ret = impl.containsPropertyName(name);
        return ret;
	}
}
