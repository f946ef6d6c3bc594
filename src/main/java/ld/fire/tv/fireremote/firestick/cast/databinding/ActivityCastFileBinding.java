/*
 * Binds the activity_cast_file layout to typed fields, so callers can reach its child views
 * without looking each one up by id. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child in a fixed order and builds the object through the
 * private constructor only when all of them are found. Otherwise it throws, naming the first id
 * that was missing. The root itself is exposed twice, through getRoot() and through main, and
 * every field is final, so a binding always describes the one tree it was bound to.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Instances come only from bind, through the private constructor, so a caller holding one can use
 * every public field without a null check. Unbinding or rebinding means calling bind again on a
 * new root.
 */
public final class ActivityCastFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout castActivityAd;

    @NonNull
    public final LottieAnimationView castActivityAdLottie;

    @NonNull
    public final AppCompatImageView castActivityAdd;

    @NonNull
    public final AppBarLayout castActivityAppBar;

    @NonNull
    public final AppCompatImageView castActivityAppBarBack;

    @NonNull
    public final AppCompatImageView castActivityDirectoryPreview;

    @NonNull
    public final RecyclerView castActivityDirectoryRecycler;

    @NonNull
    public final AppCompatImageView castActivityEmptImg;

    @NonNull
    public final TextView castActivityEmptText;

    @NonNull
    public final AppCompatImageView castActivityLastOne;

    @NonNull
    public final AppCompatImageView castActivityNextOne;

    @NonNull
    public final AppCompatImageView castActivityPlayOrPause;

    @NonNull
    public final RecyclerView castActivityRecycler;

    @NonNull
    public final AppCompatButton castActivityStopCast;

    @NonNull
    public final TextView castActivityTime;

    @NonNull
    public final TextView castActivityTitle;

    @NonNull
    public final ConstraintLayout main;

    /**
     * The constructor is private so that bind is the only way in, which guarantees that each
     * argument has already passed its null check.
     */
    private ActivityCastFileBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout castActivityAd,
                                    @NonNull LottieAnimationView castActivityAdLottie,
                                    @NonNull AppCompatImageView castActivityAdd, @NonNull AppBarLayout castActivityAppBar,
                                    @NonNull AppCompatImageView castActivityAppBarBack,
                                    @NonNull AppCompatImageView castActivityDirectoryPreview,
                                    @NonNull RecyclerView castActivityDirectoryRecycler,
                                    @NonNull AppCompatImageView castActivityEmptImg, @NonNull TextView castActivityEmptText,
                                    @NonNull AppCompatImageView castActivityLastOne,
                                    @NonNull AppCompatImageView castActivityNextOne,
                                    @NonNull AppCompatImageView castActivityPlayOrPause,
                                    @NonNull RecyclerView castActivityRecycler,
                                    @NonNull AppCompatButton castActivityStopCast, @NonNull TextView castActivityTime,
                                    @NonNull TextView castActivityTitle, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.castActivityAd = castActivityAd;
        this.castActivityAdLottie = castActivityAdLottie;
        this.castActivityAdd = castActivityAdd;
        this.castActivityAppBar = castActivityAppBar;
        this.castActivityAppBarBack = castActivityAppBarBack;
        this.castActivityDirectoryPreview = castActivityDirectoryPreview;
        this.castActivityDirectoryRecycler = castActivityDirectoryRecycler;
        this.castActivityEmptImg = castActivityEmptImg;
        this.castActivityEmptText = castActivityEmptText;
        this.castActivityLastOne = castActivityLastOne;
        this.castActivityNextOne = castActivityNextOne;
        this.castActivityPlayOrPause = castActivityPlayOrPause;
        this.castActivityRecycler = castActivityRecycler;
        this.castActivityStopCast = castActivityStopCast;
        this.castActivityTime = castActivityTime;
        this.castActivityTitle = castActivityTitle;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes a null parent and false, so the root's XML layout params are not
     * resolved against any container. The caller must still place getRoot() somewhere, for example
     * with Activity.setContentView.
     */
    @NonNull
    public static ActivityCastFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflate call always uses false and attaches the view by hand afterwards, so root is
        // the inflated layout itself rather than the parent, which is the view bind needs. A
        // non-null parent still supplies the LayoutParams. If attachToParent is true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_cast_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastFileBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Any break missingId skips the return and falls through to the throw after the block,
        // with id still holding the id that failed. For example, if castActivityTime is absent, id
        // equals R.id.castActivityTime and the castActivityTitle lookup never runs.
        missingId:
        {
            id = R.id.castActivityAd;
            // findChildViewById returns null for an absent id instead of throwing, which is what
            // sends each check below to the break. Because its result is generic, a view of the
            // wrong widget class fails with a ClassCastException at this assignment rather than at
            // the null check.
            FrameLayout castActivityAd = ViewBindings.findChildViewById(rootView, id);
            if (castActivityAd == null) {
                break missingId;
            }

            id = R.id.castActivityAdLottie;
            LottieAnimationView castActivityAdLottie = ViewBindings.findChildViewById(rootView, id);
            if (castActivityAdLottie == null) {
                break missingId;
            }

            id = R.id.castActivityAdd;
            AppCompatImageView castActivityAdd = ViewBindings.findChildViewById(rootView, id);
            if (castActivityAdd == null) {
                break missingId;
            }

            id = R.id.castActivityAppBar;
            AppBarLayout castActivityAppBar = ViewBindings.findChildViewById(rootView, id);
            if (castActivityAppBar == null) {
                break missingId;
            }

            id = R.id.castActivityAppBarBack;
            AppCompatImageView castActivityAppBarBack = ViewBindings.findChildViewById(rootView, id);
            if (castActivityAppBarBack == null) {
                break missingId;
            }

            id = R.id.castActivityDirectoryPreview;
            AppCompatImageView castActivityDirectoryPreview = ViewBindings.findChildViewById(rootView, id);
            if (castActivityDirectoryPreview == null) {
                break missingId;
            }

            id = R.id.castActivityDirectoryRecycler;
            RecyclerView castActivityDirectoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (castActivityDirectoryRecycler == null) {
                break missingId;
            }

            id = R.id.castActivityEmptImg;
            AppCompatImageView castActivityEmptImg = ViewBindings.findChildViewById(rootView, id);
            if (castActivityEmptImg == null) {
                break missingId;
            }

            id = R.id.castActivityEmptText;
            TextView castActivityEmptText = ViewBindings.findChildViewById(rootView, id);
            if (castActivityEmptText == null) {
                break missingId;
            }

            id = R.id.castActivityLastOne;
            AppCompatImageView castActivityLastOne = ViewBindings.findChildViewById(rootView, id);
            if (castActivityLastOne == null) {
                break missingId;
            }

            id = R.id.castActivityNextOne;
            AppCompatImageView castActivityNextOne = ViewBindings.findChildViewById(rootView, id);
            if (castActivityNextOne == null) {
                break missingId;
            }

            id = R.id.castActivityPlayOrPause;
            AppCompatImageView castActivityPlayOrPause = ViewBindings.findChildViewById(rootView, id);
            if (castActivityPlayOrPause == null) {
                break missingId;
            }

            id = R.id.castActivityRecycler;
            RecyclerView castActivityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (castActivityRecycler == null) {
                break missingId;
            }

            id = R.id.castActivityStopCast;
            AppCompatButton castActivityStopCast = ViewBindings.findChildViewById(rootView, id);
            if (castActivityStopCast == null) {
                break missingId;
            }

            id = R.id.castActivityTime;
            TextView castActivityTime = ViewBindings.findChildViewById(rootView, id);
            if (castActivityTime == null) {
                break missingId;
            }

            id = R.id.castActivityTitle;
            TextView castActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (castActivityTitle == null) {
                break missingId;
            }

            // main is not looked up by id; it is the root view cast to ConstraintLayout. If the
            // layout's top element is a different class, this cast, and the same cast in the
            // return below, throw a ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityCastFileBinding((ConstraintLayout) rootView, castActivityAd, castActivityAdLottie,
                    castActivityAdd, castActivityAppBar, castActivityAppBarBack, castActivityDirectoryPreview,
                    castActivityDirectoryRecycler, castActivityEmptImg, castActivityEmptText, castActivityLastOne,
                    castActivityNextOne, castActivityPlayOrPause, castActivityRecycler, castActivityStopCast,
                    castActivityTime, castActivityTitle, main);
        }
        // This line is reached only through break missingId. getResourceName turns the failing int
        // id into its package:type/entry name, so the message names the view instead of showing a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is an error, never a partial binding: the exception replaces any null
        // field that callers would otherwise hit later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
