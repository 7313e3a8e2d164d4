/*
 * Checks that a ReceiverRule resolves only the pattern registered on it and builds an Intent aimed
 * at the registered class, and that invoking any other pattern throws ReceiverNotRouteException
 * with the pattern in its message.
 */
package com.brivelor.baselib.arouter;

import android.app.Activity;
import android.content.Intent;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.arouter.exception.ReceiverNotRouteException;
import com.brivelor.baselib.arouter.rule.ReceiverRule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ReceiverRuleTest extends AppTestBase {

    @Test
    public void knownPatternRoutesUnknownThrows() {
        ReceiverRule rule = new ReceiverRule();
        rule.router(ReceiverRule.RECEIVER_SCHEME + "order", Activity.class);

        assertTrue(rule.resolveRule("receiver://order"));
        assertFalse(rule.resolveRule("receiver://cart"));
        Intent intent = rule.invoke(RuntimeEnvironment.getApplication(), "receiver://order");
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());

        try {
            rule.invoke(RuntimeEnvironment.getApplication(), "receiver://cart");
            // Reached only if invoke returns for the unregistered pattern instead of throwing.
            fail();
        } catch (ReceiverNotRouteException e) {
            assertEquals("receiver cannot be resolved with pattern receiver://cart", e.getMessage());
        }
    }
}
