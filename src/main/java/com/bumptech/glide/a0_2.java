/*
 * Runnable that, when run, registers the stored RequestManager as a listener on that manager's own
 * lifecycle.
 */
package com.bumptech.glide;

public final class a0_2 implements Runnable {
    final RequestManager this$0;

    public a0_2(RequestManager requestManager) {
        this.this$0 = requestManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        RequestManager requestManager = this.this$0;
        requestManager.lifecycle.addListener(requestManager);
    }
}
