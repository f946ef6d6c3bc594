/*
 * Binds the settings screen's layout to typed view references. Either inflate method builds the
 * tree from R.layout.fragment_setting, attaches it to a parent if asked, and passes the root to
 * bind. bind looks up 28 child views by id in a fixed order. Only when every one is found does it
 * pass them, with the root, to the private constructor, which stores them in final fields. The
 * first id that finds nothing stops the lookups and is turned into a NullPointerException naming
 * that id, so a returned binding never holds a null view.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * The type Fragment setting binding.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it was given to ConstraintLayout, so this is that
     * same object, and getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.fire_tv_setting_vip, the one snake_case id here. Every other field is found by
     * an id spelled exactly like the field, so renaming an id in the layout means changing the
     * matching R.id reference in bind as well.
     */
    @NonNull
    public final TextView fireTvSettingVip;

    @NonNull
    public final AppCompatImageView fragmentRemoteRestoreNext;

    @NonNull
    public final ScrollView fragmentScroll;

    @NonNull
    public final FrameLayout fragmentSettingAd;

    /**
     * The element behind R.id.fragmentSettingAdLottie must be a LottieAnimationView or a subclass.
     * bind's lookup is generic, so a mismatched element type fails with a ClassCastException at
     * the assignment rather than a null check.
     */
    @NonNull
    public final LottieAnimationView fragmentSettingAdLottie;

    @NonNull
    public final AppBarLayout fragmentSettingAppBar;

    @NonNull
    public final AppCompatImageView fragmentSettingContactUsImgView;

    /**
     * Declared as plain View, like the other fields whose names end in View. Callers get only View
     * methods on these without casting, whatever class the layout actually uses.
     */
    @NonNull
    public final View fragmentSettingContactUsView;

    @NonNull
    public final AppCompatImageView fragmentSettingFaqImgView;

    @NonNull
    public final View fragmentSettingFaqView;

    @NonNull
    public final AppCompatImageView fragmentSettingFeedback;

    @NonNull
    public final AppCompatImageView fragmentSettingFeedbackImg;

    @NonNull
    public final TextView fragmentSettingFeedbackText;

    @NonNull
    public final View fragmentSettingFeedbackView;

    @NonNull
    public final AppCompatImageView fragmentSettingPopWindow;

    @NonNull
    public final AppCompatImageView fragmentSettingPopWindowImg;

    @NonNull
    public final TextView fragmentSettingPopWindowText;

    @NonNull
    public final View fragmentSettingPopWindowView;

    @NonNull
    public final AppCompatImageView fragmentSettingPrivacyPolicyImgView;

    @NonNull
    public final View fragmentSettingPrivacyPolicyView;

    @NonNull
    public final AppCompatImageView fragmentSettingRestoreImgView;

    @NonNull
    public final TextView fragmentSettingRestoreText;

    @NonNull
    public final View fragmentSettingRestoreView;

    @NonNull
    public final AppCompatImageView fragmentSettingShareImgView;

    @NonNull
    public final View fragmentSettingShareView;

    @NonNull
    public final AppCompatImageView fragmentSettingTermsOfUseImgView;

    @NonNull
    public final View fragmentSettingTermsOfUseView;

    /**
     * Found by the bare id R.id.view. As the last lookup in bind, it is reported missing only when
     * all 27 earlier ids were found.
     */
    @NonNull
    public final View view;

    private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fireTvSettingVip,
            @NonNull AppCompatImageView fragmentRemoteRestoreNext,
            @NonNull ScrollView fragmentScroll, @NonNull FrameLayout fragmentSettingAd,
            @NonNull LottieAnimationView fragmentSettingAdLottie,
            @NonNull AppBarLayout fragmentSettingAppBar,
            @NonNull AppCompatImageView fragmentSettingContactUsImgView,
            @NonNull View fragmentSettingContactUsView,
            @NonNull AppCompatImageView fragmentSettingFaqImgView,
            @NonNull View fragmentSettingFaqView,
            @NonNull AppCompatImageView fragmentSettingFeedback,
            @NonNull AppCompatImageView fragmentSettingFeedbackImg,
            @NonNull TextView fragmentSettingFeedbackText, @NonNull View fragmentSettingFeedbackView,
            @NonNull AppCompatImageView fragmentSettingPopWindow,
            @NonNull AppCompatImageView fragmentSettingPopWindowImg,
            @NonNull TextView fragmentSettingPopWindowText,
            @NonNull View fragmentSettingPopWindowView,
            @NonNull AppCompatImageView fragmentSettingPrivacyPolicyImgView,
            @NonNull View fragmentSettingPrivacyPolicyView,
            @NonNull AppCompatImageView fragmentSettingRestoreImgView,
            @NonNull TextView fragmentSettingRestoreText, @NonNull View fragmentSettingRestoreView,
            @NonNull AppCompatImageView fragmentSettingShareImgView,
            @NonNull View fragmentSettingShareView,
            @NonNull AppCompatImageView fragmentSettingTermsOfUseImgView,
            @NonNull View fragmentSettingTermsOfUseView, @NonNull View view) {
        // Each field is final and set exactly once here, so the references a caller reads never
        // change for the life of the binding.
        this.rootView = rootView;
        this.fireTvSettingVip = fireTvSettingVip;
        this.fragmentRemoteRestoreNext = fragmentRemoteRestoreNext;
        this.fragmentScroll = fragmentScroll;
        this.fragmentSettingAd = fragmentSettingAd;
        this.fragmentSettingAdLottie = fragmentSettingAdLottie;
        this.fragmentSettingAppBar = fragmentSettingAppBar;
        this.fragmentSettingContactUsImgView = fragmentSettingContactUsImgView;
        this.fragmentSettingContactUsView = fragmentSettingContactUsView;
        this.fragmentSettingFaqImgView = fragmentSettingFaqImgView;
        this.fragmentSettingFaqView = fragmentSettingFaqView;
        this.fragmentSettingFeedback = fragmentSettingFeedback;
        this.fragmentSettingFeedbackImg = fragmentSettingFeedbackImg;
        this.fragmentSettingFeedbackText = fragmentSettingFeedbackText;
        this.fragmentSettingFeedbackView = fragmentSettingFeedbackView;
        this.fragmentSettingPopWindow = fragmentSettingPopWindow;
        this.fragmentSettingPopWindowImg = fragmentSettingPopWindowImg;
        this.fragmentSettingPopWindowText = fragmentSettingPopWindowText;
        this.fragmentSettingPopWindowView = fragmentSettingPopWindowView;
        this.fragmentSettingPrivacyPolicyImgView = fragmentSettingPrivacyPolicyImgView;
        this.fragmentSettingPrivacyPolicyView = fragmentSettingPrivacyPolicyView;
        this.fragmentSettingRestoreImgView = fragmentSettingRestoreImgView;
        this.fragmentSettingRestoreText = fragmentSettingRestoreText;
        this.fragmentSettingRestoreView = fragmentSettingRestoreView;
        this.fragmentSettingShareImgView = fragmentSettingShareImgView;
        this.fragmentSettingShareView = fragmentSettingShareView;
        this.fragmentSettingTermsOfUseImgView = fragmentSettingTermsOfUseImgView;
        this.fragmentSettingTermsOfUseView = fragmentSettingTermsOfUseView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for that container type, but
        // attachToRoot is false. With true, LayoutInflater would return the parent instead of the
        // inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // parent may be null only when attachToParent is false. With true it is used directly by
        // addView, so a null parent throws a NullPointerException before any binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and attaching happen before the lookups, so a layout missing a required id is
        // still added to the parent before bind throws.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labelled block lets every failed check jump to the same error code with id still
        // set. For example, if only R.id.fragmentSettingAd is absent, the first three lookups
        // succeed, id holds R.id.fragmentSettingAd at the break, and the exception names that id.
        missingId: {
            // id is assigned before each lookup rather than after, so that at any break it already
            // holds the id that just returned null.
            id = R.id.fire_tv_setting_vip;
            // findChildViewById is generic and infers the local's type. A view with this id but an
            // incompatible class throws ClassCastException here instead of reaching the null
            // check.
            TextView fireTvSettingVip = ViewBindings.findChildViewById(rootView, id);
            if (fireTvSettingVip == null) {
                break missingId;
            }

            id = R.id.fragmentRemoteRestoreNext;
            AppCompatImageView fragmentRemoteRestoreNext = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRemoteRestoreNext == null) {
                break missingId;
            }

            id = R.id.fragmentScroll;
            ScrollView fragmentScroll = ViewBindings.findChildViewById(rootView, id);
            if (fragmentScroll == null) {
                break missingId;
            }

            id = R.id.fragmentSettingAd;
            FrameLayout fragmentSettingAd = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingAd == null) {
                break missingId;
            }

            id = R.id.fragmentSettingAdLottie;
            LottieAnimationView fragmentSettingAdLottie = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingAdLottie == null) {
                break missingId;
            }

            id = R.id.fragmentSettingAppBar;
            AppBarLayout fragmentSettingAppBar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingAppBar == null) {
                break missingId;
            }

            id = R.id.fragmentSettingContactUsImgView;
            AppCompatImageView fragmentSettingContactUsImgView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingContactUsImgView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingContactUsView;
            View fragmentSettingContactUsView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingContactUsView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingFaqImgView;
            AppCompatImageView fragmentSettingFaqImgView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingFaqImgView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingFaqView;
            View fragmentSettingFaqView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingFaqView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingFeedback;
            AppCompatImageView fragmentSettingFeedback = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingFeedback == null) {
                break missingId;
            }

            id = R.id.fragmentSettingFeedbackImg;
            AppCompatImageView fragmentSettingFeedbackImg = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingFeedbackImg == null) {
                break missingId;
            }

            id = R.id.fragmentSettingFeedbackText;
            TextView fragmentSettingFeedbackText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingFeedbackText == null) {
                break missingId;
            }

            id = R.id.fragmentSettingFeedbackView;
            View fragmentSettingFeedbackView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingFeedbackView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingPopWindow;
            AppCompatImageView fragmentSettingPopWindow = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingPopWindow == null) {
                break missingId;
            }

            id = R.id.fragmentSettingPopWindowImg;
            AppCompatImageView fragmentSettingPopWindowImg = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingPopWindowImg == null) {
                break missingId;
            }

            id = R.id.fragmentSettingPopWindowText;
            TextView fragmentSettingPopWindowText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingPopWindowText == null) {
                break missingId;
            }

            id = R.id.fragmentSettingPopWindowView;
            View fragmentSettingPopWindowView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingPopWindowView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingPrivacyPolicyImgView;
            AppCompatImageView fragmentSettingPrivacyPolicyImgView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingPrivacyPolicyImgView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingPrivacyPolicyView;
            View fragmentSettingPrivacyPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingPrivacyPolicyView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingRestoreImgView;
            AppCompatImageView fragmentSettingRestoreImgView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingRestoreImgView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingRestoreText;
            TextView fragmentSettingRestoreText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingRestoreText == null) {
                break missingId;
            }

            id = R.id.fragmentSettingRestoreView;
            View fragmentSettingRestoreView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingRestoreView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingShareImgView;
            AppCompatImageView fragmentSettingShareImgView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingShareImgView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingShareView;
            View fragmentSettingShareView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingShareView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingTermsOfUseImgView;
            AppCompatImageView fragmentSettingTermsOfUseImgView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingTermsOfUseImgView == null) {
                break missingId;
            }

            id = R.id.fragmentSettingTermsOfUseView;
            View fragmentSettingTermsOfUseView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingTermsOfUseView == null) {
                break missingId;
            }

            // Reached only after all 27 earlier lookups returned non-null views. Any new required
            // view added to this chain must also be added to the constructor call below and to the
            // constructor itself.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the root element of R.layout.fragment_setting to be a
            // ConstraintLayout. Any other root type makes bind throw ClassCastException, even when
            // every child id is present.
            return new FragmentSettingBinding((ConstraintLayout) rootView, fireTvSettingVip,
                    fragmentRemoteRestoreNext, fragmentScroll, fragmentSettingAd,
                    fragmentSettingAdLottie, fragmentSettingAppBar, fragmentSettingContactUsImgView,
                    fragmentSettingContactUsView, fragmentSettingFaqImgView, fragmentSettingFaqView,
                    fragmentSettingFeedback, fragmentSettingFeedbackImg, fragmentSettingFeedbackText,
                    fragmentSettingFeedbackView, fragmentSettingPopWindow, fragmentSettingPopWindowImg,
                    fragmentSettingPopWindowText, fragmentSettingPopWindowView,
                    fragmentSettingPrivacyPolicyImgView, fragmentSettingPrivacyPolicyView,
                    fragmentSettingRestoreImgView, fragmentSettingRestoreText,
                    fragmentSettingRestoreView, fragmentSettingShareImgView, fragmentSettingShareView,
                    fragmentSettingTermsOfUseImgView, fragmentSettingTermsOfUseView, view);
        }
        // Turns the numeric id left by the break into its full resource name, of the form
        // package:id/entryName, so the message names the missing view instead of an integer.
        // Reached only through a break, never after the return.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with a message, not a null result, is how a missing view is
        // reported. Callers of inflate and bind never need to check the return value for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
