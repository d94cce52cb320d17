/*
 * Keeps the Spring ApplicationContext and its Environment in static fields so that plain static
 * calls can look up, register, remove and scan beans, publish events and read configuration. The
 * context arrives either from Spring calling setApplicationContext on an EnvUtil bean or from
 * setOnlineContext. Every overload without a context or Environment parameter forwards to one that
 * takes it, passing the stored value, so one of those setters must run first. Bean changes cast
 * the context to ConfigurableApplicationContext and its factory to DefaultListableBeanFactory.
 * Property readers wrap Environment.getProperty with defaults, blank handling, indexed list keys
 * and objects filled by reflection.
 */
package com.lc.ibps.base.core.util;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.lc.ibps.base.core.util.string.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;

/**
 * <pre>
 * 描述：SpringContext工具类
 * </pre>
 */
public class EnvUtil implements ApplicationContextAware {
    /**
     * 定义常量：logger
     */
    protected final static Logger logger = LoggerFactory.getLogger(EnvUtil.class);

    /**
     * Holds the shared context and environment; both static fields are replaced together whenever
     * a context is set, so the last call wins.
     */
    private static class Inner {
        private static ApplicationContext context;

        private static Environment env;

        public static ApplicationContext getContext() {
            return Inner.context;
        }

        public static void setContext(ApplicationContext context) {
            Inner.context = context;
            // env is read from the new context at once, so the getProperty overloads that use
            // Inner.env always see the environment of the most recently set context; a null
            // context fails here with a NullPointerException.
            Inner.env = getContext().getEnvironment();
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // The instance keeps no state of its own; everything goes into the static holder, so
        // static callers see the context as soon as Spring injects it.
        Inner.setContext(context);
    }

    /**
     * 提供在非Spring环境下设置context
     *
     * @param context
     * @throws BeansException
     */
    public static void setOnlineContext(ApplicationContext context) throws BeansException {
        Inner.setContext(context);
    }

    /**
     * 获取Spring上下文
     *
     * @return
     */
    public static ApplicationContext getApplicaitonContext() {
        return Inner.getContext();
    }

    /**
     * 重新刷新Spring容器
     */
    public static void refreshContext() {
        // Throws ClassCastException if the stored context is not a ConfigurableApplicationContext.
        ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext) Inner.getContext();
        configurableApplicationContext.refresh();
    }

    /**
     * 注册bean
     *
     * @param cls 类对应的.class对象
     */
    public static void registerBean(Class<?>... cls) {
        registerBean(Inner.getContext(), cls);
    }

    /**
     * 注册bean
     *
     * @param beanId 注册的beanId
     * @param cls    类对应的.class对象
     */
    public static void registerBean(String beanId, Class<?> cls) {
        registerBean(Inner.getContext(), beanId, cls);
    }

    /**
     * 注册bean别名
     *
     * @param beanId 注册的beanId
     * @param alias  别名
     */
    public static void registerBean(String beanId, String alias) {
        registerBean(Inner.getContext(), beanId, alias);
    }

    /**
     * 注册bean
     *
     * @param beanId 注册的beanId
     * @param bean   类对应对象
     */
    public static void registerBean(String beanId, Object bean) {
        registerBean(Inner.getContext(), beanId, bean);
    }

    /**
     * 取消注册
     *
     * @param beanId
     */
    public static void unregisterBean(String beanId) {
        unregisterBean(Inner.getContext(), beanId);
    }

    /**
     * 批量注册
     *
     * @param basePackages
     */
    public static void scanBeans(String... basePackages) {
        scanBeans(Inner.getContext(), basePackages);
    }

    /**
     * 注册bean
     *
     * @param context applicationContext
     * @param cls     注册的类对应的.class对象
     */
    public static void registerBean(ApplicationContext context, Class<?>... cls) {
        for (Class<?> cs : cls) {
            // The bean id is the simple class name with its first letter lowered, e.g. UserService
            // becomes userService, so two classes with the same simple name in different packages
            // map to the same id.
            registerBean(context, StringUtil.lowerFirst(cs.getSimpleName()), cs);
        }
    }

