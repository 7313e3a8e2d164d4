/*
 * Fixes the mobile number rule of StringUtils.isMobileNO: eleven-digit numbers starting 13 and 19
 * pass, while one starting 12, one digit short or long, containing a letter, or null fails.
 */
package com.brivelor.baselib.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringUtilsTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(StringUtils.isMobileNO("13800000000"));
        assertTrue(StringUtils.isMobileNO("19912345678"));
        assertFalse(StringUtils.isMobileNO("12800000000"));
        assertFalse(StringUtils.isMobileNO("1380000000"));
        assertFalse(StringUtils.isMobileNO("138000000001"));
        assertFalse(StringUtils.isMobileNO("1380000000a"));
        // A null input yields false instead of throwing.
        assertFalse(StringUtils.isMobileNO(null));
    }
}
