// Stand-in for the Mintegral SDK (not served here): called members only.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

public final class MBridgeSDKFactory {
    private static final MBridgeSDKImpl SDK = new MBridgeSDKImpl();

    private MBridgeSDKFactory() {}

    public static MBridgeSDKImpl getMBridgeSDK() { return SDK; }
}
