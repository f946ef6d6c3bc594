package app.dispatch;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.inmobi.media.D7;
import com.inmobi.media.d8_2;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dlna.AppInfo;
import app.dlna.LocalIconEntry;
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager;
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireAddFavWebBinding;
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvAddDeviceWithIpBinding;
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvConnectBinding;
import app.fire.tv.fireremote.firestick.cast.ui.adapter.ChannelAdapter;
import app.fire.tv.fireremote.firestick.cast.ui.adapter.WebCastFavAdapter;
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAddFavWebDialog;
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVAddDeviceWithIpDialog;
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVConnectDialog;

/**
 * One listener class serves many views. The opcode fixes at construction which static handler
 * receives the click along with the stored pair.
 */
public final class ClickDispatcher implements View.OnClickListener {

    // case 0 -> d8_2.a(first, second, view);  first = d8_2, second = D7, view = View
    // case 1 -> BaseBannerAdapter.a(first, second, view);  first = BaseBannerAdapter, second = BaseViewHolder, view = View
    // case 2 -> NativeAdManager.onFullScreenCloseClicked(first, second, view);  first = Function0, second = NativeAd, view = View
    // case 3 -> ChannelAdapter.ChannelViewHolder.handleFavouriteClick(first, second, view);  first = Function1, second = AppInfo, view = View
    // case 4 -> WebCastFavAdapter.FavViewHolder.handleDefaultFavoriteClick(first, second, view);  first = WebCastFavAdapter, second = LocalIconEntry, view = View
    // case 5 -> FireAddFavWebDialog.onSubmitClick(first, second, view);  first = FireAddFavWebDialog, second = DialogFireAddFavWebBinding, view = View
    // case 6 -> FireTVAddDeviceWithIpDialog.handleSureClick(first, second, view);  first = FireTVAddDeviceWithIpDialog, second = DialogFireTvAddDeviceWithIpBinding, view = View
    // case 7 -> FireTVConnectDialog.onAutoConnectClick(first, second, view);  first = FireTVConnectDialog, second = DialogFireTvConnectBinding, view = View
    public final int opcode;
    /**
     * Holds whichever owner the opcode's handler needs: an adapter, a dialog, a d8_2 or a Kotlin
     * callback.
     */
    public final Object first;
    /**
     * Paired data for the handler, such as a view holder, a binding, an ad or a list entry.
     */
    public final Object second;

    /**
     * first and second are untyped, so nothing checks them against the opcode here. A mismatch
     * surfaces as a ClassCastException on the first click.
     */
    public ClickDispatcher(Object first, Object second, int opcode) {
        this.opcode = opcode; this.first = first; this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Every opcode of 7 or more reaches the default branch. A handler added at 8 without its
        // own case would run onAutoConnectClick.
        switch (opcode) {
            case 0 -> d8_2.a((d8_2) first, (D7) second, view);
            case 1 -> BaseBannerAdapter.a((BaseBannerAdapter) first, (BaseViewHolder) second, view);
            case 2 -> NativeAdManager.onFullScreenCloseClicked((Function0) first, (NativeAd) second, view);
            case 3 -> ChannelAdapter.ChannelViewHolder.handleFavouriteClick((Function1) first, (AppInfo) second, view);
            case 4 -> WebCastFavAdapter.FavViewHolder.handleDefaultFavoriteClick((WebCastFavAdapter) first, (LocalIconEntry) second, view);
            case 5 -> FireAddFavWebDialog.onSubmitClick((FireAddFavWebDialog) first, (DialogFireAddFavWebBinding) second, view);
            case 6 -> FireTVAddDeviceWithIpDialog.handleSureClick((FireTVAddDeviceWithIpDialog) first, (DialogFireTvAddDeviceWithIpBinding) second, view);
            default -> FireTVConnectDialog.onAutoConnectClick((FireTVConnectDialog) first, (DialogFireTvConnectBinding) second, view);
        }
    }

}
