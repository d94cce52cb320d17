/*
 * String helpers that delegate to Hutool's StrUtil: an emptiness check that treats whitespace as
 * non-empty, and lowercasing the first character.
 */
package com.lc.ibps.base.core.util.string;

import cn.hutool.core.util.StrUtil;

/**
 * 描述：字符串工具类
 */
public class StringUtil {

    /**
     * 是否为空，null或""为空，不去除空白。
     */
    public static boolean isEmpty(String str) {
        return StrUtil.isEmpty(str);
    }

    /**
     * 首字母小写。
     */
    public static String lowerFirst(String str) {
        return StrUtil.lowerFirst(str);
    }
}
