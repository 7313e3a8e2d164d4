// Stands in for the ad SDK's null check (cn.magicwindow.common.util.g).
package cn.magicwindow.common.util;

public class g {

    public static boolean a(Object object) {
        return object != null;
    }
}
