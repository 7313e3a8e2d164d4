/*
 * Reports an unmatched activity pattern, always under the rule name "activity".
 */
package com.brivelor.baselib.arouter.exception;

public class ActivityNotRouteException extends NotRouteException {
    public ActivityNotRouteException(String pattern) {
        super("activity",pattern);
    }
}
