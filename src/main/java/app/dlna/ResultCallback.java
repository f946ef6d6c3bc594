/*
 * Reports an async outcome as either an untyped result or a boxed error code, which may be null,
 * with a message.
 */
package app.dlna;

public interface ResultCallback{
    void success(Object result);
    void error(Integer error,String message);
}
