// Stands in for the ad SDK's null check (cn.veltelio.common.util.g).
package cn.veltelio.common.util;

public class g {

    public static boolean a(Object object) {
        return object != null;
    }
}
