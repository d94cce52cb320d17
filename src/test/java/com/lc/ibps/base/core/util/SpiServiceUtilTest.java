/*
 * Checks SPI provider loading through SpiServiceUtil. The single Greeter provider is found as a
 * HelloGreeter. Both the first provider and the full list come back as the same cached objects on
 * repeat calls.
 */
package com.lc.ibps.base.core.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;

class SpiServiceUtilTest {

    public interface Greeter {
    }

    public interface Unprovided {
    }

    public static class HelloGreeter implements Greeter {
    }

    @Test
    void loadsAndCachesProviders() {
        Greeter first = SpiServiceUtil.loadFirst(Greeter.class);
        assertThat(first).isInstanceOf(HelloGreeter.class).isSameAs(SpiServiceUtil.loadFirst(Greeter.class));
        assertThat(SpiServiceUtil.loadAll(Greeter.class)).hasSize(1).isSameAs(SpiServiceUtil.loadAll(Greeter.class));
    }

    @Test
    void noProviderThrowsOrGivesNull() {
        // Without providers both loaders throw IllegalStateException by default; passing false
        // makes them return null instead.
        assertThatThrownBy(() -> SpiServiceUtil.loadFirst(Unprovided.class)).isInstanceOf(IllegalStateException.class);
        assertThatThrownBy(() -> SpiServiceUtil.loadAll(Unprovided.class)).isInstanceOf(IllegalStateException.class);
        assertThat(SpiServiceUtil.loadFirst(Unprovided.class, false)).isNull();
        assertThat(SpiServiceUtil.loadAll(Unprovided.class, false)).isNull();
    }
}
