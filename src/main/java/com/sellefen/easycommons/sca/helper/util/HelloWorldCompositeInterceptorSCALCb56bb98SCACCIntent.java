/*
 * Intercepts every HelloWorldComposite call made on a component interface, keeping the lifecycle
 * controller's invocation count up to date around the call and routing it through any intent
 * handlers bound to that operation. initFcController must run first: it finds the controller,
 * stores it in _lc and prepares intentHandlersMap from METHODS, and every business method
 * synchronizes on _lc. Each call raises the counter and fetches the content instance with
 * setRequestContextAndGet. It then calls the content directly when no handlers exist, or through
 * an IntentJoinPointImpl otherwise. Finally it releases the content and lowers the counter,
 * wrapping unexpected checked throwables in TinfiRuntimeException.
 */
package com.sellefen.easycommons.sca.helper.util;

import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

public class HelloWorldCompositeInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> implements com.sellefen.easycommons.sca.helper.util.HelloWorldComposite, org.objectweb.fractal.julia.Interceptor {

	// fcState 2 means the component is started
	private juliac.generated.SCALifeCycleControllerImpl _lc;
	/**
	 * Holds the reflective Method of each intercepted operation at a fixed index the methods below
	 * rely on: 0 getServer, 1 getComponent, 2 createClient, 3 createServer, 4 getClient, 5
	 * startSCAComponent, 6 stopSCAComponent, 7 destroySCAComponent, 8 createSCAComponent, 9
	 * getName, 10 setName. These objects are used to look up intentHandlersMap, so reordering the
	 * array without updating each index breaks handler lookup.
	 */
	private static java.lang.reflect.Method[] METHODS;

