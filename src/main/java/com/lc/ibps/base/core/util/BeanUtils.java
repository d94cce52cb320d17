/*
 * Null and emptiness checks for any object, each delegating straight to Hutool's ObjectUtil so
 * callers share one definition of empty.
 */
package com.lc.ibps.base.core.util;

import cn.hutool.core.util.ObjectUtil;

/**
 * 描述：对象工具类
 */
public class BeanUtils {

    /**
     * 是否为空：null、空字符串，或空的集合、Map、数组。
     */
    public static boolean isEmpty(Object o) {
        return ObjectUtil.isEmpty(o);
    }

    /**
     * 是否不为空。
     */
    public static boolean isNotEmpty(Object o) {
        return ObjectUtil.isNotEmpty(o);
    }
}
