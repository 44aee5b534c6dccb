/*
 * Wraps each call to a DebugConsoleHandler's invoke method so that the component's lifecycle
 * controller counts it as in progress, and so that any intent handlers registered for that method
 * run around the target. initFcController must run before invoke. It finds the lifecycle
 * controller and builds the handler map from the single cached Method. clone gives a copy the same
 * delegate and controller but its own handler map. invoke gets the target service from the request
 * context and calls it directly or through an intent join point. Finally blocks then release the
 * service and lower the counter.
 */
package com.sellefen.easycommons.sca.helper.util;

import java.lang.reflect.Method;
import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.ow2.frascati.tinfi.api.IntentJoinPoint;

public class DebugConsoleHandlerInterceptorSCALCb56bb98SCACCIntent extends
		TinfiComponentInterceptor<DebugConsoleHandler> implements
		DebugConsoleHandler, Interceptor {

	/* ----------------------------------------------------------- */
	/* ------------------ FRACTAL CONTROLLERS -------------------- */
	/* ----------------------------------------------------------- */

	private SCALifeCycleControllerImpl _lc;

	/* ----------------------------------------------------------- */
	/* ---------------------- METHOD ARRAY ----------------------- */
	/* ----------------------------------------------------------- */

	private static Method[] METHODS;

	static {
		try {
			// METHODS has one entry, and invoke uses index 0 both as the handler-map key and as
			// the method given to the join point; a failed lookup at class load becomes an
			// unchecked TinfiRuntimeException.
			METHODS = new Method[] { DebugConsoleHandler.class
					.getMethod(
							"invoke",
							new Class[] { org.ow2.frascati.tinfi.api.IntentJoinPoint.class }) };
		} catch (NoSuchMethodException _e) {
			throw new TinfiRuntimeException(_e);
		}
	}

	/* ----------------------------------------------------------- */
	/* -------------------------- NO ARG -------------------------- */
	/* ----------------------------------------------------------- */

	public DebugConsoleHandlerInterceptorSCALCb56bb98SCACCIntent() {
		super();
	}

	/* ----------------------------------------------------------- */
	/* ---------------------- FRACTAL INIT ----------------------- */
	/* ----------------------------------------------------------- */

	private DebugConsoleHandlerInterceptorSCALCb56bb98SCACCIntent(
			Object itfDelegate) {
		super();
		// Only clone calls this, so the copy forwards to the same delegate as the original.
		this.setFcItfDelegate(itfDelegate);
	}

	public void initFcController(final InitializationContext ic)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		Object olc;

		olc = ic.getInterface("lifecycle-controller");
		// When the interface is not the controller itself, the delegate chain is followed until a
		// non-Interceptor is reached; the cast below throws ClassCastException if that object is
		// some other type.
		if (!(olc instanceof SCALifeCycleControllerImpl)) {
			// unwrap interceptors to reach the actual lifecycle controller
			while (olc instanceof Interceptor) {
				olc = ((Interceptor) olc).getFcItfDelegate();
			}
		}
		this._lc = (SCALifeCycleControllerImpl) olc;

		// invoke reads intentHandlersMap keyed by METHODS entries, so this must run before any
		// call.
		initIntentHandlersMap(METHODS);
	}

	/* ----------------------------------------------------------- */
	/* --------------------- FRACTAL CLONE ----------------------- */
	/* ----------------------------------------------------------- */

	public Object clone() {
		DebugConsoleHandlerInterceptorSCALCb56bb98SCACCIntent _clone = new DebugConsoleHandlerInterceptorSCALCb56bb98SCACCIntent(
				this.getFcItfDelegate());
		this.initFcClone(_clone);
		// The clone shares the original's lifecycle controller, so calls through either copy
		// change the same counter.
		_clone._lc = this._lc;

		// The handler map is rebuilt for the clone rather than copied from this instance.
		_clone.initIntentHandlersMap(METHODS);

		return _clone;
	}

	/* ----------------------------------------------------------- */
	/* ----------------------- FRACTAL STATS --------------------- */
	/* ----------------------------------------------------------- */

	public Object invoke(IntentJoinPoint intentJoinPoint) throws Throwable {
		// Locking on the controller keeps counter updates from concurrent calls, including those
		// through clones, from interleaving; when fcState equals 2 the field is changed directly
		// instead of through incrementFcInvocationCounter.
		synchronized (this._lc) {
			if (this._lc.fcState != 2) {
				this._lc.incrementFcInvocationCounter();
			} else {
				this._lc.fcInvocationCounter++;
			}
		}
		// This outer try pairs with the increment above, so the counter is lowered even when the
		// call throws.
		try {
			DebugConsoleHandler _service = (DebugConsoleHandler) this
					.setRequestContextAndGet("service",
							DebugConsoleHandler.class, this);
			try {
				List<IntentHandler> _intentHandlers = intentHandlersMap
						.get(METHODS[0]);
				try {
					// With no handlers registered, the target is called directly and no join point
					// is built.
					if (_intentHandlers.size() == 0) {
						return _service.invoke(intentJoinPoint);
					}
					final Interface _clientItf = getFcItf();

					IntentJoinPointImpl<DebugConsoleHandler> _intentJoinPoint = new IntentJoinPointImpl<DebugConsoleHandler>();
					// The join point receives the handler list, the owning component, this
					// interface, the target service, the method and the original argument wrapped
					// in a one-element array; proceed returns the result of the handler chain.
					_intentJoinPoint.init(_intentHandlers, this.fcComp,
							_clientItf, _service, METHODS[0], new Object[] {
									intentJoinPoint });

					return _intentJoinPoint.proceed();
				} catch (Throwable e) {
					if (e instanceof java.lang.Throwable) {
						throw e;
					} else if (e instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) e;
					} else {
						throw new TinfiRuntimeException(e);
					}
				}
			} finally {
				// Runs whether the call returned or threw, releasing the service obtained from
				// setRequestContextAndGet.
				this.releaseContent(_service, false);
			}
		} finally {
			synchronized (this._lc) {
				// Mirrors the entry step: the counter is lowered either through
				// decrementFcInvocationCounter or, when fcState equals 2, directly on the field.
				if (this._lc.fcState != 2) {
					this._lc.decrementFcInvocationCounter();
				} else {
					this._lc.fcInvocationCounter--;
				}
			}
		}
	}

}
