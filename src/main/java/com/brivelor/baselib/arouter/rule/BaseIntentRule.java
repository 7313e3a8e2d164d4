/*
 * Maps string patterns to classes and builds an explicit Intent for the class registered under a
 * pattern. router fills the map and resolveRule checks it. invoke looks the pattern up and hands
 * unknown patterns to the subclass's throwException.
 */
package com.brivelor.baselib.arouter.rule;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * pattern → class，invoke 给出打开该 class 的 Intent
 */
public abstract class BaseIntentRule<T> implements Rule<T, Intent> {

    /**
     * Registering the same pattern again replaces the earlier class.
     */
    private HashMap<String, Class<T>> mIntentRules = new HashMap<>();

    @Override
    public void router(String pattern, Class<T> klass) {
        mIntentRules.put(pattern, klass);
    }

    @Override
    public Intent invoke(Context context, String pattern) {
        Class<T> klass = mIntentRules.get(pattern);
        if (klass == null) {
            // If the subclass does not throw, the caller gets null instead of an Intent.
            throwException(pattern);
            return null;
        }
        return new Intent(context, klass);
    }

    @Override
    public boolean resolveRule(String pattern) {
        return mIntentRules.containsKey(pattern);
    }

    public abstract void throwException(String pattern);
}
