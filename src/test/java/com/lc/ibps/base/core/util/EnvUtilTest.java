/*
 * Exercises EnvUtil's static facade over a Spring context. Each test builds a context, hands it to
 * setOnlineContext, then registers, looks up, scans and publishes through EnvUtil alone. Property
 * tests cover defaults and blank handling. The Environment-taking overloads are checked against a
 * MockEnvironment for platform defaults, indexed lists and binding prefixed keys into plain
 * objects.
 */
package com.lc.ibps.base.core.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.lc.ibps.base.core.monitor.StopWatchUtil;
import com.lc.ibps.base.core.scan.ScannedBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.PayloadApplicationEvent;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.mock.env.MockEnvironment;

class EnvUtilTest {

    public static class Greeting {
    }

    /**
     * Its constructor always throws, so creating this bean fails; the test uses it to see
     * getBeansOfType return null instead of throwing.
     */
    public static class Broken {
        public Broken() {
            throw new IllegalStateException("broken");
        }
    }

    /**
     * Has no setters or getters; the test reads the private fields directly, which nested-class
     * access allows.
     */
    public static class Pool {
        private String name;
        private Integer maxPoolSize;
    }

    /**
     * Adds the map as the first property source so it takes precedence over system properties,
     * refreshes, then makes the context EnvUtil's current one.
     */
    private static AnnotationConfigApplicationContext context(Map<String, Object> properties) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", properties));
        context.refresh();
        EnvUtil.setOnlineContext(context);
        return context;
    }

    @Test
    void holdsAndRefreshesContextOutsideSpring() {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext();
        context.refresh();
        EnvUtil.setOnlineContext(context);
        assertThat(EnvUtil.getApplicaitonContext()).isSameAs(context);
        EnvUtil.registerBean("runtime", new Object());
        // After refreshContext the runtime-registered singleton is gone, so getBean returns null
        // rather than throwing.
        EnvUtil.refreshContext();
        assertThat(EnvUtil.getBean("runtime")).isNull();
    }

    @Test
    void registersAndUnregistersBeans() {
        context(Map.of());
        // Registering by class alone names the bean by its simple name with the first letter
        // lowered: Greeting becomes greeting.
        EnvUtil.registerBean(Greeting.class);
        assertThat(EnvUtil.getBean("greeting")).isInstanceOf(Greeting.class);
        EnvUtil.registerBean("second", Greeting.class);
        // Two strings register an alias, not a bean, so alias then resolves to the same instance
        // as second.
        EnvUtil.registerBean("second", "alias");
        assertThat(EnvUtil.getBean("alias")).isSameAs(EnvUtil.getBean("second")).isNotNull();
        Object bean = new Object();
        EnvUtil.registerBean("object", bean);
        assertThat(EnvUtil.getBean("object")).isSameAs(bean);
        EnvUtil.unregisterBean("second");
        assertThat(EnvUtil.getBean("second")).isNull();
    }

    @Test
    void scansBeansAndPackages() {
        context(Map.of());
        EnvUtil.scanBeans("com.lc.ibps.base.core.scan");
        assertThat(EnvUtil.getBean(ScannedBean.class)).isNotNull();
        assertThat(EnvUtil.scanPackages("com.lc.ibps.base.core.scan,com.lc.ibps.base.core.monitor"))
                .contains(ScannedBean.class.getName(), StopWatchUtil.class.getName());
        // A package that cannot be found is rejected with IllegalArgumentException rather than
        // yielding an empty result.
        assertThatThrownBy(() -> EnvUtil.scanPackages("bad.pkg")).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void lookupsReturnNullWhenTheyFail() {
        context(Map.of());
        EnvUtil.registerBean("first", Greeting.class);
        assertThat(EnvUtil.getBean(Greeting.class)).isSameAs(EnvUtil.getBean("first"));
        // The true flag makes a failed lookup return null instead of throwing.
        assertThat(EnvUtil.getBean("unknown", true)).isNull();
        EnvUtil.registerBean("other", Greeting.class);
        // With two Greeting beans the type lookup is ambiguous, and the flag again turns the
        // failure into null.
        assertThat(EnvUtil.getBean(Greeting.class, true)).isNull();
        assertThat(EnvUtil.getBeansOfType(Greeting.class)).containsOnlyKeys("first", "other");
        EnvUtil.registerBean(Broken.class);
        // Building Broken throws, so the whole map comes back null rather than just missing one
        // entry.
        assertThat(EnvUtil.getBeansOfType(Broken.class, true)).isNull();
    }

    @Test
    void publishesEvents() {
        AnnotationConfigApplicationContext context = context(Map.of());
        List<ApplicationEvent> events = new ArrayList<>();
        context.addApplicationListener(events::add);
        ApplicationEvent event = new PayloadApplicationEvent<>(this, "hello");
        EnvUtil.publishEvent(event);
        assertThat(events).contains(event);
    }

    @Test
    void readsPropertiesWithDefaultsAndBlanks() {
        // name has padding, blank is empty and spaces is whitespace only, to separate the default
        // rules checked below.
        context(Map.of("name", " shop ", "blank", "", "spaces", "  ", "count", "5"));
        assertThat(EnvUtil.getProperty("name")).isEqualTo(" shop ");
        // A missing key with no default gives an empty string, not null.
        assertThat(EnvUtil.getProperty("missing")).isEmpty();
        assertThat(EnvUtil.getProperty("missing", "d")).isEqualTo("d");
        // The two-argument form uses the default only for missing keys; an empty value is kept.
        assertThat(EnvUtil.getProperty("blank", "d")).isEmpty();
        assertThat(EnvUtil.getProperty("blank", "d", true)).isEmpty();
        assertThat(EnvUtil.getProperty("missing", "d", true)).isEqualTo("d");
        // With false, the default replaces a value that is empty as read, and the result is
        // trimmed: "" gives d, "  " is not empty so it trims to "", and " shop " gives shop.
        assertThat(EnvUtil.getProperty("blank", "d", false)).isEqualTo("d");
        assertThat(EnvUtil.getProperty("spaces", "d", false)).isEmpty();
        assertThat(EnvUtil.getProperty("name", "d", false)).isEqualTo("shop");
        assertThat(EnvUtil.getProperty("count", Integer.class)).isEqualTo(5);
        assertThat(EnvUtil.getProperty("missing", Integer.class, 7)).isEqualTo(7);
        assertThat(EnvUtil.getProperty("blank", String.class, "d", true)).isEmpty();
        assertThat(EnvUtil.getProperty("blank", String.class, "d", false)).isEqualTo("d");
    }

    @Test
    void readsPlatformSettings() {
        MockEnvironment env = new MockEnvironment();
        // An empty MockEnvironment yields the built-in default for each platform setting.
        assertThat(EnvUtil.isTenant(env)).isFalse();
        assertThat(EnvUtil.getSysTenantId(env)).isEqualTo("-999");
        assertThat(EnvUtil.getAppid(env)).isEqualTo("lc");
        assertThat(EnvUtil.getAppkey(env)).isEqualTo("ibps");
        assertThat(EnvUtil.getApplicationName(env)).isEmpty();
        assertThat(EnvUtil.getOriginBaseUrl(env)).isEqualTo("http://localhost:8080");
        assertThat(EnvUtil.getAppGateWayUrl(env)).isEqualTo("http://localhost:8100/ibps/api");
        // auth.tenant matches case-insensitively and an empty auth.tenant.id is returned as is,
        // while getBaseUrl still builds a full URL with baseUrl empty.
        env.withProperty("auth.tenant", "TRUE").withProperty("auth.tenant.id", "").withProperty("appid", "app")
                .withProperty("baseUrl", "").withProperty("gatewayUrl", "http://gw");
        assertThat(EnvUtil.isTenant(env)).isTrue();
        assertThat(EnvUtil.getSysTenantId(env)).isEmpty();
        assertThat(EnvUtil.getAppid(env)).isEqualTo("app");
        assertThat(EnvUtil.getBaseUrl(env)).isEqualTo("http://localhost:8080/ibps");
        assertThat(EnvUtil.getAppGateWayUrl(env)).isEqualTo("http://gw");
    }

    @Test
    void readsIndexedListsUpToTheFirstEmpty() {
        MockEnvironment env = new MockEnvironment().withProperty("a.b[0]", "x").withProperty("a.b[1]", "y")
                .withProperty("a.b[2]", "").withProperty("a.b[3]", "z");
        // Reading stops at the empty a.b[2], so z at index 3 is never reached.
        assertThat(EnvUtil.getProperties(env, "a.b", String.class)).containsExactly("x", "y");
    }

    @Test
    void readsObjectsKebabCaseKeyFirst() {
        MockEnvironment env = new MockEnvironment().withProperty("db.max-pool-size", "10")
                .withProperty("db.maxPoolSize", "20").withProperty("db.name", "main")
                .withProperty("pools[0].max-pool-size", "1").withProperty("pools[1].maxPoolSize", "2");
        // Both db.max-pool-size and db.maxPoolSize are set; the kebab-case 10 wins over the
        // camelCase 20.
        Pool pool = EnvUtil.getObjectProperty(env, "db", Pool.class);
        assertThat(pool.maxPoolSize).isEqualTo(10);
        assertThat(pool.name).isEqualTo("main");
        // A prefix with no keys gives null rather than an empty object.
        assertThat(EnvUtil.getObjectProperty(env, "none", Pool.class)).isNull();
        // Each list element may use either key form: pools[0] is kebab-case and pools[1]
        // camelCase.
        assertThat(EnvUtil.getObjectProperties(env, "pools", Pool.class)).extracting(p -> p.maxPoolSize)
                .containsExactly(1, 2);
    }
}
