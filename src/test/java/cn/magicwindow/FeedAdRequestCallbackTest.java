/*
 * Checks how FeedAdRequestCallback handles a JSON answer for one key. With two ads, the listener
 * gets both, the test expects the entry in i.a_3 to hold them, and d is reset to 0. With an empty
 * data array, the listener's failed is called with a fixed message, the entry's list is emptied
 * and d is again 0.
 */
package cn.magicwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.magicwindow.advertisement.domain.FeedAdListener;
import cn.magicwindow.advertisement.feed.a;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Runs under Robolectric, so org.json and other Android classes behave as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdRequestCallbackTest {
    /**
     * Hold what the listener last received, so the assertions can inspect the callbacks
     * afterwards.
     */
    private List<?> mAds;
    private String mFailure;

    @Test
    public void goodAnswerFillsCacheAndListenerElseFails() throws Exception {
        FeedAdListener listener = new FeedAdListener() {
            @Override
            public void success(List<?> ads) {
                mAds = ads;
            }

            @Override
            public void failed(String message) {
                mFailure = message;
            }
        };
        // The entry is put under "feed_key" before the callback is built, with d set to a non-zero
        // value, so the later checks show the callback reset it.
        a entry = new a();
        entry.d = 3;
        i.a_3.put("feed_key", entry);
        // The key must match the one used for the entry; the same listener is passed both through
        // a weak reference and directly.
        FeedAdRequestCallback callback = new FeedAdRequestCallback("feed_key", new WeakReference<>(listener), listener);

        // Two ads in data with code 0: success gets both, so the size is 2 and failed is never
        // called.
        callback.a(new JSONObject("{\"code\":0,\"data\":[{\"title\":\"ad1\"},{\"title\":\"ad2\"}]}"));
        assertEquals(2, mAds.size());
        assertNull(mFailure);
        // The list kept in the entry is expected to equal the one given to the listener, and its b
        // to hold two items as well.
        assertEquals(mAds, i.a_3.get("feed_key").a);
        assertEquals(2, i.a_3.get("feed_key").b.size());
        assertEquals(0, i.a_3.get("feed_key").d);

        // An answer with no ads takes the failure path and empties the entry.
        i.a_3.get("feed_key").d = 1;
        // Same code but an empty data array. The test expects the failure message, an empty list
        // in the entry and d back to 0 from the 1 set just above.
        callback.a(new JSONObject("{\"code\":0,\"data\":[]}"));
        assertEquals("Can not get Feed content!", mFailure);
        assertTrue(i.a_3.get("feed_key").a.isEmpty());
        assertEquals(0, i.a_3.get("feed_key").d);
    }
}
