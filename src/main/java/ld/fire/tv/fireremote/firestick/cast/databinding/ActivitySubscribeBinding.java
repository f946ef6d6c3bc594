/*
 * Binds the inflated subscribe screen layout to typed fields, so callers reach each of its views
 * without repeated lookups. Callers get an instance through inflate, which inflates
 * R.layout.activity_subscribe and passes the root to bind, or they call bind directly on a root
 * that is already inflated. bind casts the root to ConstraintLayout and then looks up each other
 * required view by ID in a fixed order. It either builds a complete instance or throws a
 * NullPointerException that names the first ID it could not find. Every field is final and is set
 * once by the private constructor, so an instance never changes after bind returns it.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Holds 33 references: the root twice, as rootView and main, plus 31 children found by ID. A
 * caller either gets all of them non-null or gets no instance at all.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
    /**
     * Holds the same object as main, because bind passes the cast root for both; getRoot exposes
     * it through the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID; it is the root view itself. Changing its layout properties changes the
     * whole screen's container.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final AppCompatImageView subscribeBack;

    /**
     * Typed as AppCompatImageButton, while subscribeButton2 and subscribeButton3 are
     * AppCompatImageView. If the layout changes this view's class, the assignment in bind fails
     * with ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final AppCompatImageButton subscribeButton;

    @NonNull
    public final AppCompatImageView subscribeButton2;

    @NonNull
    public final AppCompatImageView subscribeButton3;

    @NonNull
    public final AppCompatImageView subscribeButtonLoading;

    @NonNull
    public final AppCompatImageView subscribeButtonLoading2;

    @NonNull
    public final AppCompatImageView subscribeButtonLoading3;

    @NonNull
    public final TextView subscribeDivide;

    @NonNull
    public final TextView subscribeDivide2;

    @NonNull
    public final TextView subscribeFreeTrial;

    @NonNull
    public final AppCompatImageView subscribeHead;

    @NonNull
    public final TextView subscribeHintDay;

    @NonNull
    public final TextView subscribeHintEnd;

    @NonNull
    public final AppCompatImageView subscribeHintLoading;

    @NonNull
    public final AppCompatImageView subscribeHintLoading2;

    @NonNull
    public final TextView subscribeHintPrice;

    @NonNull
    public final TextView subscribeHintStart;

    @NonNull
    public final TextView subscribeHintStart2;

    @NonNull
    public final TextView subscribeLifetime;

    @NonNull
    public final TextView subscribeLifetimePrice;

    @NonNull
    public final TextView subscribeMonthly;

    @NonNull
    public final TextView subscribeMonthlyPrice;

    @NonNull
    public final AppCompatImageView subscribeOk1;

    @NonNull
    public final AppCompatImageView subscribeOk2;

    @NonNull
    public final AppCompatImageView subscribeOk3;

    @NonNull
    public final AppCompatImageView subscribeOk4;

    @NonNull
    public final AppCompatImageView subscribeOk5;

    @NonNull
    public final TextView subscribePrivacyPolicy;

    @NonNull
    public final TextView subscribeRestore;

    @NonNull
    public final TextView subscribeTermOfUse;

    @NonNull
    public final TextView subscribeTitle;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share a type (20
     * image views, 12 text views), so swapping two arguments of the same type in the call from
     * bind still compiles and silently binds the wrong view.
     */
    private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull AppCompatImageView subscribeBack,
            @NonNull AppCompatImageButton subscribeButton,
            @NonNull AppCompatImageView subscribeButton2,
            @NonNull AppCompatImageView subscribeButton3,
            @NonNull AppCompatImageView subscribeButtonLoading,
            @NonNull AppCompatImageView subscribeButtonLoading2,
            @NonNull AppCompatImageView subscribeButtonLoading3, @NonNull TextView subscribeDivide,
            @NonNull TextView subscribeDivide2, @NonNull TextView subscribeFreeTrial,
            @NonNull AppCompatImageView subscribeHead, @NonNull TextView subscribeHintDay,
            @NonNull TextView subscribeHintEnd, @NonNull AppCompatImageView subscribeHintLoading,
            @NonNull AppCompatImageView subscribeHintLoading2, @NonNull TextView subscribeHintPrice,
            @NonNull TextView subscribeHintStart, @NonNull TextView subscribeHintStart2,
            @NonNull TextView subscribeLifetime, @NonNull TextView subscribeLifetimePrice,
            @NonNull TextView subscribeMonthly, @NonNull TextView subscribeMonthlyPrice,
            @NonNull AppCompatImageView subscribeOk1, @NonNull AppCompatImageView subscribeOk2,
            @NonNull AppCompatImageView subscribeOk3, @NonNull AppCompatImageView subscribeOk4,
            @NonNull AppCompatImageView subscribeOk5, @NonNull TextView subscribePrivacyPolicy,
            @NonNull TextView subscribeRestore, @NonNull TextView subscribeTermOfUse,
            @NonNull TextView subscribeTitle) {
        // No null checks happen here; the constructor relies on bind having verified each
        // reference before the call.
        this.rootView = rootView;
        this.main = main;
        this.subscribeBack = subscribeBack;
        this.subscribeButton = subscribeButton;
        this.subscribeButton2 = subscribeButton2;
        this.subscribeButton3 = subscribeButton3;
        this.subscribeButtonLoading = subscribeButtonLoading;
        this.subscribeButtonLoading2 = subscribeButtonLoading2;
        this.subscribeButtonLoading3 = subscribeButtonLoading3;
        this.subscribeDivide = subscribeDivide;
        this.subscribeDivide2 = subscribeDivide2;
        this.subscribeFreeTrial = subscribeFreeTrial;
        this.subscribeHead = subscribeHead;
        this.subscribeHintDay = subscribeHintDay;
        this.subscribeHintEnd = subscribeHintEnd;
        this.subscribeHintLoading = subscribeHintLoading;
        this.subscribeHintLoading2 = subscribeHintLoading2;
        this.subscribeHintPrice = subscribeHintPrice;
        this.subscribeHintStart = subscribeHintStart;
        this.subscribeHintStart2 = subscribeHintStart2;
        this.subscribeLifetime = subscribeLifetime;
        this.subscribeLifetimePrice = subscribeLifetimePrice;
        this.subscribeMonthly = subscribeMonthly;
        this.subscribeMonthlyPrice = subscribeMonthlyPrice;
        this.subscribeOk1 = subscribeOk1;
        this.subscribeOk2 = subscribeOk2;
        this.subscribeOk3 = subscribeOk3;
        this.subscribeOk4 = subscribeOk4;
        this.subscribeOk5 = subscribeOk5;
        this.subscribePrivacyPolicy = subscribePrivacyPolicy;
        this.subscribeRestore = subscribeRestore;
        this.subscribeTermOfUse = subscribeTermOfUse;
        this.subscribeTitle = subscribeTitle;
    }

    /**
     * Returns the view that was passed to bind, which for inflate is the freshly inflated layout
     * root, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root element's layout_ attributes that need a parent are not
     * resolved. The caller must set layout params itself, or use the three-argument form, if the
     * root is later placed in a container.
     */
    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws
     * NullPointerException after inflation has already run.
     */
    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when the caller asks to attach. The parent is
        // still used to generate LayoutParams, and the inflater returns the layout root rather
        // than the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
        // Attaching happens only after inflation, so the view is added with the params the parent
        // produced. It is added before bind checks the children, so a missing view throws with the
        // view already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups and validation happen in bind, so both inflate paths and direct callers
        // share the same failure behavior.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry every required ID. The child
     * lookups search below rootView, so a root whose own ID matches one of them does not satisfy
     * that lookup.
     */
    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then holds its ID.
        int id;
        missingId: {
            // The cast comes before any lookup. A root of another type fails here with
            // ClassCastException, without the descriptive message.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Each step stores the ID before looking it up, so after a break id names exactly the
            // view that failed. The check order decides which view is reported: if subscribeHead
            // and subscribeTitle are both absent, the message names subscribeHead, because it is
            // checked first.
            id = R.id.subscribeBack;
            AppCompatImageView subscribeBack = ViewBindings.findChildViewById(rootView, id);
            if (subscribeBack == null) {
                break missingId;
            }

            id = R.id.subscribeButton;
            // findChildViewById is generic, so the cast to AppCompatImageButton happens at this
            // assignment. A view with this ID but another class throws ClassCastException here
            // instead of breaking out.
            AppCompatImageButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.subscribeButton2;
            AppCompatImageView subscribeButton2 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton2 == null) {
                break missingId;
            }

            id = R.id.subscribeButton3;
            AppCompatImageView subscribeButton3 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton3 == null) {
                break missingId;
            }

            id = R.id.subscribeButtonLoading;
            AppCompatImageView subscribeButtonLoading = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButtonLoading == null) {
                break missingId;
            }

            id = R.id.subscribeButtonLoading2;
            AppCompatImageView subscribeButtonLoading2 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButtonLoading2 == null) {
                break missingId;
            }

            id = R.id.subscribeButtonLoading3;
            AppCompatImageView subscribeButtonLoading3 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButtonLoading3 == null) {
                break missingId;
            }

            id = R.id.subscribeDivide;
            // The first TextView lookup. A text view with this ID that has been replaced by a
            // non-TextView fails at this assignment, like the image views above.
            TextView subscribeDivide = ViewBindings.findChildViewById(rootView, id);
            if (subscribeDivide == null) {
                break missingId;
            }

            id = R.id.subscribeDivide2;
            TextView subscribeDivide2 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeDivide2 == null) {
                break missingId;
            }

            id = R.id.subscribeFreeTrial;
            TextView subscribeFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (subscribeFreeTrial == null) {
                break missingId;
            }

            id = R.id.subscribeHead;
            AppCompatImageView subscribeHead = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHead == null) {
                break missingId;
            }

            id = R.id.subscribeHintDay;
            TextView subscribeHintDay = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHintDay == null) {
                break missingId;
            }

            id = R.id.subscribeHintEnd;
            TextView subscribeHintEnd = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHintEnd == null) {
                break missingId;
            }

            id = R.id.subscribeHintLoading;
            AppCompatImageView subscribeHintLoading = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHintLoading == null) {
                break missingId;
            }

            id = R.id.subscribeHintLoading2;
            AppCompatImageView subscribeHintLoading2 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHintLoading2 == null) {
                break missingId;
            }

            id = R.id.subscribeHintPrice;
            TextView subscribeHintPrice = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHintPrice == null) {
                break missingId;
            }

            id = R.id.subscribeHintStart;
            TextView subscribeHintStart = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHintStart == null) {
                break missingId;
            }

            id = R.id.subscribeHintStart2;
            TextView subscribeHintStart2 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeHintStart2 == null) {
                break missingId;
            }

            id = R.id.subscribeLifetime;
            TextView subscribeLifetime = ViewBindings.findChildViewById(rootView, id);
            if (subscribeLifetime == null) {
                break missingId;
            }

            id = R.id.subscribeLifetimePrice;
            TextView subscribeLifetimePrice = ViewBindings.findChildViewById(rootView, id);
            if (subscribeLifetimePrice == null) {
                break missingId;
            }

            id = R.id.subscribeMonthly;
            TextView subscribeMonthly = ViewBindings.findChildViewById(rootView, id);
            if (subscribeMonthly == null) {
                break missingId;
            }

            id = R.id.subscribeMonthlyPrice;
            TextView subscribeMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (subscribeMonthlyPrice == null) {
                break missingId;
            }

            // The five Ok views are checked one after another. Removing any one of them, for
            // example subscribeOk3, stops binding at that step, and the later checks never run.
            id = R.id.subscribeOk1;
            AppCompatImageView subscribeOk1 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeOk1 == null) {
                break missingId;
            }

            id = R.id.subscribeOk2;
            AppCompatImageView subscribeOk2 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeOk2 == null) {
                break missingId;
            }

            id = R.id.subscribeOk3;
            AppCompatImageView subscribeOk3 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeOk3 == null) {
                break missingId;
            }

            id = R.id.subscribeOk4;
            AppCompatImageView subscribeOk4 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeOk4 == null) {
                break missingId;
            }

            id = R.id.subscribeOk5;
            AppCompatImageView subscribeOk5 = ViewBindings.findChildViewById(rootView, id);
            if (subscribeOk5 == null) {
                break missingId;
            }

            id = R.id.subscribePrivacyPolicy;
            TextView subscribePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (subscribePrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.subscribeRestore;
            TextView subscribeRestore = ViewBindings.findChildViewById(rootView, id);
            if (subscribeRestore == null) {
                break missingId;
            }

            id = R.id.subscribeTermOfUse;
            TextView subscribeTermOfUse = ViewBindings.findChildViewById(rootView, id);
            if (subscribeTermOfUse == null) {
                break missingId;
            }

            // The last required view. Any view added to the layout later needs its own step in
            // this chain and a matching constructor argument, or it will never be bound.
            id = R.id.subscribeTitle;
            TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
            if (subscribeTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root is passed twice,
            // once as rootView and once as main, keeping the two fields identical.
            return new ActivitySubscribeBinding((ConstraintLayout) rootView, main, subscribeBack,
                    subscribeButton, subscribeButton2, subscribeButton3, subscribeButtonLoading,
                    subscribeButtonLoading2, subscribeButtonLoading3, subscribeDivide,
                    subscribeDivide2, subscribeFreeTrial, subscribeHead, subscribeHintDay,
                    subscribeHintEnd, subscribeHintLoading, subscribeHintLoading2, subscribeHintPrice,
                    subscribeHintStart, subscribeHintStart2, subscribeLifetime, subscribeLifetimePrice,
                    subscribeMonthly, subscribeMonthlyPrice, subscribeOk1, subscribeOk2, subscribeOk3,
                    subscribeOk4, subscribeOk5, subscribePrivacyPolicy, subscribeRestore,
                    subscribeTermOfUse, subscribeTitle);
        }
        // Turns the numeric ID left by the break into its full resource name, in
        // package:type/entry form. For a missing title the message would end with
        // ld.fire.tv.fireremote.firestick.cast:id/subscribeTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives an instance with some
        // views unset. Code that inflates this layout must handle or prevent this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