	static {
		// getMethod fails with NoSuchMethodException when the interface lacks an operation of that
		// exact name and parameter list; wrapping it in an unchecked TinfiRuntimeException makes
		// class initialisation fail, so a mismatch shows up when the class is first initialised
		// rather than at the first call.
		try {
			METHODS = new java.lang.reflect.Method[] {
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("getServer"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("getComponent"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("createClient"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("createServer"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("getClient"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("startSCAComponent"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("stopSCAComponent"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("destroySCAComponent"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("createSCAComponent"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("getName"),
				com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class.getMethod("setName", java.lang.String.class)
			};
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.ow2.frascati.tinfi.TinfiRuntimeException(e);
		}
	}

	/**
	 * Leaves the delegate and _lc unset; initFcController supplies them.
	 */
	public HelloWorldCompositeInterceptorSCALCb56bb98SCACCIntent() {
	}

	/**
	 * Used only by clone, to start a copy that points at the same delegate as the original.
	 */
	private HelloWorldCompositeInterceptorSCALCb56bb98SCACCIntent(
			java.lang.Object cc) {
		setFcItfDelegate(cc);
	}

	/**
	 * Until this runs, _lc is null and each business method fails at its first synchronized block.
	 */
	@Override
	public void initFcController(
			org.objectweb.fractal.julia.InitializationContext ic)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// The controller registered under this name may be wrapped by other interceptors; when it
		// is not already the SCALifeCycleControllerImpl, the loop follows getFcItfDelegate through
		// each Interceptor until it reaches an object that is not one.
		java.lang.Object lc = ic.getInterface("lifecycle-controller");
		if (!(lc instanceof juliac.generated.SCALifeCycleControllerImpl)) {
			while (lc instanceof org.objectweb.fractal.julia.Interceptor) {
				lc = ((org.objectweb.fractal.julia.Interceptor) lc)
						.getFcItfDelegate();
			}
		}
		// The cast throws ClassCastException if the chain ends in some other controller type, so
		// this interceptor requires that controller class.
		_lc = (juliac.generated.SCALifeCycleControllerImpl) lc;
		// Prepares intentHandlersMap for the lookups by the Method objects in METHODS that every
		// business method below performs.
		initIntentHandlersMap(METHODS);
	}

	@Override
	public java.lang.Object clone() {
		// The copy shares the original's delegate and, through _lc, the same lifecycle controller
		// and invocation counter, so calls made through either object are counted together; its
		// handler lists are then set up from METHODS just as initFcController does.
		com.sellefen.easycommons.sca.helper.util.HelloWorldCompositeInterceptorSCALCb56bb98SCACCIntent clone = new com.sellefen.easycommons.sca.helper.util.HelloWorldCompositeInterceptorSCALCb56bb98SCACCIntent(
				getFcItfDelegate());
		initFcClone(clone);
		clone._lc = _lc;
		clone.initIntentHandlersMap(METHODS);
		return clone;
	}

	/**
	 * Same steps as every operation below; this one is keyed by METHODS[5] and declares
	 * SCAException.
	 */
	@Override
	public void startSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
		// On entry, under the controller's lock, state 2 gets a bare increment of
		// fcInvocationCounter, while any other state goes through the controller's
		// incrementFcInvocationCounter method.
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		// The outer try guarantees the counter is lowered even when fetching the content, a
		// handler or the target throws, keeping increments and decrements paired.
		try {
			// Yields the content instance for the interface named service; this sits outside the
			// inner try, so if it throws, releaseContent is not called but the counter is still
			// decremented.
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[5]);
				try {
					// An empty handler list means the target is called directly, with no join
					// point built.
					if (handlers.size() == 0) {
						impl.startSCAComponent();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						// With handlers present, the join point receives the handlers, the owning
						// component fcComp, this interface, the target, the Method and an empty
						// argument array, and proceed runs them with those values.
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[5],
								new Object[] {});
						ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					// SCAException, which this operation declares, and any RuntimeException are
					// rethrown as they are; everything else, including Error and other checked
					// exceptions from handlers, is wrapped in TinfiRuntimeException so the method
					// signature holds.
					if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
						throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
					} else if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				// Runs whether the call returns or throws, so each content instance obtained above
				// is handed back once.
				releaseContent(impl, false);
			}
		} finally {
			// Mirror of the entry step; fcState is read afresh, so if the state changed during the
			// call, the decrement may take the other path from the increment.
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Same bracketing as startSCAComponent, with handlers looked up under METHODS[6]; stopping
	 * through this interceptor is itself counted as an invocation on the controller.
	 */
	@Override
	public void stopSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[6]);
				try {
					if (handlers.size() == 0) {
						impl.stopSCAComponent();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[6],
								new Object[] {});
						ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
						throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
					} else if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Same pattern keyed by METHODS[7]; SCAException from the target or handlers propagates
	 * unchanged.
	 */
	@Override
	public void destroySCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[7]);
				try {
					if (handlers.size() == 0) {
						impl.destroySCAComponent();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[7],
								new Object[] {});
						ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
						throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
					} else if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Returns the target's Component directly or, with handlers, casts the value proceed returns;
	 * lookup uses METHODS[4].
	 */
	@Override
	public org.objectweb.fractal.api.Component getClient() {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[4]);
				try {
					if (handlers.size() == 0) {
						return impl.getClient();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[4],
								new Object[] {});
						return (org.objectweb.fractal.api.Component) ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					// This operation declares no checked exception, so only RuntimeException
					// passes through and any other Throwable becomes a TinfiRuntimeException.
					if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * The only operation with an argument: the name goes to the target as is, or packed as new
	 * Object[] { name } for the join point, keyed by METHODS[10]; null is passed along as given.
	 */
	@Override
	public void setName(java.lang.String name) {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[10]);
				try {
					if (handlers.size() == 0) {
						impl.setName(name);
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[10],
								new Object[] { name });
						ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Keyed by METHODS[9]; the chain's result is cast to String, so a handler returning another
	 * type causes a ClassCastException inside the try, which as a RuntimeException is rethrown
	 * unwrapped.
	 */
	@Override
	public java.lang.String getName() {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[9]);
				try {
					if (handlers.size() == 0) {
						return impl.getName();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[9],
								new Object[] {});
						return (java.lang.String) ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Keyed by METHODS[3]; the join-point result is cast to Component when handlers run.
	 */
	@Override
	public org.objectweb.fractal.api.Component createServer() {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[3]);
				try {
					if (handlers.size() == 0) {
						return impl.createServer();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[3],
								new Object[] {});
						return (org.objectweb.fractal.api.Component) ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Uses METHODS[0], the first entry in the array.
	 */
	@Override
	public org.objectweb.fractal.api.Component getServer() {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[0]);
				try {
					if (handlers.size() == 0) {
						return impl.getServer();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[0],
								new Object[] {});
						return (org.objectweb.fractal.api.Component) ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Keyed by METHODS[8]; declares SCAException, so that exception is rethrown unwrapped as in
	 * the other lifecycle operations.
	 */
	@Override
	public void createSCAComponent() throws com.sellefen.easycommons.sca.helper.api.SCAException {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[8]);
				try {
					if (handlers.size() == 0) {
						impl.createSCAComponent();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[8],
								new Object[] {});
						ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof com.sellefen.easycommons.sca.helper.api.SCAException) {
						throw (com.sellefen.easycommons.sca.helper.api.SCAException) t;
					} else if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Keyed by METHODS[2]; a Component result from the join point is cast before it is returned.
	 */
	@Override
	public org.objectweb.fractal.api.Component createClient() {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[2]);
				try {
					if (handlers.size() == 0) {
						return impl.createClient();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[2],
								new Object[] {});
						return (org.objectweb.fractal.api.Component) ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

	/**
	 * Keyed by METHODS[1]; the return value is computed first, then the finally blocks release the
	 * content and lower the counter before the caller receives it.
	 */
	@Override
	public org.objectweb.fractal.api.Component getComponent() {
		synchronized (_lc) {
			if (_lc.fcState != 2) {
				_lc.incrementFcInvocationCounter();
			} else {
				_lc.fcInvocationCounter++;
			}
		}
		try {
			com.sellefen.easycommons.sca.helper.util.HelloWorldComposite impl = (com.sellefen.easycommons.sca.helper.util.HelloWorldComposite) setRequestContextAndGet(
					"service",
					com.sellefen.easycommons.sca.helper.util.HelloWorldComposite.class,
					this);
			try {
				java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> handlers = intentHandlersMap
						.get(METHODS[1]);
				try {
					if (handlers.size() == 0) {
						return impl.getComponent();
					} else {
						org.objectweb.fractal.api.Interface itf = getFcItf();
						org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite> ijp = new org.ow2.frascati.tinfi.IntentJoinPointImpl<com.sellefen.easycommons.sca.helper.util.HelloWorldComposite>();
						ijp.init(handlers, fcComp, itf, impl, METHODS[1],
								new Object[] {});
						return (org.objectweb.fractal.api.Component) ijp.proceed();
					}
				} catch (java.lang.Throwable t) {
					if (t instanceof java.lang.RuntimeException) {
						throw (java.lang.RuntimeException) t;
					} else {
						throw new org.ow2.frascati.tinfi.TinfiRuntimeException(
								t);
					}
				}
			} finally {
				releaseContent(impl, false);
			}
		} finally {
			synchronized (_lc) {
				if (_lc.fcState != 2) {
					_lc.decrementFcInvocationCounter();
				} else {
					_lc.fcInvocationCounter--;
				}
			}
		}
	}

}
