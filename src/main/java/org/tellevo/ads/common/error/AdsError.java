/*
 * Defines the error value the ads code reports: an integer code paired with a readable message.
 * Callers get instances from the static factories, each of which fixes one code and one message
 * text, while the public constructor accepts any pair. Instances are immutable and compare by both
 * fields, so two errors from the same factory with the same arguments are equal and hash alike.
 */
package org.tellevo.ads.common.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Objects;

public class AdsError {

	/**
	 * These are the codes callers can compare against getErrorCode(); several factories below use
	 * literal codes (101, 105, 108, 116, 117, 118) that have no constant here.
	 */
	public static final int ERROR_CODE_INTERNAL_ERROR = 100;
	public static final int ERROR_CODE_NO_GS_DEPENDENCY = 102;
	public static final int ERROR_CODE_APP_ID_INVALID = 103;
	public static final int ERROR_CODE_SDK_INITIALIZE_FAIL = 104;
	public static final int ERROR_CODE_AD_UNIT_ID_ERROR = 106;
	public static final int ERROR_CODE_AD_CONTAINER_VIEW_IS_NULL = 107;
	public static final int ERROR_CODE_AD_TAG_URL_ERROR = 109;
	public static final int ERROR_CODE_CONTEXT_ERROR = 110;
	public static final int ERROR_CODE_ACTIVITY_ERROR = 111;
	public static final int ERROR_CODE_NOT_READY = 112;
	public static final int ERROR_CODE_NOT_READY_FOR_DISPLAY = 113;
	public static final int ERROR_CODE_EXPIRED = 114;
	public static final int ERROR_CODE_NOT_FILLED = 115;

	/**
	 * Both fields are set once in the constructor and nothing checks the message, but equals and
	 * hashCode go through Objects, so a null message does not throw there.
	 */
	private final int code;
	private final String message;

	public AdsError(int code, String message){
		this.code = code;
		this.message = message;
	}

	@NonNull
	public static AdsError createNoAdsError() {
		return new AdsError(ERROR_CODE_NO_GS_DEPENDENCY, "Unable to find Google Ads Dependency. Please add \"com.google.android.gms:play-services-ads:x:x:x\" dependency into build.gradle.");
	}

	/**
	 * Picks the text by whether a manifest key was given: a null or empty appIdKey gives only the
	 * getInstance(context, "appId").initialize(listener) hint, otherwise the text also names the
	 * meta-data entry, so key "k" yields android:name="k"; sdkClassName is spliced into both texts
	 * as given.
	 */
	@NonNull
	public static AdsError createNoAppIdError(@Nullable String appIdKey, @NonNull String sdkClassName) {
		final String errMsg = TextUtils.isEmpty(appIdKey) ?
				"Unable to find SDK App Id. Please Call " + sdkClassName + ".getInstance(context, \"appId\").initialize(listener)."
				: "Unable to find SDK App Id. Please add meta-data android:name=\"" + appIdKey + "\" android:value=\"YOUR_SDK_APP_ID_HERE\" into AndroidManifest.xml. Or Please Call " + sdkClassName + ".getInstance(context, \"appId\").initialize().";
		return new AdsError(101, errMsg);
	}

	@NonNull
	public static AdsError createAppIdInvalidError() {
		return new AdsError(AdsError.ERROR_CODE_APP_ID_INVALID, "SDK App Id Invalid Configuration");
	}

	/**
	 * Appends the reason after a fixed prefix, so "timeout" gives "SDK Initialize Failed:
	 * timeout"; the overload below keeps the same code with the bare prefix.
	 */
	@NonNull
	public static AdsError createSdkInitializeFailError(@NonNull String reason) {
		return new AdsError(AdsError.ERROR_CODE_SDK_INITIALIZE_FAIL, "SDK Initialize Failed: " + reason);
	}

	@NonNull
	public static AdsError createSdkInitializeFailError() {
		return new AdsError(AdsError.ERROR_CODE_SDK_INITIALIZE_FAIL, "SDK Initialize Failed");
	}

	@NonNull
	public static AdsError createAdUnitIdError() {
		return new AdsError(AdsError.ERROR_CODE_AD_UNIT_ID_ERROR, "Ad Unit Id Has Error");
	}

	@NonNull
	public static AdsError createAdContainerViewError() {
		return new AdsError(AdsError.ERROR_CODE_AD_CONTAINER_VIEW_IS_NULL, "Ad Container View Is Null");
	}

	@NonNull
	public static AdsError createMediaPlayerError() {
		return new AdsError(108, "Media Player Error");
	}

	@NonNull
	public static AdsError createAdTagUrlError() {
		return new AdsError(AdsError.ERROR_CODE_AD_TAG_URL_ERROR, "Ad Tag Url Is Empty");
	}

	@NonNull
	public static AdsError createContextError(){
		return new AdsError(AdsError.ERROR_CODE_CONTEXT_ERROR, "Context Error");
	}

	@NonNull
	public static AdsError createGoogleAdError(String errorMessage) {
		return new AdsError(110, errorMessage);
	}

	@NonNull
	public static AdsError createActivityError(){
		return new AdsError(AdsError.ERROR_CODE_ACTIVITY_ERROR, "Activity Error");
	}

	@NonNull
	public static AdsError createSdkNotInitializeError() {
		return new AdsError(105, "SDK Initialization Not Completed. Please complete initialization first");
	}

	@NonNull
	public static AdsError createInternalError() {
		return new AdsError(ERROR_CODE_INTERNAL_ERROR, "Internal Error");
	}

	@NonNull
	public static AdsError createAdNotReadyError() {
		return new AdsError(ERROR_CODE_NOT_READY, "Ad Not Ready");
	}

	@NonNull
	public static AdsError createAdNotReadyDisplayError() {
		return new AdsError(ERROR_CODE_NOT_READY_FOR_DISPLAY, "Ad Not Ready For Display");
	}

	@NonNull
	public static AdsError createAdExpiredError() {
		return new AdsError(ERROR_CODE_EXPIRED, "Ad Expired");
	}

	@NonNull
	public static AdsError createAdNotFillError() {
		return new AdsError(ERROR_CODE_NOT_FILLED, "Ad Not Fill");
	}

	@NonNull
	public static AdsError createNativeAdViewError() {
		return new AdsError(116, "Create Ad View Error");
	}

	@NonNull
	public static AdsError createAdRenderError() {
		return new AdsError(117, "Ad Render Error");
	}

	@NonNull
	public static AdsError createAdLoadTimeoutError() {
		return new AdsError(118, "Ad Load Timeout");
	}

	public int getErrorCode() {
		return code;
	}

	public String getErrorMessage() {
		return message;
	}

	/**
	 * Both code and message must match, so the two createSdkInitializeFailError overloads give
	 * unequal errors despite sharing a code.
	 */
	@Override
	public boolean equals(Object other){
		if (this == other) {
			return true;
		}
		if((other instanceof AdsError)){
			AdsError error = (AdsError) other;
			return code == error.code
					&& Objects.equals(message, error.message);
		}
		return false;
	}

	/**
	 * Hashes the same two fields that equals compares, so equal errors always get equal hash
	 * codes.
	 */
	@Override
	public int hashCode(){
		return Objects.hash(code, message);
	}

	/**
	 * Locale.ENGLISH keeps the code's digits in ASCII whatever the device locale, so
	 * createAdNotReadyError() prints as Error{code:112, message:Ad Not Ready}.
	 */
	@NonNull
	@Override
	public String toString() {
		return String.format(Locale.ENGLISH, "Error{code:%d, message:%s}", code, message);
	}
}
