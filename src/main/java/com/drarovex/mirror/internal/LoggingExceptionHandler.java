/*
 * A coroutine context element that handles uncaught coroutine exceptions only by logging them at
 * error level through XLog, with a message built by LogHelper from the owner and the exception's
 * string form.
 */
package com.drarovex.mirror.internal;

import com.elvishew.xlog.XLog;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.LogHelper;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement
    implements CoroutineExceptionHandler
{

    final CoroutineScopeOwner owner;

    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key1, CoroutineScopeOwner coroutinescopeowner)
    {
        super(key1);
        owner = coroutinescopeowner;
    }

    @Override
    public void handleException(CoroutineContext coroutinecontext, Throwable throwable)
    {
        String s = LogHelper.getLog(owner, "parentCoroutineContext", (new StringBuilder()).append("coroutineExceptionHandler: ").append(throwable).toString());
        // The throwable is passed as well as the message, so XLog records its stack trace
        // alongside the text.
        XLog.e(s, throwable);
    }
}
