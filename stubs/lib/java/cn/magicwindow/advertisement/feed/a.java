// Stands in for the ad SDK's feed cache entry (cn.magicwindow.advertisement.feed.a).
package cn.magicwindow.advertisement.feed;

import java.util.List;

public class a {
    /** The ad list. */
    public List<Object> a;
    /** The answer's data. */
    public List<Object> b;
    /** Set back to 0 with each answer. */
    public int d;
}
