/*
 * Adapts the core SDK's initialization callbacks to the Bees public listener. Each callback is
 * forwarded only when a listener was supplied, so passing null to BeesSdk.initialize silently
 * drops both outcomes.
 */
package com.brinerix.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinerix.sdk.listener.OnSdkInitializationListener;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.core.listener.OnInitializationListener;

public final class SdkInitListenerAdapter implements OnInitializationListener {

  /**
   * Held with the listener; neither callback here reads it.
   */
  @NonNull
  final BeesSdk sdk;

  @Nullable
  final OnSdkInitializationListener listener;

  public SdkInitListenerAdapter(@NonNull BeesSdk sdk,
      @Nullable OnSdkInitializationListener listener) {
    this.sdk = sdk;
    this.listener = listener;
  }

  @Override
  public void onInitializeFailed(AdsError error) {
    if (listener != null) {
      listener.onInitializeFailed(error);
    }
  }

  @Override
  public void onInitializeSuccess() {
    if (listener != null) {
      listener.onInitializeSuccess();
    }
  }
}
