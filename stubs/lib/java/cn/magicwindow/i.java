// Stands in for the ad SDK's feed-ad manager (cn.magicwindow.i): the cache and data-to-list step.
package cn.magicwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class i {
    /** Feed cache entries by ad key. */
    static Map<String, cn.magicwindow.advertisement.feed.a> a_3 = new HashMap<>();

    static List<Object> access$3800(List<Object> data) {
        return new ArrayList<>(data);
    }
}
