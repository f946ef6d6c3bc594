// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loaded;
    private final List<AdapterResponseInfo> adapterResponses;

    public ResponseInfo(String responseId, AdapterResponseInfo loaded, List<AdapterResponseInfo> adapterResponses) {
        this.responseId = responseId; this.loaded = loaded; this.adapterResponses = adapterResponses;
    }

    public String getResponseId() { return responseId; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loaded; }
    public List<AdapterResponseInfo> getAdapterResponses() { return Collections.unmodifiableList(adapterResponses); }
    public String getMediationAdapterClassName() { return loaded == null ? null : loaded.getAdapterClassName(); }

    /**
     * Joins the fields in braces here, while the SDK's ResponseInfo.toString returns a JSON
     * string.
     */
    @Override public String toString() {
        return "{responseId=" + responseId + ", loaded=" + loaded + ", adapterResponses=" + adapterResponses + "}";
    }
}
