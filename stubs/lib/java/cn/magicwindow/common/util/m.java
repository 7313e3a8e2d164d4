// Stands in for the ad SDK's non-empty check (cn.magicwindow.common.util.m).
package cn.magicwindow.common.util;

import java.util.Collection;

public class m {

    public static boolean b(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
