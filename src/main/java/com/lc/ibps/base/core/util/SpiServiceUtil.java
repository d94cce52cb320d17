/*
 * Loads implementations of a service interface through java.util.ServiceLoader and caches the
 * results per class name in two static concurrent maps: cached keeps the loader for each type that
 * has at least one provider, cachedFirst keeps the first provider instance. loadFirst goes through
 * loadAll, so the first loadFirst call for a type fills both maps. A type with no provider is
 * never cached, so it is searched again on every call.
 */
package com.lc.ibps.base.core.util;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：加载SPI服务类
 */
public class SpiServiceUtil {

    public static final Map<String, ServiceLoader<?>> cached = new ConcurrentHashMap<>();

    public static final Map<String, Object> cachedFirst = new ConcurrentHashMap<>();

    /**
     * 加载服务。
     *
     * <pre>
     * 	获取并返回第一个类数据信息。
     * </pre>
     *
     * @param clazz 加载的服务类。
     *
     * @return 类数据实例。
     */
    public static <S> S loadFirst(Class<S> clazz) {
        return loadFirst(clazz, true);
    }

    /**
     * 加载服务。
     * <pre>
     * 	获取类的所有数据信息。
     * </pre>
     *
     * @param clazz 加载的服务类。
     *
     * @return 类数据实例。
     */
    public static <S> ServiceLoader<S> loadAll(Class<S> clazz) {
        return loadAll(clazz, true);
    }

    /**
     * 加载服务。
     * <pre>
     * 	获取并返回第一个类数据信息。
     * </pre>
     *
     * @param clazz          加载的服务类。
     * @param throwException 是否抛出异常。
     *
     * @return 类数据实例。
     */
    public static <S> S loadFirst(Class<S> clazz, boolean throwException) {
        String cacheKey = clazz.getName() + ".first";

        if (cachedFirst.containsKey(cacheKey)) {
            // Once cached, the same instance is handed to every caller, and the throwException
            // flag has no effect on a hit.
            return (S) cachedFirst.get(cacheKey);
        }

        // A null loader means no provider was found and throwException was false, since loadAll
        // would otherwise have thrown.
        ServiceLoader<S> loader = loadAll(clazz, throwException);
        if (loader == null) {
            return null;
        }

        Iterator<S> iterator = loader.iterator();

        if (iterator.hasNext() == false) {
            if (throwException) {
                throw new IllegalStateException(String.format("No implementation defined in /META-INF/services/%s, please check whether the file exists and has the right implementation class!", clazz.getName()));
            }
            return null;
        }

        S s = iterator.next();

        cachedFirst.put(cacheKey, s);

        return s;
    }

    /**
     * 加载服务。
     * <pre>
     * 	获取类的所有数据信息。
     * </pre>
     *
     * @param clazz          加载的服务类。
     * @param throwException 是否抛出异常。
     *
     * @return 类数据实例。
     */
    public static <S> ServiceLoader<S> loadAll(Class<S> clazz, boolean throwException) {
        String cacheKey = clazz.getName();

        if (cached.containsKey(cacheKey)) {
            return (ServiceLoader<S>) cached.get(cacheKey);
        }

        // ServiceLoader.load uses the thread context class loader, so which providers are found
        // depends on the calling thread.
        ServiceLoader<S> loader = ServiceLoader.load(clazz);

        Iterator<S> iterator = loader.iterator();

        if (iterator.hasNext() == false) {
            if (throwException) {
                throw new IllegalStateException(String.format("No implementation defined in /META-INF/services/%s, please check whether the file exists and has the right implementation class!", clazz.getName()));
            }
            return null;
        }

        // Only a loader with at least one provider is stored, so loaders fetched from cached are
        // never empty. Every provider is loaded before the loader is shared, so threads that iterate
        // it later read its provider cache instead of loading into it at the same time.
        loader.forEach(provider -> { });
        cached.put(cacheKey, loader);

        return loader;
    }
}
