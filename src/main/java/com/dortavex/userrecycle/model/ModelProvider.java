/*
 * Builds one MainModel on first request and caches it under its class name in a concurrent map.
 */
package com.dortavex.userrecycle.model;

import java.util.concurrent.ConcurrentHashMap;

public final class ModelProvider {
    public static final ConcurrentHashMap<String, BaseModel> instances = new ConcurrentHashMap<>();

    /**
     * Only MainModel is ever fetched, whatever T is. On a miss, one is built and run through
     * onCreate before it is stored, and null is returned if either step throws.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseModel> T getModel() {
        Class<MainModel> clazz = MainModel.class;
        String key = MainModel.class.getName();
        BaseModel obj = instances.get(key);
        if (clazz.isInstance(obj)) {
            return (T) obj;
        }
        BaseModel appModel;
        try {
            appModel = MainModel.class.newInstance();
            appModel.onCreate();
            instances.put(key, appModel);
        } catch (Exception e) {
            appModel = null;
        }
        return (T) appModel;
    }
}
