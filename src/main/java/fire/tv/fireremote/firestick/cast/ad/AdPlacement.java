package fire.tv.fireremote.firestick.cast.ad;

import app.ads.RemoteAdConfig;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import ld.fire.tv.fireremote.firestick.cast.utils.ApmTracker;

/**
 * Ad placements, each with tracking callbacks for its interstitial and native ads
 * and a switch that tells whether the interstitial may be shown.
 */
public enum AdPlacement {

    /**
     * CastVideo, CastAudio and CastPhoto all gate their interstitial on
     * fireAndroidInterstitialCastSuccess. Changing that one flag affects all three together.
     */
    CastVideo(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialVideoTrigger();
                    // Function0 is Kotlin's no-argument function type, and a Java implementation
                    // must still return a value. Unit.INSTANCE is the single Unit value.
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialVideoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterVideoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // In the six cast placements, the native callbacks fire only the shared
                    // full-native events. Their native trigger, impression and click counts are
                    // therefore not split by placement.
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Boolean.valueOf boxes the primitive result because Function0<Boolean> must
                    // return an object. The config is queried on every invoke.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidInterstitialCastSuccess());
                }
            }
    ),

    /**
     * The beforeEnter placements have their own interstitial trigger, impression and click events,
     * the Click variants. They also read their own config flag, so they can be switched apart from
     * the matching Cast placement.
     */
    beforeEnterCastVideo(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickVideoTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickVideoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterClickVideoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByVideo());
                }
            }
    ),
    CastAudio(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialAudioTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialAudioUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterAudioUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidInterstitialCastSuccess());
                }
            }
    ),
    beforeEnterCastAudio(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickAudioTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickAudioUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterClickAudioUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByAudio());
                }
            }
    ),
    CastPhoto(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialPhotoTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialPhotoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterPhotoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidInterstitialCastSuccess());
                }
            }
    ),
    beforeEnterCastPhoto(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickPhotoTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickPhotoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterClickPhotoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByAudio());
                }
            }
    ),
    /**
     * ConnectedDevice gates its interstitial on canShowInsertAdByConnect. It is the first constant
     * whose native callbacks add a placement-specific event.
     */
    ConnectedDevice(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialConDeviceTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialConDeviceUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialConDeviceUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The shared full-native event fires first, then the one for this placement.
                    // The shared totals keep counting this placement while the second event
                    // separates it out. If the first call throws, the second is skipped. Every
                    // later constant follows the same order.
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    ApmTracker.INSTANCE.fireFullNativeConDeviceTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    ApmTracker.INSTANCE.fireFullNativeConDeviceUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    ApmTracker.INSTANCE.fireFullNativeConDeviceUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByConnect());
                }
            }
    ),
    /**
     * Tab uses interstitial events named for its own placement, not the Click variants.
     */
    Tab(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialTabTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialTabUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialTabUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    ApmTracker.INSTANCE.fireFullNativeTabTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    ApmTracker.INSTANCE.fireFullNativeTabUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    ApmTracker.INSTANCE.fireFullNativeTabUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Tab never consults RemoteAdConfig, so its interstitial switch is always
                    // true. The same holds for afterEnterSubscribe, ChannelClick and Remote.
                    // Boolean.valueOf(true) returns the cached Boolean.TRUE, so no object is
                    // created per call.
                    return Boolean.valueOf(true);
                }
            }
    ),
    /**
     * StartMirror reads fireAndroidInterstitialMirror, which is separate from the flag shared by
     * the cast placements. Turning mirroring ads off leaves casting untouched.
     */
    StartMirror(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickMirrorTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickMirrorUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterClickMirrorUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    ApmTracker.INSTANCE.fireFullNativeClickMirrorTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    ApmTracker.INSTANCE.fireFullNativeClickMirrorUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    ApmTracker.INSTANCE.fireFullNativeClickMirrorUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidInterstitialMirror());
                }
            }
    ),
    /**
     * Both the Prooff and ProOff spellings appear in the ApmTracker calls of this constant. They
     * are used as they stand.
     */
    afterEnterSubscribe(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialProoffTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialProoffImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialProoffClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    ApmTracker.INSTANCE.fireFullNativeProOffTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    ApmTracker.INSTANCE.fireFullNativeProOffImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    ApmTracker.INSTANCE.fireFullNativeProOffClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(true);
                }
            }
    ),
    ChannelClick(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialChannelTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialChannelImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialChannleClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    ApmTracker.INSTANCE.fireFullNativeChannelTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    ApmTracker.INSTANCE.fireFullNativeChannelImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    ApmTracker.INSTANCE.fireFullNativeChannelClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(true);
                }
            }
    ),
    /**
     * Remote uses the Click-variant interstitial events like StartMirror and the beforeEnter
     * placements. Unlike those, its switch is always true.
     */
    Remote(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickRemoteTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialClickRemoteUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterClickRemoteUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    ApmTracker.INSTANCE.fireFullNativeClickRemoteTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    ApmTracker.INSTANCE.fireFullNativeClickRemoteUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    ApmTracker.INSTANCE.fireFullNativeClickRemoteUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(true);
                }
            }
    ),
    /**
     * SearchBack has its own flag, fireAndroidIntSearchBack, so it can be switched off alone.
     */
    SearchBack(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialSearchTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialSearchImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireInterstitialSearchClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeTrigger();
                    ApmTracker.INSTANCE.fireFullNativeSearchTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeImpression();
                    ApmTracker.INSTANCE.fireFullNativeSearchImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ApmTracker.INSTANCE.fireFullNativeClick();
                    ApmTracker.INSTANCE.fireFullNativeSearchClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidIntSearchBack());
                }
            }
    );

    /**
     * Built once during class initialization from values(), so it lists the constants in
     * declaration order. Inserting or moving a constant changes both this order and every ordinal.
     */
    private static final EnumEntries<AdPlacement> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fields are declared click, imp, trigger, the reverse of the constructor's order. The
     * constructor, not this listing, decides which argument lands in which field.
     */
    private final Function0<Unit> insertClick;
    private final Function0<Unit> insertImp;
    private final Function0<Unit> insertTrigger;
    private final Function0<Unit> nativeClick;
    private final Function0<Unit> nativeImp;
    private final Function0<Unit> nativeTrigger;
    /**
     * Holds a supplier rather than a boolean. The value is read when the supplier is invoked, not
     * once when the enum is loaded, so a RemoteAdConfig value that changes later is seen by the
     * next caller.
     */
    private final Function0<Boolean> switch_;
    /**
     * Parameter order is trigger, impression, click for the interstitial, then the same three for
     * the native ad, then the switch. Every constant above passes its callbacks by position in
     * exactly this order. All six tracking parameters share the type Function0<Unit>, so swapping
     * two of them here or in a constant still compiles and silently routes events to the wrong
     * ApmTracker call.
     */
    private AdPlacement(Function0<Unit> insertTrigger, Function0<Unit> insertImp, Function0<Unit> insertClick, Function0<Unit> nativeTrigger, Function0<Unit> nativeImp, Function0<Unit> nativeClick, Function0<Boolean> switch_) {
        this.insertTrigger = insertTrigger;
        this.insertImp = insertImp;
        this.insertClick = insertClick;
        this.nativeTrigger = nativeTrigger;
        this.nativeImp = nativeImp;
        this.nativeClick = nativeClick;
        this.switch_ = switch_;
    }

    /**
     * Each getter returns the single callback instance held by this constant, so every caller of a
     * placement shares it.
     */
    public final Function0<Unit> getInsertClick() {
        return this.insertClick;
    }

    public final Function0<Unit> getInsertImp() {
        return this.insertImp;
    }

    public final Function0<Unit> getInsertTrigger() {
        return this.insertTrigger;
    }

    public final Function0<Unit> getNativeClick() {
        return this.nativeClick;
    }

    public final Function0<Unit> getNativeImp() {
        return this.nativeImp;
    }

    public final Function0<Unit> getNativeTrigger() {
        return this.nativeTrigger;
    }

    /**
     * Returns the supplier itself, and callers must invoke it to get the flag. For constants
     * backed by RemoteAdConfig, two invocations can give different answers.
     */
    public final Function0<Boolean> getSwitch() {
        return this.switch_;
    }

    /**
     * Returns the same list on every call rather than building a new one; its order matches
     * values().
     */
    public static EnumEntries<AdPlacement> getEntries() {
        return $ENTRIES;
    }
}
