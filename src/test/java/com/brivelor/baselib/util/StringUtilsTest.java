package com.brivelor.baselib.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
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
        assertFalse(StringUtils.isMobileNO(null));
    }

    @Test
    public void spaceAndAmountRules() {
        assertTrue(StringUtils.isSpace(null));
        assertTrue(StringUtils.isSpace(" \t\n"));
        assertFalse(StringUtils.isSpace(" a "));
        assertEquals("1234.50", StringUtils.doubleToString(1234.5));
        assertEquals("0.13", StringUtils.doubleToString(0.125001));
    }

    @Test
    public void md5IsStableLowercaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.encrypt(""));
        assertEquals(MD5Utils.encrypt("13800000000"), MD5Utils.encrypt("13800000000"));
    }
}
