/*
 * Registers an EnvUtil bean; the configuration applies when the property com.lc.core.enabled is
 * "true" or is not set at all.
 */
package com.lc.ibps.base.core;

import com.lc.ibps.base.core.util.EnvUtil;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnProperty(prefix = "com.lc.core", name = "enabled", havingValue = "true", matchIfMissing = true)
public class AutoConfigure {

	/**
	 * 环境工具类
	 *
	 * @return
	 */
	@Bean
	public EnvUtil envUtil() {
		return new EnvUtil();
	}
}
