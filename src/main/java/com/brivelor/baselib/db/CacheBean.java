/*
 * Holds one cached entry as a Long id, a key and a JSON string, with an all-fields constructor and
 * an empty one; nothing here parses the JSON or checks the key.
 */
package com.brivelor.baselib.db;

/**
 * Description : 缓存
 */
public class CacheBean {

    /**
     * A boxed Long, so it can stay null until a value is assigned.
     */
    private Long id;

    private String cacheKey;

    private String cacheJson;

    public String getCacheJson() {
        return cacheJson;
    }

    public void setCacheJson(String cacheJson) {
        this.cacheJson = cacheJson;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String key) {
        this.cacheKey = key;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CacheBean(Long id, String cacheKey, String cacheJson) {
        this.id = id;
        this.cacheKey = cacheKey;
        this.cacheJson = cacheJson;
    }

    public CacheBean() {
    }

}
