package com.sellefen.easycommons.sca.helper.util;

import org.oasisopen.sca.annotation.PolicySets;
import org.oasisopen.sca.annotation.Scope;
import org.oasisopen.sca.annotation.Service;

/**
 * SCA Java implementation class 'HelloWorldSubChild': a HelloWorldChild with
 * a message of its own.
 * 
 */
@Scope("COMPOSITE")
@Service(value = HelloWorldSubChild.class, names = { "service" })
@PolicySets("frascati:scaEasyPrimitive")
public class HelloWorldSubChildImpl extends HelloWorldChildImpl implements
		HelloWorldSubChild {

	// This runs before the content controller injects anything, so a message property set through
	// setMessage afterwards replaces this text.
	public HelloWorldSubChildImpl() {
		setMessage("Hello World !!! I'm sub child");
	}

}
