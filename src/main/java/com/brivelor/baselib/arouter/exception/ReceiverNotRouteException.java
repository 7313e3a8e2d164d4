/*
 * Reports an unmatched pattern under a rule name chosen by the caller.
 */
package com.brivelor.baselib.arouter.exception;

public class ReceiverNotRouteException extends NotRouteException {

    public ReceiverNotRouteException(String ruleName, String pattern) {
        super(ruleName, pattern);
    }
}
