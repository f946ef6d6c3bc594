/*
 * Binds R.layout.fragment_subscribe_splash3 to typed references for one button and two text views,
 * using the same ids as the splash2 binding but a different layout. inflate builds the tree,
 * attaches it if asked, and passes the root to bind. bind requires continueButton, textView and
 * textView2, checked in that order. The first one absent becomes a NullPointerException naming its
 * id.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * The type Fragment subscribe splash 3 binding.
 */
public final class FragmentSubscribeSplash3Binding implements ViewBinding {
    /**
     * Same object bind received, cast to ConstraintLayout, so the layout's root element must be
     * that type or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    private FragmentSubscribeSplash3Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton continueButton, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscribeSplash3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscribeSplash3Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attachToRoot is false, which keeps the
        // return value the inflated root. Attaching then happens by hand, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_subscribe_splash3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscribeSplash3Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If only textView2 is absent, the first two lookups succeed, id holds R.id.textView2 at
        // the break, and the error names textView2.
        missingId: {
            id = R.id.continueButton;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new FragmentSubscribeSplash3Binding((ConstraintLayout) rootView, continueButton,
                    textView, textView2);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:id/entryName string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
