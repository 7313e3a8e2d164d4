/*
 * Reports an unmatched service pattern, always under the rule name "service".
 */
package com.brivelor.baselib.arouter.exception;

public class ServiceNotRouteException extends NotRouteException {

    public ServiceNotRouteException(String pattern) {
        super("service",pattern);
    }
}
