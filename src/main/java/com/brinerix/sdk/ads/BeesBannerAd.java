/*
 * Banner view that loads ads through a core BannerAdsManager and puts the returned ad view inside
 * itself. Public calls may come from any thread: listener changes, loading and lifecycle actions
 * are posted to the main thread, where the manager and listener are touched. Before any ad
 * arrives, a full-size placeholder view carries the container's background color and alpha, and
 * the frame itself is made transparent. In the layout editor only a gray labeled box is shown.
 */
package com.brinerix.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AnyThread;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinerix.sdk.listener.BeesBannerAdListener;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.AdsUtils;
import org.tellevo.ads.core.internal.AbstractAd;
import org.tellevo.ads.core.listener.AdsListener;
import org.tellevo.ads.core.manager.banner.BannerAdsManager;
import org.tellevo.ads.core.manager.banner.BannerSize;

@SuppressWarnings("unused")
public final class BeesBannerAd extends FrameLayout {

  /**
   * A single adapter lives for the view's whole life and is handed to every manager it creates.
   */
  private final AdsListener adsListener = new BannerAdListenerAdapter(this);

  private String adUnitId;
  private BannerSize adSize;
  /**
   * Stored so that each attached ad view gets the same color the placeholder shows.
   */
  private int backgroundColor;
  /**
   * Created lazily on first load and cleared on destroy, so the next loadAd after destroy builds a
   * new manager.
   */
  private BannerAdsManager adsManager;
  @Nullable
  private View placeholderView;

  @Nullable
  private BeesBannerAdListener listener;

  public BeesBannerAd(@NonNull Context context) {
    this(context, null);
  }

