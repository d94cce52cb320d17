/*
 * Boots the example application twice. The first boot checks that the library's auto-configuration
 * registers exactly one EnvUtil bean, points EnvUtil's static context at the running one and reads
 * command-line properties. The second checks that setting com.lc.core.enabled to false leaves
 * EnvUtil out.
 */
package com.lc.ibps.base.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.lc.ibps.base.core.example.ExampleApplication;
import com.lc.ibps.base.core.util.EnvUtil;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

class AutoConfigureTest {

    @Test
    void bootApplicationGetsEnvUtilUnlessDisabled() {
        // The try-with-resources closes each context before the next boot starts.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, "--appid=demo")) {
            assertThat(context.getBeansOfType(EnvUtil.class)).hasSize(1);
            assertThat(EnvUtil.getApplicaitonContext()).isSameAs(context);
            assertThat(EnvUtil.getProperty("appid")).isEqualTo("demo");
        }
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, "--com.lc.core.enabled=false")) {
            assertThat(context.getBeansOfType(EnvUtil.class)).isEmpty();
        }
    }
}
