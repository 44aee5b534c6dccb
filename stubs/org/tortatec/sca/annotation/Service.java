/*
 * Stand-in for the SCA API's @Service annotation (org.oasisopen.sca.annotation, named
 * org.tortatec.sca.annotation in this code), which no registry serves.
 */
package org.tortatec.sca.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Service
{
    Class<?>[] value();

    String[] names() default {};
}
