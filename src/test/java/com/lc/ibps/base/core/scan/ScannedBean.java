/*
 * An empty component for EnvUtilTest's package scan to find.
 */
package com.lc.ibps.base.core.scan;

import org.springframework.stereotype.Component;

@Component
public class ScannedBean {
}
