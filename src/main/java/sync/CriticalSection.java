/*
 * Defines a block of code that a CriticalSectionRunner runs while holding its lock.
 */
package sync;

/** A block of code that a CriticalSectionRunner runs while holding its lock; run gives its result. */
public interface CriticalSection {
    Object run();
}
