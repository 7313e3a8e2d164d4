/*
 * Tests the caching rules of the HTTP layer against the test server and the greenDAO cache table.
 * HttpResultFunc passes each response through unchanged and, for a success, stores its JSON under
 * its key, replacing any earlier entry. toSubscribeWithCache emits the cached response for a key
 * before the network one. With the server stopped, a network failure is dropped after a cached
 * answer and reported when there is none.
 */
package com.brivelor.baselib.http;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.db.CacheBean;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.dao.CacheBeanDao;
import com.brivelor.baselib.http.subscribe.SubscribeImpl;
import com.brivelor.ifcoo.api.MainHttpService;
import com.brivelor.ifcoo.bean.UnitInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HttpRulesTest extends AppTestBase {

    private static CacheBeanDao cache() {
        return DBHelper.getDaoSession().getCacheBeanDao();
    }

    private static String cached(String key) {
        // unique() gives null when no row has the key, which cached turns into a null result; more
        // than one row would throw.
        CacheBean bean = cache().queryBuilder().where(CacheBeanDao.Properties.CacheKey.eq(key)).unique();
        return bean == null ? null : bean.getCacheJson();
    }

    /**
     * Builds a Response with the given status and message and an empty result object; the values
     * are pasted into the JSON unescaped, so they must not contain quotes.
     */
    private static Response<?> response(String status, String msg) {
        return new Gson().fromJson("{\"status\":\"" + status + "\",\"msg\":\"" + msg + "\",\"result\":{}}", Response.class);
    }

    @Test
    public void resultFuncPassesResponseOnAndCachesOnlySuccessUnderItsKey() {
        Response<?> first = response("success", "one");
        // assertSame shows that the function returns the very instance it was given.
        assertSame(first, new HttpResultFunc<Object>("k").call(first));
        Response<?> second = response("success", "two");
        new HttpResultFunc<Object>("k").call(second);
        // Two successes under "k" leave one row: the second replaced the first instead of adding
        // to it.
        assertEquals(1, cache().count());
        // The stored text is Gson's own serialisation of the latest response.
        assertEquals(new Gson().toJson(second), cached("k"));

        Response<?> error = response("error", "bad");
        assertSame(error, new HttpResultFunc<Object>("e").call(error));
        // An error response is passed on but not written to the cache.
        assertEquals(null, cached("e"));
    }

    /** Subscribes to getUnitInfo through toSubscribeWithCache and collects what arrives. */
    private static List<String> unitInfoWithCache(String key) {
        List<String> got = new ArrayList<>();
        // The response is mapped through HttpResultFunc under the same key, so a network answer
        // also updates the cache entry the subscription reads first.
        Observable<UnitInfo> network = new HttpClient<>("", MainHttpService.class).getService().getUnitInfo()
                .map(new HttpResultFunc<UnitInfo>(key));
        // The instance initialiser makes the call as soon as the anonymous SubscribeImpl is
        // created.
        new SubscribeImpl() {
            {
                toSubscribeWithCache(null, network, new Subscriber<Response<UnitInfo>>() {
                    public void onCompleted() { got.add("done"); }
                    public void onError(Throwable e) { got.add("error"); }
                    public void onNext(Response<UnitInfo> r) { got.add(r.getMsg() + " " + r.getResult().getCurrency_symbol()); }
                }, key, new TypeToken<Response<UnitInfo>>() { }.getType(), false);
            }
        };
        // Answers arrive asynchronously, so the looper is idled until the subscriber has completed
        // or failed; onNext alone does not end the wait.
        idleUntil("answer", () -> got.contains("done") || got.contains("error"));
        return got;
    }

    @Test
    public void cachedResponseComesBeforeTheNetworkOne() {
        cache().insert(new CacheBean(null, "unit", "{\"status\":\"success\",\"msg\":\"cached\",\"result\":{\"currency_symbol\":\"$\"}}"));
        List<String> got = unitInfoWithCache("unit");
        // Three entries: the cached answer, the network answer and completion.
        assertEquals(3, got.size());
        assertEquals("cached $", got.get(0));
        // The server's symbol differs from the cached "$", so the order of the two answers can be
        // seen.
        assertTrue(got.get(1).endsWith(" ¥"));
        // The network answer has replaced the cached entry through HttpResultFunc.
        assertTrue(cached("unit").contains("¥"));
    }

    @Test
    public void networkErrorIsDroppedOnlyAfterACachedAnswer() {
        cache().insert(new CacheBean(null, "unit", "{\"status\":\"success\",\"msg\":\"cached\",\"result\":{\"currency_symbol\":\"$\"}}"));
        // With the server stopped, the network request can only fail.
        server.stop();
        assertEquals("[cached $, done]", unitInfoWithCache("unit").toString());
        // No entry exists under "other", so the failure reaches the subscriber.
        assertEquals("[error]", unitInfoWithCache("other").toString());
        useServer(null);
    }
}
