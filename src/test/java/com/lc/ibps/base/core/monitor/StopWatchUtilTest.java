/*
 * Checks the three scopes of StopWatchUtil watches. Plain watches set up by init are visible to
 * threads the owner starts. Current watches stay in the thread that made them. Local watches are
 * looked up by an explicit id from any thread. Labels read id:step:task, and cleaning resets the
 * id so later labels show null.
 */
package com.lc.ibps.base.core.monitor;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.slf4j.event.Level;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class StopWatchUtilTest {

    /**
     * Starts and joins a new thread so its watch calls finish before the test asserts on them.
     */
    private static void inThread(Runnable runnable) throws InterruptedException {
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join();
    }

    @Test
    void watchesReachThreadsStartedByTheOwner(CapturedOutput output) throws InterruptedException {
        StopWatchUtil.init("req", Level.INFO);
        StopWatchUtil.start("db", "query");
        // The child thread stops query and starts commit on the same db watch, which works only
        // because the watch is inherited from the parent.
        inThread(() -> StopWatchUtil.stopAndStartNew("db", "commit"));
        StopWatchUtil.stop("db");
        assertThat(StopWatchUtil.getPretty("db")).contains("req:db:query", "req:db:commit");
        StopWatchUtil.start("db", "close");
        StopWatchUtil.stopAndPrintAndClean("db");
        assertThat(output).contains("watch id: req, step: db", "req:db:close");
        // stopAndPrintAndClean removes the id as well, so the next start labels its task with
        // null.
        assertThat(StopWatchUtil.getId()).isNull();
        StopWatchUtil.start("db", "query");
        assertThat(StopWatchUtil.getPretty("db")).contains("null:db:query");
        StopWatchUtil.print();
        StopWatchUtil.clean();
    }

    @Test
    void currentWatchesStayInTheirThread() throws InterruptedException {
        StopWatchUtil.initAndStartCurrent("cur", Level.INFO, "step", "work");
        AtomicReference<String> childId = new AtomicReference<>("unset");
        // Starting from "unset" shows that the null really came from the child's getCurrentId
        // call.
        inThread(() -> childId.set(StopWatchUtil.getCurrentId()));
        assertThat(childId.get()).isNull();
        StopWatchUtil.stopCurrent("step");
        assertThat(StopWatchUtil.getPrettyCurrent("step")).contains("cur:step:work");
        StopWatchUtil.stopAndPrintAndCleanCurrent("step");
        assertThat(StopWatchUtil.getCurrentId()).isNull();
        StopWatchUtil.startCurrent("step", "work");
        assertThat(StopWatchUtil.getPrettyCurrent("step")).contains("null:step:work");
        StopWatchUtil.printCurrent();
        StopWatchUtil.cleanCurrent();
    }

    @Test
    void localWatchesAreSharedById() throws InterruptedException {
        StopWatchUtil.initAndStartLocal("job", Level.INFO, "step", "load");
        inThread(() -> StopWatchUtil.stopAndStartNewLocal("job", "step", "save"));
        assertThat(StopWatchUtil.getPrettyLocal("job", "step")).contains("job:step:load", "job:step:save");
        StopWatchUtil.stopAndPrintAndCleanLocal("job", "step");
        // After stopAndPrintAndCleanLocal, the step's earlier tasks no longer appear.
        assertThat(StopWatchUtil.getPrettyLocal("job", "step")).doesNotContain("job:step:save");
        StopWatchUtil.cleanLocal("job");
    }
}
