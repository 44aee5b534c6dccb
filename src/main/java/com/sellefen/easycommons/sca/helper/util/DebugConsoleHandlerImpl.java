package com.sellefen.easycommons.sca.helper.util;

import java.util.Arrays;

import org.oasisopen.sca.annotation.PolicySets;
import org.oasisopen.sca.annotation.Service;
import org.ow2.frascati.tinfi.api.IntentJoinPoint;

/**
 * SCA Java implementation class 'DebugConsoleHandler': prints each call it
 * intercepts, then lets it go on.
 * 
 */
@Service(value = DebugConsoleHandler.class, names = { "service" })
@PolicySets("frascati:scaEasyPrimitive")
public class DebugConsoleHandlerImpl implements DebugConsoleHandler {

	// A call to print("hello") on "service" prints "[debug] service.print[hello]"; null arguments
	// print as "null". The call then proceeds, so its result or exception passes through
	// unchanged.
	public Object invoke(IntentJoinPoint ijp) throws Throwable {
		System.out.println("[debug] " + ijp.getInterface().getFcItfName() + "."
				+ ijp.getMethod().getName()
				+ Arrays.toString(ijp.getArguments()));
		return ijp.proceed();
	}

}
