/*
 * Unchecked exception for a pattern that no route rule can resolve; its message names the rule and
 * the pattern.
 */
package com.brivelor.baselib.arouter.exception;

/**
 * 没有匹配的路由规则
 */
public class NotRouteException extends RuntimeException {

    public NotRouteException(String ruleName, String pattern) {
        super(ruleName + " cannot be resolved with pattern " + pattern);
    }
}
