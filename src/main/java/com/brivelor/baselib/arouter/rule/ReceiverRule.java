/*
 * Intent rule typed on Activity whose failure hook throws ReceiverNotRouteException with the rule
 * name "receiver" and the unmatched pattern.
 */
package com.brivelor.baselib.arouter.rule;

import android.app.Activity;

import com.brivelor.baselib.arouter.exception.ReceiverNotRouteException;

public class ReceiverRule extends BaseIntentRule<Activity> {


    public static final String RECEIVER_SCHEME = "receiver://";

    @Override
    public void throwException(String pattern) {
        throw  new ReceiverNotRouteException("receiver",pattern);
    }
}
