/*
 * Null-tolerant string tests, plus two-decimal formatting and a check for the server's "nologin"
 * status.
 */
package com.brivelor.baselib.util;

import com.brivelor.baselib.http.Response;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * null或全是空白字符
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence s) {
        // Unlike isSpace, a string of spaces is not empty here.
        return s == null || s.length() == 0;
    }

    /**
     * 手机号: 1开头, 第二位3-9, 共11位
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit, so "13812345678" passes while "+8613812345678" or
        // a 12-digit number fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static String doubleToString(double d) {
        // Locale.US fixes the decimal point as a dot: 3.14159 gives "3.14" and 2 gives "2.00".
        return String.format(Locale.US, "%.2f", d);
    }

    /**
     * 登录失效(服务器返回 status "nologin")
     */
    public static boolean loginOutTime(Response<?> response) {
        return response != null && "nologin".equals(response.getStatus());
    }
}