    /**
     * 注册bean
     *
     * @param context  applicationContext
     * @param beanId 注册的beanId
     * @param cls    注册的类对应的.class对象
     */
    public static void registerBean(ApplicationContext context, String beanId, Class<?> cls) {
        ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext) context;
        DefaultListableBeanFactory defaultListableBeanFactory = (DefaultListableBeanFactory) configurableApplicationContext.getBeanFactory();
        // Only a definition is registered; the factory builds the instance from the class when the
        // bean is first requested.
        BeanDefinitionBuilder beanDefinitionBuilder = BeanDefinitionBuilder.genericBeanDefinition(cls);
        defaultListableBeanFactory.registerBeanDefinition(beanId, beanDefinitionBuilder.getBeanDefinition());
        logger.debug("register class {} {}.", beanId, "success");
    }

    /**
     * 注册bean 别名
     *
     * @param context  applicationContext
     * @param beanId 注册的beanId
     * @param alias  别名
     */
    public static void registerBean(ApplicationContext context, String beanId, String alias) {
        ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext) context;
        DefaultListableBeanFactory defaultListableBeanFactory = (DefaultListableBeanFactory) configurableApplicationContext.getBeanFactory();
        // After this call the alias resolves to the same bean as beanId.
        defaultListableBeanFactory.registerAlias(beanId, alias);
        logger.debug("register class {} {}.", beanId, "success");
    }

    /**
     * 注册bean
     *
     * @param context  applicationContext
     * @param beanId 注册的beanId
     * @param bean   注册的类对应对象
     */
    public static void registerBean(ApplicationContext context, String beanId, Object bean) {
        ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext) context;
        DefaultListableBeanFactory defaultListableBeanFactory = (DefaultListableBeanFactory) configurableApplicationContext.getBeanFactory();
        // The given object itself is stored as a ready singleton, with no definition and no
        // creation by the factory; later lookups by beanId return this same object.
        defaultListableBeanFactory.registerSingleton(beanId, bean);
        logger.debug("register class {} {}.", beanId, "success");
    }

    /**
     * 根据beanId注销bean
     *
     * @param context  applicationContext
     * @param beanId
     */
    public static void unregisterBean(ApplicationContext context, String beanId) {
        ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext) context;
        DefaultListableBeanFactory defaultListableBeanFactory = (DefaultListableBeanFactory) configurableApplicationContext.getBeanFactory();
        // removeBeanDefinition throws NoSuchBeanDefinitionException when no definition is
        // registered under beanId.
        defaultListableBeanFactory.removeBeanDefinition(beanId);
        logger.debug("Unregister {} {}.", beanId, "success");
    }

    /**
     * 批量注册bean
     *
     * @param context      applicationContext
     * @param basePackages 注册包
     */
    public static void scanBeans(ApplicationContext context, String... basePackages) {
        ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext) context;
        BeanDefinitionRegistry beanDefinitionRegistry = (BeanDefinitionRegistry) configurableApplicationContext
                .getBeanFactory();
        for (String basePackage : basePackages) {
            logger.debug("before bean count is {} .", beanDefinitionRegistry.getBeanDefinitionCount());
            // A fresh scanner is made for each package but all of them write into the same
            // registry, so the before and after counts logged around it show how many definitions
            // that package added, which is also the number scan returns.
            ClassPathBeanDefinitionScanner scanner = new ClassPathBeanDefinitionScanner(beanDefinitionRegistry);
            int scan = scanner.scan(basePackage);
            logger.debug("after bean count is {} .", beanDefinitionRegistry.getBeanDefinitionCount());
            logger.debug("scan {} beans from package {} .", scan, basePackage);
        }
    }

    /**
     * 扫描指定包下的类文件信息。
     * 允许多个包，用一个逗号,分隔。
     *
     * @param basePackages 基础包。
     *
     * @return List<String>
     */
    public static List<String> scanPackages(String basePackages) throws IllegalArgumentException {
        // Class files are read for their metadata only, through the caching reader factory, so
        // each fully qualified name is taken from the file itself.
        ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        MetadataReaderFactory metaFactory = new CachingMetadataReaderFactory(resolver);
        List<String> result = new ArrayList<>();

        // The input is split on commas without trimming, so a space after a comma stays in the
        // next package name and changes its pattern.
        String[] arrayPackages = basePackages.split(",");
        try {
            for (int j = 0; j < arrayPackages.length; j++) {
                String packageToScan = arrayPackages[j];
                String packagePart = packageToScan.replace('.', '/');
                String classPattern = "classpath*:/" + packagePart + "/**/*.class";

                Resource[] resources = resolver.getResources(classPattern);

                for (int i = 0; i < resources.length; i++) {
                    Resource resource = resources[i];

                    MetadataReader metadataReader = metaFactory.getMetadataReader(resource);
                    String className = metadataReader.getClassMetadata().getClassName();
                    result.add(className);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("scan pakcage class error,pakcages:" + basePackages);
        }

        return result;
    }

    /**
     * 根据bean的id来查找对象
     *
     * @return
     */
    public static Object getBean(String beanId) {
        // Lookup failures never propagate from the getBean and getBeansOfType family; they return
        // null, and the boolean only decides whether the failure is logged.
        return getBean(Inner.getContext(), beanId, false);
    }

    /**
     * <pre>
     * 根据bean的id来查找对象
     * </pre>
     *
     * @param beanId
     * @param logException 出错时是否记录异常日志
     * @return
     */
    public static Object getBean(String beanId, boolean logException) {
        return getBean(Inner.getContext(), beanId, logException);
    }

    /**
     * 根据bean的类型来查找对象
     *
     * @param beanClass
     * @return
     */
    public static <T> T getBean(Class<T> beanClass) {
        return getBean(Inner.getContext(), beanClass, false);
    }

    /**
     * <pre>
     * 根据bean的类型来查找对象
     * </pre>
     *
     * @param beanClass
     * @param logException 出错时是否记录异常日志
     * @return
     */
    public static <T> T getBean(Class<T> beanClass, boolean logException) {
        return getBean(Inner.getContext(), beanClass, logException);
    }

    /**
     * <pre>
     * 获取指定类型的实例
     * </pre>
     *
     * @param beanClass
     * @return 返回指定类型的map。如果出错，则返回null。
     */
    public static <T> Map<String, T> getBeansOfType(Class<T> beanClass) {
        return getBeansOfType(Inner.getContext(), beanClass, false);
    }

    /**
     * <pre>
     * 获取指定类型的实例
     * </pre>
     *
     * @param beanClass
     * @param logException 出错时是否记录异常日志
     * @return 返回指定类型的map。如果出错，则返回null。
     */
    public static <T> Map<String, T> getBeansOfType(Class<T> beanClass, boolean logException) {
        return getBeansOfType(Inner.getContext(), beanClass, logException);
    }

    /**
     * 根据bean的id来查找对象
     *
     * @param context 运行上下文
     * @param beanId
     * @return
     */
    public static Object getBean(ApplicationContext context, String beanId) {
        return getBean(context, beanId, false);
    }

    /**
     * <pre>
     * 根据bean的id来查找对象
     * </pre>
     *
     * @param context      运行上下文
     * @param beanId
     * @param logException 出错时是否记录异常日志
     * @return
     */
    public static Object getBean(ApplicationContext context, String beanId, boolean logException) {
        try {
            // Any exception, such as an unknown id or a failure while creating the bean, is
            // caught, so a null result cannot tell a missing bean from a broken one;
            // logException only turns on error logging and never rethrows.
            return context.getBean(beanId);
        } catch (Exception ex) {
            if (logException) {
                logger.error("getBean:" + beanId + "," + ex.getMessage(), ex);
            }
            return null;
        }
    }

    /**
     * 根据bean的类型来查找对象
     *
     * @param context
     * @param beanClass
     * @return
     */
    public static <T> T getBean(ApplicationContext context, Class<T> beanClass) {
        return getBean(context, beanClass, false);
    }

    /**
     * <pre>
     * 根据bean的类型来查找对象
     * </pre>
     *
     * @param context      运行上下文
     * @param beanClass
     * @param logException 出错时是否记录异常日志
     * @return
     */
    public static <T> T getBean(ApplicationContext context, Class<T> beanClass, boolean logException) {
        try {
            // A by-type lookup also ends here with null when Spring finds no bean of the type or
            // more than one candidate.
            return context.getBean(beanClass);
        } catch (Exception ex) {
            if (logException) {
                logger.error("getBean:" + beanClass + "," + ex.getMessage(), ex);
            }
            return null;
        }
    }

    /**
     * <pre>
     * 获取指定类型的实例
     * </pre>
     *
     * @param context   运行上下文
     * @param beanClass
     * @return 返回指定类型的map。如果出错，则返回null。
     */
    public static <T> Map<String, T> getBeansOfType(ApplicationContext context, Class<T> beanClass) {
        return getBeansOfType(context, beanClass, false);
    }

    /**
     * <pre>
     * 获取指定类型的实例
     * </pre>
     *
     * @param context      运行上下文
     * @param beanClass
     * @param logException 出错时是否记录异常日志
     * @return 返回指定类型的map。如果出错，则返回null。
     */
    public static <T> Map<String, T> getBeansOfType(ApplicationContext context, Class<T> beanClass, boolean logException) {
        try {
            // Spring returns an empty map when no bean matches, so null appears only when the
            // lookup itself threw.
            return context.getBeansOfType(beanClass);
        } catch (Exception ex) {
            if (logException) {
                logger.error("getBean:" + beanClass + "," + ex.getMessage(), ex);
            }
            return null;
        }
    }

    /**
     * 获取配置属性。
     *
     * @param property 属性名。
     * @return 配置数据。如果没有，则返回 ""。
     */
    public static String getProperty(String property) {
        // Missing keys give "" instead of null, so callers can compare the result without a null
        // check.
        return getProperty(property, "");
    }

    /**
     * 获取配置属性。
     *
     * @param property     属性名。
     * @param defaultValue 默认值。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static String getProperty(String property, String defaultValue) {
        // These overloads read Inner.env directly and throw NullPointerException if called before
        // any context has been set.
        return getProperty(Inner.env, property, defaultValue);
    }

    /**
     * 获取配置属性。
     *
     * @param property 属性名。
     * @return 配置数据。如果没有，则返回 null。
     */
    public static <T> T getProperty(String property, Class<T> targetType) {
        return getProperty(Inner.env, property, targetType);
    }

    /**
     * 获取配置属性。
     *
     * @param property     属性名。
     * @param defaultValue 默认值。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static <T> T getProperty(String property, Class<T> targetType, T defaultValue) {
        return getProperty(Inner.env, property, targetType, defaultValue);
    }

    /**
     * 获取配置属性。
     *
     * @param property   属性名。
     * @param defaultValue 默认值。
     * @param allowBlank   是否允许空字符串的配置。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static String getProperty(String property, String defaultValue, boolean allowBlank) {
        return getProperty(Inner.env, property, defaultValue, allowBlank);
    }

    /**
     * 获取配置属性。
     *
     * @param property     属性名。
     * @param defaultValue 默认值。
     * @param allowBlank   是否允许空字符串的配置。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static <T> T getProperty(String property, Class<T> targetType, T defaultValue, boolean allowBlank) {
        return getProperty(Inner.env, property, targetType, defaultValue, allowBlank);
    }

    /**
     * 发布事件
     */
    public static void publishEvent(ApplicationEvent event) {
        Inner.getContext().publishEvent(event);
    }

    /**
     * 获取配置属性。
     *
     * @param env          环境变量。
     * @param property     属性名。
     * @param defaultValue 默认值。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static String getProperty(Environment env, String property, String defaultValue) {
        // The default is used only when the key is absent; a key configured with an empty value
        // returns "".
        return env.getProperty(property, defaultValue);
    }

    /**
     * 获取配置属性。
     *
     * @param env      环境变量。
     * @param property 属性名。
     * @return 配置数据。如果没有，则返回 null。
     */
    public static <T> T getProperty(Environment env, String property, Class<T> targetType) {
        // Conversion to targetType is done by the Environment; a missing key gives null, and a
        // value that cannot be converted raises an exception.
        return env.getProperty(property, targetType);
    }

    /**
     * 获取配置属性。
     *
     * @param env          环境变量。
     * @param property     属性名。
     * @param defaultValue 默认值。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static <T> T getProperty(Environment env, String property, Class<T> targetType, T defaultValue) {
        return env.getProperty(property, targetType, defaultValue);
    }

    /**
     * 获取配置属性。
     *
     * @param env        环境变量。
     * @param property   属性名。
     * @param defaultValue 默认值。
     * @param allowBlank   是否允许空字符串的配置。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static String getProperty(Environment env, String property, String defaultValue, boolean allowBlank) {
        // Example: a value of "" gives "" when allowBlank is true but the default when it is
        // false; a missing key gives the default in both cases, and any returned configured value
        // is trimmed.
        String v = env.getProperty(property);

        if (allowBlank) {
            return v == null ? defaultValue : v.trim();
        }

        // Whether a value counts as empty here is decided by StringUtil.isEmpty on the untrimmed
        // value.
        return StringUtil.isEmpty(v) ? defaultValue : v.trim();
    }

    /**
     * 获取配置属性。
     *
     * @param env          环境变量。
     * @param property     属性名。
     * @param defaultValue 默认值。
     * @param allowBlank   是否允许空字符串的配置。
     * @return 配置数据。如果没有，则返回默认值。
     */
    public static <T> T getProperty(Environment env, String property, Class<T> targetType, T defaultValue, boolean allowBlank) {
        T v = env.getProperty(property, targetType);

        if (allowBlank) {
            return v == null ? defaultValue : v;
        }

        // Unlike the String variant, the typed value is not trimmed, and emptiness is judged by
        // BeanUtils.isEmpty rather than only a null check.
        return BeanUtils.isEmpty(v) ? defaultValue : v;
    }

    /**
     * 是否为租户模式
     *
     * @param env
     * @return
     */
    public static boolean isTenant(Environment env) {
        // Boolean.valueOf yields true only for "true" in any letter case; any other value,
        // including a misspelling, means false.
        return Boolean.valueOf(getProperty(env, "auth.tenant", "false"));
    }

    /**
     * 获取系统租户的id
     *
     * @param env
     * @return
     */
    public static String getSysTenantId(Environment env) {
        // allowBlank is true for the tenant id, the appid and the appkey, so an explicitly empty
        // setting is returned as "" rather than replaced by the default.
        return getProperty(env, "auth.tenant.id", "-999", true);
    }

    /**
     * 获得appid。
     *
     * @param env
     * @return
     */
    public static String getAppid(Environment env) {
        return getProperty(env, "appid", "lc", true);
    }

    public static String getApplicationName() {
        // Uses the two-argument getProperty, so an unset application name returns "" rather than
        // null.
        return getProperty(Inner.env, "spring.application.name");
    }

    public static String getApplicationName(Environment env) {
        return getProperty(env, "spring.application.name");
    }

    /**
     * 获得appkey。
     *
     * @param env
     * @return
     */
    public static String getAppkey(Environment env) {
        return getProperty(env, "appkey", "ibps", true);
    }

    public static String getBaseUrl(Environment env) {
        // allowBlank is false for the URL settings, so a key present but empty still falls back to
        // the built-in default.
        return getProperty(env, "baseUrl", "http://localhost:8080/ibps", false);
    }

    public static String getOriginBaseUrl(Environment env) {
        return getProperty(env, "originBaseUrl", "http://localhost:8080", false);
    }

    public static String getAppGateWayUrl(Environment env) {
        return getProperty(env, "gatewayUrl", "http://localhost:8100/ibps/api", false);
    }

    /**
     * 获取配置属性。
     *
     * @param env      环境变量。
     * @param property 属性名。
     * @return 配置数据。如果没有，则返回 ""。
     */
    public static String getProperty(Environment env, String property) {
        return getProperty(env, property, "");
    }

    /**
     * 获取数组属性
     *
     * @param env
     * @param property
     * @param clazz
     * @param <T>
     *
     * @return
     */
    public static <T> List<T> getProperties(Environment env, String property, Class<T> clazz) {
        List<T> properties = new ArrayList<>();
        // A key "a.b" becomes the pattern "a.b[%s]", read as "a.b[0]", "a.b[1]" and so on.
        property = property + "[%s]";
        int i = 0;
        T value = null;

        do {
            value = env.getProperty(String.format(property, i), clazz);
            if(BeanUtils.isNotEmpty(value)) {
                properties.add(value);
            }
            i++;
        } while (BeanUtils.isNotEmpty(value));

        // 去掉null数据
        properties.remove(null);

        return properties;
    }

    /**
     * 获取对象属性
     *
     * @param env
     * @param property
     * @param clazz
     * @param <T>
     *
     * @return 所有字段都没有配置时返回null
     */
    public static <T> T getObjectProperty(Environment env, String property, Class<T> clazz) {
        // The object is created with ReflectUtil.newInstance and no arguments, and every field
        // returned by ReflectUtil.getFields, including inherited ones, is looked up.
        Field[] fields = ReflectUtil.getFields(clazz);
        T value = ReflectUtil.newInstance(clazz);
        boolean isNull = true;

        for(Field field : fields) {
            // For a field maxPoolSize under prefix "db" the kebab-case key "db.max-pool-size" is
            // tried first and "db.maxPoolSize" only when that gives an empty value.
            String attribute = property + "." + StrUtil.toSymbolCase(field.getName(), '-');
            String fieldAttribute = property + "." + field.getName();
            Object fieldValue = env.getProperty(attribute, field.getType());
            if(BeanUtils.isNotEmpty(fieldValue)) {
                ReflectUtil.setFieldValue(value, field, fieldValue);
                isNull = false;
            }  else {
                fieldValue = env.getProperty(fieldAttribute, field.getType());
                if(BeanUtils.isNotEmpty(fieldValue)) {
                    ReflectUtil.setFieldValue(value, field, fieldValue);
                    isNull = false;
                }
            }
        }

        // Returns null when not one field received a value, so callers can tell missing
        // configuration apart from an object holding only constructor defaults.
        return isNull ? null : value;
    }

    /**
     * 获取数组的属性
     *
     * @param env
     * @param property
     * @param clazz
     * @param <T>
     *
     * @return
     */
    public static <T> List<T> getObjectProperties(Environment env, String property, Class<T> clazz) {
        List<T> properties = new ArrayList<>();
        property = property + "[%s]";
        Field[] fields = ReflectUtil.getFields(clazz);
        int i = 0;
        T value = null;
        boolean isNull = true;

        // Each index gets a fresh instance, and the loop stops at the first index where no field
        // was filled, so a gap in the indices ends the list.
        do {
            isNull = true;
            value = ReflectUtil.newInstance(clazz);
            for(Field field : fields) {
                String attribute = String.format(property, i) + "." + StrUtil.toSymbolCase(field.getName(), '-');
                String fieldAttribute = String.format(property, i) + "." + field.getName();
                Object fieldValue = null;
                // Unlike getObjectProperty, the choice of key is made by containsProperty: if the
                // kebab-case key exists but is empty, the camelCase key is never tried for that
                // field.
                if(env.containsProperty(attribute)) {
                    fieldValue = env.getProperty(attribute, field.getType());
                    if(BeanUtils.isNotEmpty(fieldValue)) {
                        ReflectUtil.setFieldValue(value, field, fieldValue);
                        isNull = false;
                    }
                } else if(env.containsProperty(fieldAttribute)) {
                    fieldValue = env.getProperty(fieldAttribute, field.getType());
                    if(BeanUtils.isNotEmpty(fieldValue)) {
                        ReflectUtil.setFieldValue(value, field, fieldValue);
                        isNull = false;
                    }
                }
            }

            // 如果为null，则不做处理，不为null就添加
            if(false == isNull) {
                properties.add(value);
            }
            i++;
        } while (false == isNull);

        // 去掉null数据
        properties.remove(null);

        return properties;
    }
}
