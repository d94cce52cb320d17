/*
 * Starts a Spring Boot host with a named stop watch already running, then reads appid and the
 * application name through EnvUtil's static accessors and prints the timing.
 */
package com.lc.ibps.base.core.example;

import com.lc.ibps.base.core.monitor.StopWatchUtil;
import com.lc.ibps.base.core.util.EnvUtil;

import org.slf4j.event.Level;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The host's part: a Spring Boot application with this library on its class path.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        StopWatchUtil.initAndStart("example", Level.INFO, "startup", "run");
        SpringApplication.run(ExampleApplication.class, args);
        System.out.println("appid: " + EnvUtil.getProperty("appid"));
        System.out.println("application name: " + EnvUtil.getApplicationName());
        // getPretty reports the startup step begun before run, under the watch id given to
        // initAndStart.
        System.out.println(StopWatchUtil.getPretty("startup"));
    }
}
