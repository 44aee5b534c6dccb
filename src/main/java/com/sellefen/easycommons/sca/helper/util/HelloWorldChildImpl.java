/*
 * Component implementation that sends its message to an optional HelloWorldService reference. It
 * checks the print result with JUnit assertions.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.impl.SCAComponentImpl;

import junit.framework.Assert;

import org.oasisopen.sca.annotation.PolicySets;
import org.oasisopen.sca.annotation.Reference;
import org.oasisopen.sca.annotation.Scope;
import org.oasisopen.sca.annotation.Service;

/**
 * SCA Java implementation class 'HelloWorldChild'
 * 
 */
@Scope("COMPOSITE")
@Service(value = HelloWorldChild.class, names = { "service" })
@PolicySets("frascati:scaEasyCompositeWithContent")
public class HelloWorldChildImpl extends SCAComponentImpl implements
		HelloWorldChild {

	/* ----------------------------------------------------------- */
	/* ---------------------------- REF -------------------------- */
	/* ----------------------------------------------------------- */
	@Reference(required = false)
	private HelloWorldService helloService;

	// Used by run until setMessage replaces it.
	private String message = "Hello World !!! I'm child";
	
	public void setMessage(String message) {
		this.message = message;
	}

	public void run() {
		
		try {
			// helloService is an optional reference; if it was never wired it is null, and the
			// resulting NullPointerException is caught below and turned into Assert.fail.
			boolean ret = helloService.print(message);
			// A false result throws an assertion Error, which the catch for Exception below does
			// not intercept.
			Assert.assertEquals(true, ret);
			
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	public HelloWorldService getRef() {

		// May return null when the optional reference is not wired.
		return helloService;
	}

}
