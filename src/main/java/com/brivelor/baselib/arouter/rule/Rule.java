/*
 * Rule contract: bind a pattern to a class, check patterns, produce a V from a Context.
 */
package com.brivelor.baselib.arouter.rule;

import android.content.Context;

public interface Rule<T,V> {
    void router(String pattern, Class<T> className);
    V invoke(Context context, String pattern);
    boolean resolveRule(String pattern);
}