  public BeesBannerAd(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BeesBannerAd(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The editor preview skips the placeholder setup and shows a static label instead.
    if (isInEditMode()) {
      showPlaceholder(context);
    } else {
      initBackgroundView();
    }
  }

  @AnyThread
  public void setListener(@Nullable BeesBannerAdListener listener) {
    TaskManager.getInstance().runMainThread(() -> setListenerField(listener));
  }

  @AnyThread
  public void loadAd() {
    final Context context = getContext();
    // These checks run on the calling thread before anything is posted, so a missing unit id or
    // size throws to the caller.
    AdsUtils.checkNotNull(context, "Context cannot be null.");
    AdsUtils.checkNotEmpty(adUnitId, "AdUnitId cannot be null.");
    AdsUtils.checkNotNull(adSize, "AdSize cannot be null.");

    AdsLog.dTag("BeesBannerAd",
        "Ad(context=%s, adUnitId=%s, adSize=%s) start loading...",
        getContext(),
        adUnitId,
        adSize);

    TaskManager.getInstance().runMainThread(() -> startLoading(context));
  }

  @AnyThread
  public void pause() {
    TaskManager.getInstance().runMainThread(new BannerActionTask(this, BannerActionTask.ACTION_PAUSE));
  }

  @AnyThread
  public void resume() {
    TaskManager.getInstance().runMainThread(new BannerActionTask(this, BannerActionTask.ACTION_RESUME));
  }

  @AnyThread
  public void destroy() {
    TaskManager.getInstance().runMainThread(new BannerActionTask(this, BannerActionTask.ACTION_DESTROY));
  }

  /**
   * Overridden so the color goes to the placeholder and is remembered for ad views, while the
   * frame itself stays transparent.
   */
  @Override
  public void setBackgroundColor(int color) {
    backgroundColor = color;
    if (placeholderView != null) {
      placeholderView.setBackgroundColor(color);
    }
  }

  /**
   * Only the placeholder's alpha changes; the container and any attached ad view keep theirs.
   */
  @Override
  public void setAlpha(float alpha) {
    if (placeholderView != null) {
      placeholderView.setAlpha(alpha);
    }
  }

  public void setAdUnitId(@Nullable String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(@Nullable BannerSize adSize) {
    this.adSize = adSize;
  }

  @Nullable
  public String getAdUnitId() {
    return adUnitId;
  }

  @Nullable
  public BannerSize getBannerSize() {
    return adSize;
  }

  /**
   * Any color background set on the frame, for example from layout XML, is moved onto the
   * placeholder. The frame's own background is then cleared, and that clear goes to the superclass
   * so it is not stored as the banner color.
   */
  private void initBackgroundView() {
    placeholderView = new View(getContext().getApplicationContext());
    placeholderView.setBackgroundColor(Color.TRANSPARENT);
    addView(placeholderView);
    placeholderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    if (getBackground() instanceof ColorDrawable) {
      setBackgroundColor(((ColorDrawable) getBackground()).getColor());
    }
    super.setBackgroundColor(Color.TRANSPARENT);
  }

  private void showPlaceholder(Context context) {
    TextView banner = new TextView(context);
    banner.setBackgroundColor(Color.rgb(220, 220, 220));
    banner.setTextColor(Color.BLACK);
    banner.setText("Bees Ads");
    banner.setGravity(Gravity.CENTER);
    addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /**
   * The unit id and size are read only when the manager is first made, so changing them later
   * affects loads only after a destroy.
   */
  private void startLoading(Context context) {
    if (adsManager == null) {
      adsManager = new BannerAdsManager(context,
          adUnitId,
          adSize,
          view -> attachView(view));

      adsManager.setListener(adsListener);
    }
    adsManager.loadAd();
  }

  private void setListenerField(BeesBannerAdListener listener) {
    AdsLog.dTag("BeesBannerAd", "Ad(adUnitId=%s) setListener=%s", adUnitId, listener);
    this.listener = listener;
  }

  /**
   * Called by the manager with each ad view to display.
   */
  private void attachView(View child) {
    AbstractAd ad = adsManager;
    if (ad != null) {
      AdsLog.dTag("BeesBannerAd",
          "Ad(adUnitId=%s, view=%s) start add banner view to container...",
          ad.getAdUnitId(),
          child);
    }

    // remove all views
    this.removeAllViews();
    // remove parent
    if (child.getParent() != null && child.getParent() instanceof ViewGroup) {
      ((ViewGroup) child.getParent()).removeView(child);
    }
    // create view layout params
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    layoutParams.gravity = Gravity.CENTER;
    child.setBackgroundColor(backgroundColor);
    child.setTag("wgt_ads");
    this.addView(child, 0, layoutParams);
  }

  private void destroyBanner() {
    // The listener is cleared first so no callback reaches it during or after teardown.
    listener = null;
    AbstractAd ad = adsManager;
    if (ad != null) {
      AdsLog.dTag("BeesBannerAd", "Ad(adUnitId=%s) start destroy...", ad.getAdUnitId());
      adsManager.destroy();
      adsManager = null;
    }
  }

  private void pauseBanner() {
    AbstractAd ad = adsManager;
    if (ad != null) {
      AdsLog.dTag("BeesBannerAd", "Ad(adUnitId=%s, action=pause)", ad.getAdUnitId());
      adsManager.pause();
    }
  }

  private void resumeBanner() {
    AbstractAd ad = adsManager;
    if (ad != null) {
      AdsLog.dTag("BeesBannerAd", "Ad(adUnitId=%s, action=resume)", ad.getAdUnitId());
      adsManager.resume();
    }
  }

  /**
   * Static accessors used by BannerActionTask and BannerAdListenerAdapter to reach the private
   * state and actions.
   */
  public static void destroyFor(BeesBannerAd ad) {
    ad.destroyBanner();
  }

  public static void resumeFor(BeesBannerAd ad) {
    ad.resumeBanner();
  }

  public static void pauseFor(BeesBannerAd ad) {
    ad.pauseBanner();
  }

  public static String getAdUnitIdOf(BeesBannerAd ad) {
    return ad.adUnitId;
  }

  @Nullable
  public static BeesBannerAdListener getListenerOf(BeesBannerAd ad) {
    return ad.listener;
  }
}
