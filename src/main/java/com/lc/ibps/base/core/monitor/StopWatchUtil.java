/*
 * Times named steps with Spring StopWatch objects and writes each watch's pretty-printed table to
 * the log, one log call per line. Three parallel families of methods keep their state in different
 * places. The unsuffixed methods use inheritable thread-locals, so threads created after init
 * start with the parent's id, level and watch map. The Current methods use plain thread-locals
 * that only one thread sees, and the Local methods take an explicit id and keep level and watches
 * in one static map shared by all threads. In each family the usual sequence is init, start, an
 * optional stopAndStartNew, then print or stopAndPrint, and finally clean to drop the state; each
 * watch is created on first lookup of its step, and all families log through the same level
 * switch.
 */
package com.lc.ibps.base.core.monitor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;
import org.springframework.util.StopWatch;

/**
 * 秒表工具类。
 */
public class StopWatchUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(StopWatchUtil.class);

	/**
	 * 日志等级。
	 */
	private static final String KEY_LEVEL = "level";
	/**
	 * 秒表。
	 */
	private static final String KEY_WATCH = "watch";
	
	/**
	 * Shared by every thread for the Local methods: it holds a Level under id + ":level" and a
	 * step map under id + ":watch", so id "req1" uses keys "req1:level" and "req1:watch". Entries
	 * stay until one of the clean or remove paths deletes their key.
	 */
	private static final Map<String, Object> currentLocalWatchMap = new ConcurrentHashMap<String, Object>(16);

	/** 当前线程唯一标识。 */
	private static final ThreadLocal<String> localCurrentId = new ThreadLocal<String>();
	/** 当前线程日志等级。 */
	private static final ThreadLocal<Level> localCurrentLevel = new ThreadLocal<Level>();
	/** 当前线程所有秒表。 */
	private static final ThreadLocal<Map<String, Map<String, StopWatch>>> localCurrentWatchs = new ThreadLocal<Map<String, Map<String, StopWatch>>>();
	
	
	/** 当前线程唯一标识。 */
	private static final ThreadLocal<String> localId = new InheritableThreadLocal<String>();
	/** 当前线程日志等级。 */
	private static final ThreadLocal<Level> localLevel = new InheritableThreadLocal<Level>();
	/** 当前线程所有秒表。 */
	private static final ThreadLocal<Map<String, Map<String, StopWatch>>> localWatchs = new InheritableThreadLocal<Map<String, Map<String, StopWatch>>>();
	
	/**
	 * Returns this thread's id-to-steps map, creating and storing an empty one on the first call;
	 * a thread that inherited the map gets the parent's object rather than a new one.
	 */
	private static Map<String, Map<String, StopWatch>> get() {
		Map<String, Map<String, StopWatch>> watchs = null;
		if (localWatchs.get() == null) {
			watchs = new ConcurrentHashMap<String, Map<String, StopWatch>>();
			localWatchs.set(watchs);
		} else {
			watchs = localWatchs.get();
		}
		return watchs;
	}

	private static Map<String, StopWatch> getStopWatchMap() {
		Map<String, Map<String, StopWatch>> watchs = get();
		// With no id set, the steps are kept under "null", as the task names already read.
		String key = String.valueOf(getId());
		Map<String, StopWatch> steps = watchs.get(key);
		if (steps == null) {
			steps = Collections.synchronizedMap(new LinkedHashMap<String, StopWatch>());
			// putIfAbsent keeps whichever step map reached the outer map first, so two threads
			// that share an inherited map and create the same id's steps together end up with one
			// map.
			Map<String, StopWatch> first = watchs.putIfAbsent(key, steps);
			if (first != null) {
				steps = first;
			}
		}
		return steps;
	}

	/**
	 * Looks up the watch for step under the current id and creates it, named after the step, on
	 * first use; so stop, print or getPretty on a step that was never started create an empty
	 * watch rather than failing.
	 */
	private static StopWatch get(String step) {
		Map<String, StopWatch> steps = getStopWatchMap();
		StopWatch watch = steps.get(step);
		if (watch == null) {
			watch = new StopWatch(step);
			steps.put(step, watch);
		}
		return watch;
	}

	/**
	 * Drops every step of the current id from the thread's map, leaving other ids in the same map
	 * untouched.
	 */
	private static void remove() {
		get().remove(String.valueOf(getId()));
	}

	private static void remove(String step) {
		Map<String, StopWatch> steps = getStopWatchMap();
		steps.remove(step);
	}

	/**
	 * 停止当前秒表，并且开启一个新的任务。
	 * @param step
	 * @param taskName
	 */
	public static void stopAndStartNew(String step, String taskName) {
		// Stopping first lets the following start succeed: the same watch gains another task, and
		// its table later lists both.
		stop(step);
		start(step, taskName);
	}

	/**
	 * 开启秒表。
	 * @param step
	 * @param taskName
	 */
	public static void start(String step, String taskName) {
		StopWatch watch = get(step);
		// Spring's StopWatch throws when started while already running, so this check turns a
		// double start into a log line at the thread's level.
		if (watch.isRunning()) {
			//要是没有停止，就不要继续start了。只打印出来。
			log(getLevel().toInt(), "###### watch id: {}, step: {} is running!", getId(), step);
			return;
		}
		// The task name joins id, step and task name, so id "req1", step "db" and task "query"
		// give "req1:db:query".
		watch.start(getId() + ":" + step + ":" + taskName);
	}

	/**
	 * 停止当前秒表，并且打印。
	 * @param step
	 */
	public static void stopAndPrint(String step) {
		stop(step);
		print(step);
	}
	
	/**
	 * 停止当前秒表，并且打印，然后清理。
	 * @param step
	 */
	public static void stopAndPrintAndClean(String step) {
		stop(step);
		print(step);
		// clean runs after print, so the printed step is removed first, and then the id, level and
		// whole watch map of this thread are dropped.
		clean();
	}

	/**
	 * 停止当前秒表，并且打印。
	 * @param step
	 * @param remove
	 */
	public static void stopAndPrint(String step, boolean remove) {
		stop(step);
		print(step, remove);
	}

	/**
	 * 停止秒表。
	 * @param step
	 */
	public static void stop(String step) {
		StopWatch watch = get(step);
		// Guarded because StopWatch.stop throws when no task is running; stopping an idle or new
		// watch does nothing.
		if (watch.isRunning()) {
			watch.stop();
		}
	}

	/**
	 * 打印当前线程秒表。
	 */
	public static void print() {
		Map<String, StopWatch> watchs = getStopWatchMap();
		for (Map.Entry<String, StopWatch> e : watchs.entrySet()) {
			// remove is false so the map being iterated is not changed inside the loop; the whole
			// id entry is removed once after the loop.
			print(e.getKey(), false);
		}
		remove();
	}

	/**
	 * 打印当前线程步骤的秒表。
	 * @param step
	 */
	public static void print(String step) {
		print(step, true);
	}

	/**
	 * 打印当前线程步骤的秒表。
	 * @param step
	 * @param remove
	 */
	public static void print(String step, boolean remove) {
		StopWatch watch = get(step);
		if (watch.isRunning()) {
			watch.stop();
		}

		// prettyPrint gives a multi-line table; each line is logged as its own call with id and
		// step, at the level from getLevel().
		String pretty = watch.prettyPrint();
		String[] prettyArray = pretty.split("\\n");
		for (String line : prettyArray) {
			log(step, line);
		}

		if (remove) {
			remove(step);
		}
	}

	/**
	 * Stops a running watch and returns its table without logging it and without removing the
	 * step, unlike print.
	 */
	public static String getPretty(String step) {
		StopWatch watch = get(step);
		if (watch.isRunning()) {
			watch.stop();
		}
		return watch.prettyPrint();
	}

	/**
	 * @param step
	 * @param pretty
	 */
	private static void log(String step, String pretty) {
		log(getLevel().toInt(), "###### watch id: {}, step: {}, pretty: {}", getId(), step, pretty);
	}

	/**
	 * 初始化当前线程的id和日志等级。
	 * @param id
	 * @param level
	 */
	public static void init(String id, Level level) {
		setId(id);
		setLevel(level);
	}

	/**
	 * 初始化当前线程的id和日志等级，并且添加一个名字为step的秒表，并开启秒表。
	 * @param id
	 * @param level
	 * @param step
	 * @param taskName
	 */
	public static void initAndStart(String id, Level level, String step, String taskName) {
		init(id, level);
		start(step, taskName);
	}

	/**
	 * 设置线程唯一标识。
	 * @param id
	 */
	public static void setId(String id) {
		localId.set(id);
	}

	/**
	 * 获取当前线程唯一标识。
	 * @return
	 */
	public static String getId() {
		return localId.get();
	}

	/**
	 * 设置当线程日志等级。
	 * @param level
	 */
	public static void setLevel(Level level) {
		localLevel.set(level);
	}

	/**
	 * 获取当前线程日志等级。
	 * @return
	 */
	public static Level getLevel() {
		// With no level set, TRACE is used, which log sends to its last branch.
		if (localLevel.get() == null) {
			return Level.TRACE;
		}
		return localLevel.get();
	}

	/**
	 * 清理线程唯一标识。
	 */
	public static void cleanId() {
		localId.remove();
	}

	/**
	 * 清理线程日志等级。
	 */
	public static void cleanLevel() {
		localLevel.remove();
	}

	/**
	 * 清理线程的秒表集合对象。
	 */
	public static void cleanWatch() {
		localWatchs.remove();
	}
	
	/**
	 * 清理当前线程的资源。
	 */
	public static void clean() {
		// Removes only this thread's values; a thread that inherited them keeps its own references
		// to the id, level and watch map.
		cleanId();
		cleanLevel();
		cleanWatch();
	}

	
	// 当前的方法。
	private static Map<String, Map<String, StopWatch>> getCurrent() {
		// Lazily creates this thread's outer map for the Current methods, kept apart from the
		// inheritable one used by get().
		Map<String, Map<String, StopWatch>> watchs = null;
		if (localCurrentWatchs.get() == null) {
			watchs = new ConcurrentHashMap<String, Map<String, StopWatch>>();
			localCurrentWatchs.set(watchs);
		} else {
			watchs = localCurrentWatchs.get();
		}
		return watchs;
	}

	/**
	 * Unlike getStopWatchMap, this uses a plain LinkedHashMap and put, since localCurrentWatchs is
	 * not inherited and only this thread reaches the map; a null current id maps to the key
	 * "null".
	 */
	private static Map<String, StopWatch> getCurrentStopWatchMap() {
		Map<String, Map<String, StopWatch>> watchs = getCurrent();
		String key = String.valueOf(getCurrentId());
		Map<String, StopWatch> steps = watchs.get(key);
		if (steps == null) {
			steps = new LinkedHashMap<String, StopWatch>();
			watchs.put(key, steps);
		}
		return steps;
	}

	private static StopWatch getCurrent(String step) {
		Map<String, StopWatch> steps = getCurrentStopWatchMap();
		StopWatch watch = steps.get(step);
		if (watch == null) {
			watch = new StopWatch(step);
			steps.put(step, watch);
		}
		return watch;
	}

	private static void removeCurrent() {
		getCurrent().remove(String.valueOf(getCurrentId()));
	}

	private static void removeCurrent(String step) {
		Map<String, StopWatch> steps = getCurrentStopWatchMap();
		steps.remove(step);
	}

	/**
	 * 停止当前秒表，并且开启一个新的任务。
	 * @param step
	 * @param taskName
	 */
	public static void stopAndStartNewCurrent(String step, String taskName) {
		stopCurrent(step);
		startCurrent(step, taskName);
	}

	/**
	 * 开启秒表。
	 * @param step
	 * @param taskName
	 */
	public static void startCurrent(String step, String taskName) {
		StopWatch watch = getCurrent(step);
		// Same double-start guard as start, but it reads the Current id and level, which init does
		// not set.
		if (watch.isRunning()) {
			//要是没有停止，就不要继续start了。只打印出来。
			log(getCurrentLevel().toInt(), "###### watch id: {}, step: {} is running!", getCurrentId(), step);
			return;
		}
		watch.start(getCurrentId() + ":" + step + ":" + taskName);
	}

	/**
	 * 停止当前秒表，并且打印。
	 * @param step
	 */
	public static void stopAndPrintCurrent(String step) {
		stopCurrent(step);
		printCurrent(step);
	}
	
	/**
	 * 停止当前秒表，并且打印，然后清理。
	 * @param step
	 */
	public static void stopAndPrintAndCleanCurrent(String step) {
		stopCurrent(step);
		printCurrent(step);
		cleanCurrent();
	}

	/**
	 * 停止当前秒表，并且打印。
	 * @param step
	 * @param remove
	 */
	public static void stopAndPrintCurrent(String step, boolean remove) {
		stopCurrent(step);
		printCurrent(step, remove);
	}

	/**
	 * 停止秒表。
	 * @param step
	 */
	public static void stopCurrent(String step) {
		StopWatch watch = getCurrent(step);
		if (watch.isRunning()) {
			watch.stop();
		}
	}

	/**
	 * 打印当前线程秒表。
	 */
	public static void printCurrent() {
		Map<String, StopWatch> watchs = getCurrentStopWatchMap();
		for (Map.Entry<String, StopWatch> e : watchs.entrySet()) {
			printCurrent(e.getKey(), false);
		}
		// The loop only printed with remove false, so the iterated map stayed unchanged; the whole
		// current-id entry is removed here.
		removeCurrent();
	}

	/**
	 * 打印当前线程步骤的秒表。
	 * @param step
	 */
	public static void printCurrent(String step) {
		printCurrent(step, true);
	}

	/**
	 * 打印当前线程步骤的秒表。
	 * @param step
	 * @param remove
	 */
	public static void printCurrent(String step, boolean remove) {
		StopWatch watch = getCurrent(step);
		if (watch.isRunning()) {
			watch.stop();
		}

		String pretty = watch.prettyPrint();
		String[] prettyArray = pretty.split("\\n");
		for (String line : prettyArray) {
			logCurrent(step, line);
		}

		if (remove) {
			removeCurrent(step);
		}
	}

	public static String getPrettyCurrent(String step) {
		StopWatch watch = getCurrent(step);
		if (watch.isRunning()) {
			watch.stop();
		}
		return watch.prettyPrint();
	}

	/**
	 * @param step
	 * @param pretty
	 */
	private static void logCurrent(String step, String pretty) {
		log(getCurrentLevel().toInt(), "###### watch id: {}, step: {}, pretty: {}", getCurrentId(), step, pretty);
	}

	/**
	 * 初始化当前线程的id和日志等级。
	 * @param id
	 * @param level
	 */
	public static void initCurrent(String id, Level level) {
		setCurrentId(id);
		setCurrentLevel(level);
	}

	/**
	 * 初始化当前线程的id和日志等级，并且添加一个名字为step的秒表，并开启秒表。
	 * @param id
	 * @param level
	 * @param step
	 * @param taskName
	 */
	public static void initAndStartCurrent(String id, Level level, String step, String taskName) {
		initCurrent(id, level);
		startCurrent(step, taskName);
	}

	/**
	 * 设置线程唯一标识。
	 * @param id
	 */
	public static void setCurrentId(String id) {
		localCurrentId.set(id);
	}

	/**
	 * 获取当前线程唯一标识。
	 * @return
	 */
	public static String getCurrentId() {
		return localCurrentId.get();
	}

	/**
	 * 设置当线程日志等级。
	 * @param level
	 */
	public static void setCurrentLevel(Level level) {
		localCurrentLevel.set(level);
	}

	/**
	 * 获取当前线程日志等级。
	 * @return
	 */
	public static Level getCurrentLevel() {
		// Falls back to TRACE without storing it, so the thread-local stays empty until
		// setCurrentLevel.
		if (localCurrentLevel.get() == null) {
			return Level.TRACE;
		}
		return localCurrentLevel.get();
	}

	/**
	 * 清理线程唯一标识。
	 */
	public static void cleanCurrentId() {
		localCurrentId.remove();
	}

	/**
	 * 清理线程日志等级。
	 */
	public static void cleanCurrentLevel() {
		localCurrentLevel.remove();
	}

	/**
	 * 清理线程的秒表集合对象。
	 */
	public static void cleanCurrentWatch() {
		localCurrentWatchs.remove();
	}


	/**
	 * 清理当前线程的资源。
	 */
	public static void cleanCurrent() {
		// Clears only the Current thread-locals; the inheritable id, level and watches set through
		// init stay in place.
		cleanCurrentId();
		cleanCurrentLevel();
		cleanCurrentWatch();
	}
	
	//以下秒表的每个方法需要传入当前的ID，因为如果在web项目中可能定义秒表的线程，与调用的线程是不同的线程。
	//当在一个线程中设定了一个秒表的ID，定义一个秒表，但是要在另外的一个线程中使用另外的秒表。这种情况使用这个类。
	/**
	 * 获取秒表。
	 * @param id 传入当前线程ID。
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	private static Map<String, StopWatch> getLocalStopWatchMap(String id) {
		// The key comes from the caller's id, so any thread passing the same id reaches the same
		// steps; a null id gives the key "null:watch".
		String key = id + ":" + KEY_WATCH;
		// putIfAbsent keeps the first map, so two threads meeting a new id at once share one.
		Map<String, StopWatch> steps = (Map<String, StopWatch>) currentLocalWatchMap.get(key);
		if (steps == null) {
			steps = Collections.synchronizedMap(new LinkedHashMap<String, StopWatch>());
			Object first = currentLocalWatchMap.putIfAbsent(key, steps);
			if (first != null) {
				steps = (Map<String, StopWatch>) first;
			}
		}
		return steps;
	}
	
	/**
	 * Reads the level stored by initLocal; when none is stored, TRACE is put under the key and
	 * returned, so that entry then remains until cleanLocalLevel or cleanLocal.
	 */
	private static Level getLocalLevel(String id) {
		String key = id + ":" + KEY_LEVEL;
		Level level = (Level) currentLocalWatchMap.get(key);
		if (level == null) {
			level = Level.TRACE;
			currentLocalWatchMap.put(key, level);
		}
		return level;
	}

	/**
	 * 获取秒表。
	 * @param id 传入当前线程ID。
	 * @param step
	 * @return
	 */
	private static StopWatch getLocal(String id, String step) {
		// Same create-on-first-use rule as get(step), but on the map shared under the given id.
		Map<String, StopWatch> steps = getLocalStopWatchMap(id);
		StopWatch watch = steps.get(step);
		if (watch == null) {
			watch = new StopWatch(step);
			steps.put(step, watch);
		}
		return watch;
	}

	/**
	 * 移除所有的秒表。
	 * @param id 传入当前线程ID。
	 */
	private static void removeLocal(String id) {
		// Removes all steps of the id but leaves its level entry, which cleanLocal also removes.
		currentLocalWatchMap.remove(id + ":" + KEY_WATCH);
	}

	/**
	 * 移除指定的秒表。
	 * @param id 传入当前线程ID。
	 * @param step
	 */
	private static void removeLocal(String id, String step) {
		Map<String, StopWatch> steps = getLocalStopWatchMap(id);
		steps.remove(step);
	}

	/**
	 * 停止当前秒表，并且开启一个新的任务。
	 * @param id 传入当前线程ID。
	 * @param step
	 * @param taskName
	 */
	public static void stopAndStartNewLocal(String id, String step, String taskName) {
		stopLocal(id, step);
		startLocal(id, step, taskName);
	}

	/**
	 * 开启秒表。
	 * @param id 传入当前线程ID。
	 * @param step
	 * @param taskName
	 */
	public static void startLocal(String id, String step, String taskName) {
		StopWatch watch = getLocal(id, step);
		if (watch.isRunning()) {
			//要是没有停止，就不要继续start了。只打印出来。
			log(getLocalLevel(id).toInt(), "###### watch id: {}, step: {} is running!", id, step);
			return;
		}
		watch.start(id + ":" + step + ":" + taskName);
	}

	/**
	 * 停止当前秒表，并且打印。
	 * @param id 传入当前线程ID。
	 * @param step
	 */
	public static void stopAndPrintLocal(String id, String step) {
		stopLocal(id, step);
		printLocal(id, step);
	}
	
	/**
	 * 停止当前秒表，并且打印，然后清理。
	 * @param id 传入当前线程ID。
	 * @param step
	 */
	public static void stopAndPrintAndCleanLocal(String id, String step) {
		stopLocal(id, step);
		printLocal(id, step);
		// cleanLocal drops both the level and the watch entries for the id in the shared map, so
		// later calls with this id start from TRACE and an empty step map.
		cleanLocal(id);
	}

	/**
	 * 停止当前秒表，并且打印。
	 * @param id 传入当前线程ID。
	 * @param step
	 * @param remove
	 */
	public static void stopAndPrintLocal(String id, String step, boolean remove) {
		stopLocal(id, step);
		printLocal(id, step, remove);
	}

	/**
	 * 停止秒表。
	 * @param id 传入当前线程ID。
	 * @param step
	 */
	public static void stopLocal(String id, String step) {
		StopWatch watch = getLocal(id, step);
		if (watch.isRunning()) {
			watch.stop();
		}
	}

	/**
	 * 打印当前线程秒表。
	 * @param id 传入当前线程ID。
	 */
	public static void printLocal(String id) {
		// Iterates without removing, then removeLocal(id) deletes the whole step map for the id;
		// the id's level entry stays.
		Map<String, StopWatch> watchs = getLocalStopWatchMap(id);
		for (Map.Entry<String, StopWatch> e : watchs.entrySet()) {
			printLocal(id, e.getKey(), false);
		}
		removeLocal(id);
	}

	/**
	 * 打印当前线程步骤的秒表。
	 * @param id 传入当前线程ID。
	 * @param step
	 */
	public static void printLocal(String id, String step) {
		printLocal(id, step, true);
	}

	/**
	 * 打印当前线程步骤的秒表。
	 * @param id 传入当前线程ID。
	 * @param step
	 * @param remove
	 */
	public static void printLocal(String id, String step, boolean remove) {
		StopWatch watch = getLocal(id, step);
		if (watch.isRunning()) {
			watch.stop();
		}

		String pretty = watch.prettyPrint();
		String[] prettyArray = pretty.split("\\n");
		for (String line : prettyArray) {
			// Each table line is logged with the caller's id at the level from getLocalLevel,
			// which stores a TRACE entry for the id if none was set.
			logLocal(id, step, line);
		}

		if (remove) {
			removeLocal(id, step);
		}
	}

	public static String getPrettyLocal(String id, String step) {
		StopWatch watch = getLocal(id, step);
		if (watch.isRunning()) {
			watch.stop();
		}
		return watch.prettyPrint();
	}

	/**
	 * @param id 传入当前线程ID。
	 * @param step
	 * @param pretty
	 */
	private static void logLocal(String id, String step, String pretty) {
		log(getLocalLevel(id).toInt(), "###### watch id: {}, step: {}, pretty: {}", id, step, pretty);
	}

	/**
	 * 初始化当前线程的id和日志等级。
	 * @param id 传入当前线程ID。
	 * @param level
	 */
	public static void initLocal(String id, Level level) {
		// Stores only the level, because every Local method takes the id as an argument; a later
		// call overwrites the earlier level.
		String key = id + ":" + KEY_LEVEL;
		currentLocalWatchMap.put(key, level);
	}

	/**
	 * 初始化当前线程的id和日志等级，并且添加一个名字为step的秒表，并开启秒表。
	 * @param id 传入当前线程ID。
	 * @param level
	 * @param step
	 * @param taskName
	 */
	public static void initAndStartLocal(String id, Level level, String step, String taskName) {
		initLocal(id, level);
		startLocal(id, step, taskName);
	}
	
	/**
	 * 清理线程日志等级。
	 * @param id 传入当前线程ID。
	 */
	public static void cleanLocalLevel(String id) {
		String key = id + ":" + KEY_LEVEL;
		currentLocalWatchMap.remove(key);
	}

	/**
	 * 清理线程的秒表集合对象。
	 * @param id 传入当前线程ID。
	 */
	public static void cleanLocalWatch(String id) {
		String key = id + ":" + KEY_WATCH;
		currentLocalWatchMap.remove(key);
	}

	/**
	 * 清理当前线程的资源。
	 * @param id 传入当前线程ID。
	 */
	public static void cleanLocal(String id) {
		cleanLocalLevel(id);
		cleanLocalWatch(id);
	}
	
	/**
	 * 打印日志。
	 * @param level
	 * @param format
	 * @param arg
	 */
	private static void log(int level, String format, Object... arg) {
		// Each branch needs both the matching level and an enabled logger, or control falls
		// through to the last branch. For example, WARN with warn logging off is written at trace
		// if trace is on, and any other level value, such as TRACE, also goes there.
		if (Level.DEBUG.toInt() == level && LOGGER.isDebugEnabled()) {
			LOGGER.debug(format, arg);
		} else if (Level.INFO.toInt() == level && LOGGER.isInfoEnabled()) {
			LOGGER.info(format, arg);
		} else if (Level.WARN.toInt() == level && LOGGER.isWarnEnabled()) {
			LOGGER.warn(format, arg);
		} else if (Level.ERROR.toInt() == level && LOGGER.isErrorEnabled()) {
			LOGGER.error(format, arg);
		} else if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(format, arg);
		}
	}
	
}
