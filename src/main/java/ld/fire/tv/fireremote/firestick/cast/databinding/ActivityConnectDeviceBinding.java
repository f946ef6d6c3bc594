/*
 * Binds the activity_connect_device layout to typed fields, following the same pattern as the
 * other binding classes. Four of its parts are included sub-layouts. For each one, bind finds the
 * include's root view by id and passes it to that layout's own binding class, then stores the
 * nested binding rather than a plain view. Plain views and includes are checked in a single fixed
 * sequence, and the first id not found is reported by name in the thrown exception. The root
 * ConstraintLayout is exposed both through getRoot() and as main.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ld.fire.tv.fireremote.firestick.cast.R;
import ld.fire.tv.fireremote.firestick.cast.view.FireTVClassicsHeader;

/**
 * Every field is final and is filled only by bind, so the four nested bindings and the plain views
 * always come from the same inflated tree.
 */
public final class ActivityConnectDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addDeviceWithIp;

    @NonNull
    public final AppBarLayout connectDeviceActivityAppBar;

    @NonNull
    public final AppCompatImageButton connectDeviceActivityAppBarBack;

    @NonNull
    public final TextView connectDeviceActivityAppBarTitle;

    @NonNull
    public final FrameLayout connectDeviceAd;

    @NonNull
    public final SmartRefreshLayout connectDeviceRefresh;

    @NonNull
    public final FireTVClassicsHeader connectDeviceRefreshHeader;

    @NonNull
    public final AppCompatImageButton connectFaq;

    /**
     * This is a nested binding, not a view: its own fields reach the views inside the layout
     * included with id layout_connect_device. The three nested bindings that follow work the same
     * way for their includes.
     */
    @NonNull
    public final LayoutConnectDeviceBinding layoutConnectDevice;

    @NonNull
    public final LayoutConnectNoDeviceBinding layoutConnectNoDevice;

    @NonNull
    public final LayoutConnectNoWifiBinding layoutConnectNoWifi;

    @NonNull
    public final LayoutConnectSearchBinding layoutConnectSearch;

    @NonNull
    public final ConstraintLayout main;

    /**
     * The constructor is private, so objects can only come from bind, after every plain view and
     * include root has been found.
     */
    private ActivityConnectDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addDeviceWithIp,
                                         @NonNull AppBarLayout connectDeviceActivityAppBar,
                                         @NonNull AppCompatImageButton connectDeviceActivityAppBarBack,
                                         @NonNull TextView connectDeviceActivityAppBarTitle,
                                         @NonNull FrameLayout connectDeviceAd,
                                         @NonNull SmartRefreshLayout connectDeviceRefresh,
                                         @NonNull FireTVClassicsHeader connectDeviceRefreshHeader,
                                         @NonNull AppCompatImageButton connectFaq,
                                         @NonNull LayoutConnectDeviceBinding layoutConnectDevice,
                                         @NonNull LayoutConnectNoDeviceBinding layoutConnectNoDevice,
                                         @NonNull LayoutConnectNoWifiBinding layoutConnectNoWifi,
                                         @NonNull LayoutConnectSearchBinding layoutConnectSearch,
                                         @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.addDeviceWithIp = addDeviceWithIp;
        this.connectDeviceActivityAppBar = connectDeviceActivityAppBar;
        this.connectDeviceActivityAppBarBack = connectDeviceActivityAppBarBack;
        this.connectDeviceActivityAppBarTitle = connectDeviceActivityAppBarTitle;
        this.connectDeviceAd = connectDeviceAd;
        this.connectDeviceRefresh = connectDeviceRefresh;
        this.connectDeviceRefreshHeader = connectDeviceRefreshHeader;
        this.connectFaq = connectFaq;
        this.layoutConnectDevice = layoutConnectDevice;
        this.layoutConnectNoDevice = layoutConnectNoDevice;
        this.layoutConnectNoWifi = layoutConnectNoWifi;
        this.layoutConnectSearch = layoutConnectSearch;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The view is inflated with false and added afterwards, so root is the layout's own top
        // view, as bind requires. With attachToParent true, parent must be non-null, or the
        // addView call fails.
        View root = inflater.inflate(R.layout.activity_connect_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConnectDeviceBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Every failed check breaks out of this labeled block to the throw below, with id left on
        // the lookup that failed. All later lookups, including the nested bind calls, are skipped.
        missingId:
        {
            id = R.id.addDeviceWithIp;
            TextView addDeviceWithIp = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceWithIp == null) {
                break missingId;
            }

            id = R.id.connectDeviceActivityAppBar;
            AppBarLayout connectDeviceActivityAppBar = ViewBindings.findChildViewById(rootView, id);
            if (connectDeviceActivityAppBar == null) {
                break missingId;
            }

            id = R.id.connectDeviceActivityAppBarBack;
            AppCompatImageButton connectDeviceActivityAppBarBack = ViewBindings.findChildViewById(rootView, id);
            if (connectDeviceActivityAppBarBack == null) {
                break missingId;
            }

            id = R.id.connectDeviceActivityAppBarTitle;
            TextView connectDeviceActivityAppBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (connectDeviceActivityAppBarTitle == null) {
                break missingId;
            }

            id = R.id.connectDeviceAd;
            FrameLayout connectDeviceAd = ViewBindings.findChildViewById(rootView, id);
            if (connectDeviceAd == null) {
                break missingId;
            }

            id = R.id.connectDeviceRefresh;
            SmartRefreshLayout connectDeviceRefresh = ViewBindings.findChildViewById(rootView, id);
            if (connectDeviceRefresh == null) {
                break missingId;
            }

            id = R.id.connectDeviceRefreshHeader;
            // FireTVClassicsHeader is a project class. If the view under this id is of another
            // type, the generic lookup's implicit cast throws a ClassCastException here, before
            // the null check runs.
            FireTVClassicsHeader connectDeviceRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (connectDeviceRefreshHeader == null) {
                break missingId;
            }

            id = R.id.connectFaq;
            AppCompatImageButton connectFaq = ViewBindings.findChildViewById(rootView, id);
            if (connectFaq == null) {
                break missingId;
            }

            id = R.id.layout_connect_device;
            // An include is found as a plain View because only its root view carries the id given
            // in this layout. The nested binding class then interprets that root.
            View layoutConnectDevice = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnectDevice == null) {
                break missingId;
            }
            // Anything this nested bind call throws propagates out unchanged, since only break
            // missingId leads to the throw below. The same holds for the three nested bind calls
            // that follow.
            LayoutConnectDeviceBinding binding_layoutConnectDevice = LayoutConnectDeviceBinding.bind(layoutConnectDevice);

            id = R.id.layout_connect_no_device;
            View layoutConnectNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnectNoDevice == null) {
                break missingId;
            }
            LayoutConnectNoDeviceBinding binding_layoutConnectNoDevice = LayoutConnectNoDeviceBinding.bind(layoutConnectNoDevice);

            id = R.id.layout_connect_no_wifi;
            View layoutConnectNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnectNoWifi == null) {
                break missingId;
            }
            LayoutConnectNoWifiBinding binding_layoutConnectNoWifi = LayoutConnectNoWifiBinding.bind(layoutConnectNoWifi);

            id = R.id.layout_connect_search;
            View layoutConnectSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnectSearch == null) {
                break missingId;
            }
            LayoutConnectSearchBinding binding_layoutConnectSearch = LayoutConnectSearchBinding.bind(layoutConnectSearch);

            // The root is cast rather than looked up, so a top element that is not a
            // ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityConnectDeviceBinding((ConstraintLayout) rootView, addDeviceWithIp,
                    connectDeviceActivityAppBar, connectDeviceActivityAppBarBack, connectDeviceActivityAppBarTitle,
                    connectDeviceAd, connectDeviceRefresh, connectDeviceRefreshHeader, connectFaq,
                    binding_layoutConnectDevice, binding_layoutConnectNoDevice, binding_layoutConnectNoWifi,
                    binding_layoutConnectSearch, main);
        }
        // id still holds the failing lookup, for example R.id.layout_connect_search when that
        // include is absent. getResourceName turns it into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so a caller never receives a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
