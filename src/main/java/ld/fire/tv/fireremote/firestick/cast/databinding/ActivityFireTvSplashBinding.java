/*
 * Binds the activity_fire_tv_splash layout's root ConstraintLayout, an AppCompatImageView and a
 * TextView to typed final fields. Both inflate methods end in bind. bind looks up the two children
 * and builds an instance only if both exist; otherwise it throws a NullPointerException naming the
 * first missing id. main and the private root refer to the same ConstraintLayout.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class ActivityFireTvSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fireTvSplashIcon;

  @NonNull
  public final TextView fireTvSplashSlogan;

  @NonNull
  public final ConstraintLayout main;

  private ActivityFireTvSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fireTvSplashIcon, @NonNull TextView fireTvSplashSlogan,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.fireTvSplashIcon = fireTvSplashIcon;
    this.fireTvSplashSlogan = fireTvSplashSlogan;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFireTvSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root itself when asked, so bind receives
   * the layout root; attachToParent set to true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityFireTvSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fire_tv_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFireTvSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Here the root cast comes after the two child lookups, so a missing icon or slogan is
    // reported before a wrong root type.
    missingId: {
      id = R.id.fire_tv_splash_icon;
      AppCompatImageView fireTvSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (fireTvSplashIcon == null) {
        break missingId;
      }

      id = R.id.fire_tv_splash_slogan;
      TextView fireTvSplashSlogan = ViewBindings.findChildViewById(rootView, id);
      if (fireTvSplashSlogan == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityFireTvSplashBinding((ConstraintLayout) rootView, fireTvSplashIcon,
          fireTvSplashSlogan, main);
    }
    // id still holds the id of whichever lookup failed, with the icon checked first and the slogan
    // second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
