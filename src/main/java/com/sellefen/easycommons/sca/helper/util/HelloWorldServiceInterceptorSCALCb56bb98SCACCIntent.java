package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.api.SCAException;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

/**
 * @generated
 */
public class HelloWorldServiceInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor< HelloWorldService >
    implements HelloWorldService, Interceptor
{
    /**
     * @generated
     */
    private SCALifeCycleControllerImpl _lc;

    /**
     * @generated
     */
    public HelloWorldServiceInterceptorSCALCb56bb98SCACCIntent()
    {
        super();
    }

    /**
     * @generated
     */
    private HelloWorldServiceInterceptorSCALCb56bb98SCACCIntent( final Object _d_ )
    {
        super();

        setFcItfDelegate( _d_ );
    }

    /**
     * @generated
     */
    @Override
    public void initFcController( final InitializationContext _ic_ )
        throws org.objectweb.fractal.api.factory.InstantiationException
    {
        super.initFcController( _ic_ );

        Object _ic_o_ = _ic_.getInterface( "lifecycle-controller" );
        // unwrap interceptors until the actual lifecycle controller is reached
        if ( !( _ic_o_ instanceof SCALifeCycleControllerImpl ) )
        {
            while ( _ic_o_ instanceof Interceptor )
            {
                _ic_o_ = ( ( Interceptor ) _ic_o_ ).getFcItfDelegate();
            }
        }
        _lc = ( SCALifeCycleControllerImpl ) _ic_o_;

        initIntentHandlersMap( METHODS );
    }

    /**
     * @generated
     */
    @Override
    public Object clone()
    {
        final HelloWorldServiceInterceptorSCALCb56bb98SCACCIntent _c_ =
            new HelloWorldServiceInterceptorSCALCb56bb98SCACCIntent( getFcItfDelegate() );
        initFcClone( _c_ );
        _c_._lc = _lc;
        _c_.initIntentHandlersMap( METHODS );
        return _c_;
    }

    /**
     * @generated
     */
    private static java.lang.reflect.Method[] METHODS;
    static
    {
        try
        {
            METHODS = new java.lang.reflect.Method[] {
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "print", java.lang.String.class ),
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "getComponent" ),
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "startSCAComponent" ),
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "stopSCAComponent" ),
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "destroySCAComponent" ),
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "createSCAComponent" ),
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "getName" ),
                com.sellefen.easycommons.sca.helper.util.HelloWorldService.class.getMethod( "setName", java.lang.String.class )
            };
        }
        catch ( final java.lang.NoSuchMethodException _x_ )
        {
            throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _x_ );
        }
    }

    /**
     * @generated
     */
    @Override
    public void startSCAComponent()
        throws SCAException
    {
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 2 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        _impl_when_intent_is_bound_.startSCAComponent();
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 2 ], new Object[ ] {  } );
                        _ijp.proceed();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof SCAException )
                    {
                        throw ( SCAException ) _t_;
                    }
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }

    /**
     * @generated
     */
    @Override
    public void createSCAComponent()
        throws SCAException
    {
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 5 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        _impl_when_intent_is_bound_.createSCAComponent();
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 5 ], new Object[ ] {  } );
                        _ijp.proceed();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof SCAException )
                    {
                        throw ( SCAException ) _t_;
                    }
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }

    /**
     * @generated
     */
    @Override
    public org.objectweb.fractal.api.Component getComponent()
    {
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 1 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        return _impl_when_intent_is_bound_.getComponent();
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 1 ], new Object[ ] {  } );
                        return ( org.objectweb.fractal.api.Component ) _ijp.proceed();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }

    /**
     * @generated
     */
    @Override
    public void stopSCAComponent()
        throws SCAException
    {
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 3 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        _impl_when_intent_is_bound_.stopSCAComponent();
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 3 ], new Object[ ] {  } );
                        _ijp.proceed();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof SCAException )
                    {
                        throw ( SCAException ) _t_;
                    }
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }

    /**
     * @generated
     */
    @Override
    public void destroySCAComponent()
        throws SCAException
    {
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 4 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        _impl_when_intent_is_bound_.destroySCAComponent();
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 4 ], new Object[ ] {  } );
                        _ijp.proceed();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof SCAException )
                    {
                        throw ( SCAException ) _t_;
                    }
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }

    /**
     * @generated
     */
    @Override
    public boolean print( final java.lang.String message )
    {
        java.lang.Object _i;
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 0 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        return _impl_when_intent_is_bound_.print( message );
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 0 ], new Object[ ] {
                                       message
                                   } );
                        return ( _i = _ijp.proceed() ) == null ? false : ( ( java.lang.Boolean ) _i ).booleanValue();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }

    /**
     * @generated
     */
    @Override
    public void setName( final java.lang.String name )
    {
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 7 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        _impl_when_intent_is_bound_.setName( name );
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 7 ], new Object[ ] {
                                       name
                                   } );
                        _ijp.proceed();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }

    /**
     * @generated
     */
    @Override
    public java.lang.String getName()
    {
        HelloWorldService _impl_when_intent_is_bound_ = null;
        java.util.List<org.ow2.frascati.tinfi.api.IntentHandler> _intents;
        synchronized ( _lc )
        {
            if ( _lc.fcState != 2 )
            {
                _lc.incrementFcInvocationCounter();
            }
            else
            {
                _lc.fcInvocationCounter = _lc.fcInvocationCounter + 1;
            }
        }
        try
        {
            _impl_when_intent_is_bound_ = ( HelloWorldService ) setRequestContextAndGet( "service", HelloWorldService.class, this );
            try
            {
                _intents = intentHandlersMap.get( METHODS[ 6 ] );
                try
                {
                    if ( _intents.size() == 0 )
                    {
                        return _impl_when_intent_is_bound_.getName();
                    }
                    else
                    {
                        final Interface _itf = getFcItf();
                        final org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService> _ijp =
                            new org.ow2.frascati.tinfi.IntentJoinPointImpl<HelloWorldService>();
                        _ijp.init( _intents, fcComp, _itf,
                                   _impl_when_intent_is_bound_,
                                   METHODS[ 6 ], new Object[ ] {  } );
                        return ( java.lang.String ) _ijp.proceed();
                    }
                }
                catch ( final java.lang.Throwable _t_ ) // NOPMD
                {
                    if ( _t_ instanceof java.lang.RuntimeException )
                    {
                        throw ( java.lang.RuntimeException ) _t_;
                    }
                    throw new org.ow2.frascati.tinfi.TinfiRuntimeException( _t_ );
                }
            }
            finally
            {
                releaseContent( ( java.lang.Object ) _impl_when_intent_is_bound_, false );
            }
        }
        finally
        {
            synchronized ( _lc )
            {
                if ( _lc.fcState != 2 )
                {
                    _lc.decrementFcInvocationCounter();
                }
                else
                {
                    _lc.fcInvocationCounter = _lc.fcInvocationCounter - 1;
                }
            }
        }
    }
}
