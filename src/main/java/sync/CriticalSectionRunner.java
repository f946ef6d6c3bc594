/*
 * Runs a critical-section block and returns its result; the result type T is chosen by the caller.
 */
package sync;

public interface CriticalSectionRunner {

    /**
     * 运行临界区代码
     */
    <T> T runCriticalSection(CriticalSection block);
}
