/*
 * Empty subclass that makes HelloWorldChildImplFCscaEasyCompositeWithContentFC1c07850 available
 * under this name.
 */
package com.sellefen.easycommons.sca.helper.util;

public class HelloWorldChildImplFactory extends
		HelloWorldChildImplFCscaEasyCompositeWithContentFC1c07850 {
}
