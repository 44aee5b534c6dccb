/*
 * HelloWorldService whose print writes the message to standard output; naming and lifecycle come
 * from SCAComponentImpl.
 */
package com.sellefen.easycommons.sca.helper.util;

import com.sellefen.easycommons.sca.helper.impl.SCAComponentImpl;

import org.oasisopen.sca.annotation.PolicySets;
import org.oasisopen.sca.annotation.Service;

/**
 * SCA Java implementation class 'HelloWorldService'
 * 
 */
@Service(value = HelloWorldService.class, names = { "service" })
@PolicySets("frascati:scaEasyPrimitive")
public class HelloWorldServiceImpl extends SCAComponentImpl implements
		HelloWorldService {

	public boolean print(String message) {
		// A null message prints "null"; the result is true in every case.
		System.out.println(message);
		return true;
	}

}
