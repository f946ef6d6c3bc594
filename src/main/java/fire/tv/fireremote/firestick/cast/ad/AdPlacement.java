/*
 * Maps each ad placement to seven callbacks: three that report the trigger, impression and click
 * of an interstitial, three that report the same events for a native ad, and a switch that answers
 * whether the interstitial may be shown. Each tracking callback forwards to the
 * AdImpressionReporter singleton and returns Unit, and each switch either reads the RemoteAdConfig
 * singleton when it runs or returns a fixed true. The constructor stores the callbacks in final
 * fields, and the getters hand them out unchanged. getEntries exposes every constant in
 * declaration order. The enum keeps no mutable state and works as a lookup table from placement to
 * reporting and gating behaviour.
 */
package fire.tv.fireremote.firestick.cast.ad;

import app.ads.RemoteAdConfig;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter;

/**
 * Ad placements, each with tracking callbacks for its interstitial and native ads
 * and a switch that tells whether the interstitial may be shown.
 */
public enum AdPlacement {

    /**
     * Interstitial events for this constant go to the Video-named reporter calls, and native
     * events go only to the shared full-native calls. The switch uses
     * fireAndroidInterstitialCastSuccess, the same accessor that CastAudio and CastPhoto read.
     */
    CastVideo(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // This trigger callback is the first constructor argument. It makes one
                    // reporter call and returns Unit.INSTANCE, because Function0<Unit> must return
                    // a value even when there is nothing to produce.
                    AdImpressionReporter.INSTANCE.fireInterstitialVideoTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The impression callback is the second argument. Passing it in the trigger's
                    // slot would still compile, because both have the same Function0<Unit> type.
                    AdImpressionReporter.INSTANCE.fireInterstitialVideoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The click callback fills the third slot, which completes the interstitial
                    // trio before the native callbacks begin.
                    AdImpressionReporter.INSTANCE.fireInterVideoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Native trigger for the six cast constants, CastVideo through
                    // beforeEnterCastPhoto, fires only the shared fireFullNativeTrigger. No
                    // placement-specific call is added here, unlike in the constants from
                    // ConnectedDevice onward.
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // A native impression here reports the same single shared event as every other
                    // cast constant. So the reporter calls alone do not show which of those six
                    // placements produced it.
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // The switch is evaluated each time invoke runs, so it reflects the
                    // RemoteAdConfig value at that moment rather than a value fixed when the enum
                    // class loaded. Boolean.valueOf wraps the result in a Boolean to satisfy
                    // Function0<Boolean>.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidInterstitialCastSuccess());
                }
            }
    ),

    /**
     * Reports its interstitial events through the ClickVideo-named reporter calls instead of
     * CastVideo's. It gates on canShowInsertAdByVideo, a different config accessor from the one
     * CastVideo reads.
     */
    beforeEnterCastVideo(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The trigger goes to fireInterstitialClickVideoTrigger. The impression and
                    // click that follow use the matching ClickVideo names, so the three
                    // interstitial events of this placement are reported as one family.
                    AdImpressionReporter.INSTANCE.fireInterstitialClickVideoTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickVideoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterClickVideoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // These native callbacks are the same as CastVideo's: the same three shared
                    // full-native calls, in the same slots.
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Gates only this placement's interstitial. The native callbacks above have no
                    // switch of their own in this enum.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByVideo());
                }
            }
    ),
    /**
     * Same shape as CastVideo, with Audio-named interstitial calls. Its switch calls the same
     * fireAndroidInterstitialCastSuccess accessor that the video and photo cast constants call.
     */
    CastAudio(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialAudioTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialAudioUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterAudioUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Same accessor as the CastVideo and CastPhoto switches, so one config change
                    // reaches all three switches.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidInterstitialCastSuccess());
                }
            }
    ),
    /**
     * Uses ClickAudio-named interstitial calls and the canShowInsertAdByAudio switch. This mirrors
     * how beforeEnterCastVideo differs from CastVideo.
     */
    beforeEnterCastAudio(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickAudioTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickAudioUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterClickAudioUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Uses an audio-specific accessor, separate from both the video one above and
                    // the shared cast-success accessor.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByAudio());
                }
            }
    ),
    /**
     * Photo counterpart of CastVideo and CastAudio. Only the Photo-named interstitial calls
     * differ, while the native callbacks and the switch accessor are shared with those two.
     */
    CastPhoto(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialPhotoTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialPhotoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterPhotoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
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
    /**
     * Photo counterpart of beforeEnterCastVideo. It uses ClickPhoto-named interstitial calls and
     * the canShowInsertAdByPhoto switch.
     */
    beforeEnterCastPhoto(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickPhotoTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickPhotoUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterClickPhotoUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // This is the last constant whose native trigger reports only the shared
                    // event.
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByPhoto());
                }
            }
    ),
    /**
     * First constant whose native callbacks each make two reporter calls: the shared full-native
     * event, then a ConDevice-specific one. Native reports therefore cover this placement in the
     * shared count and in its own.
     */
    ConnectedDevice(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialConDeviceTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialConDeviceUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialConDeviceUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The shared call runs before the specific one. If fireFullNativeTrigger
                    // throws, the exception leaves invoke and fireFullNativeConDeviceTrigger is
                    // skipped, so swapping these lines changes which report is lost on a failure.
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    AdImpressionReporter.INSTANCE.fireFullNativeConDeviceTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    // The same shared-then-specific order holds for the impression and, below, for
                    // the click.
                    AdImpressionReporter.INSTANCE.fireFullNativeConDeviceUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    AdImpressionReporter.INSTANCE.fireFullNativeConDeviceUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Gates the interstitial with canShowInsertAdByConnect. The connected-device
                    // native callbacks are not affected by this switch.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.canShowInsertAdByConnect());
                }
            }
    ),
    /**
     * Tab reports through Tab-named interstitial calls and pairs each native event with a
     * Tab-specific one. Its switch is a fixed true.
     */
    Tab(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialTabTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialTabUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialTabUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // fireFullNativeTrigger runs before fireFullNativeTabTrigger, the same order
                    // that ConnectedDevice uses.
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    AdImpressionReporter.INSTANCE.fireFullNativeTabTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    AdImpressionReporter.INSTANCE.fireFullNativeTabUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    AdImpressionReporter.INSTANCE.fireFullNativeTabUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Returns true on every call without consulting RemoteAdConfig. Tab,
                    // afterEnterSubscribe, ChannelClick and Remote are the four constants gated
                    // this way, so no config value turns their interstitial off through this
                    // switch.
                    return Boolean.valueOf(true);
                }
            }
    ),
    /**
     * Reports through ClickMirror-named calls for both the interstitial and the native-specific
     * events. Its switch reads fireAndroidInterstitialMirror.
     */
    StartMirror(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickMirrorTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickMirrorUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterClickMirrorUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    // The native-specific trigger uses the ClickMirror name, which matches the
                    // interstitial calls of this constant.
                    AdImpressionReporter.INSTANCE.fireFullNativeClickMirrorTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    AdImpressionReporter.INSTANCE.fireFullNativeClickMirrorUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    AdImpressionReporter.INSTANCE.fireFullNativeClickMirrorUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // A mirror-specific accessor, separate from the cast accessors used by the
                    // constants above.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidInterstitialMirror());
                }
            }
    ),
    /**
     * Both the Prooff and ProOff spellings appear in the AdImpressionReporter calls of this constant. They
     * are used as they stand.
     */
    afterEnterSubscribe(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The interstitial trigger, impression and click here use Trigger, Imp and
                    // Click suffixes, without the User wording of the earlier constants'
                    // impression and click calls.
                    AdImpressionReporter.INSTANCE.fireInterstitialProoffTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialProoffImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialProoffClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    // The shared native trigger runs first, then the constant-specific one, as for
                    // the other two-call constants.
                    AdImpressionReporter.INSTANCE.fireFullNativeProOffTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    AdImpressionReporter.INSTANCE.fireFullNativeProOffImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    AdImpressionReporter.INSTANCE.fireFullNativeProOffClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // A fixed true, like Tab's. RemoteAdConfig is never read for this placement.
                    return Boolean.valueOf(true);
                }
            }
    ),
    /**
     * Native reports pair the shared calls with Channel-named ones. The interstitial click goes to
     * fireInterstitialChannleClick, which is called by that name as it stands.
     */
    ChannelClick(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialChannelTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialChannelImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The click slot is the third argument. The differently spelled reporter
                    // method sits where the interstitial click belongs.
                    AdImpressionReporter.INSTANCE.fireInterstitialChannleClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    AdImpressionReporter.INSTANCE.fireFullNativeChannelTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    AdImpressionReporter.INSTANCE.fireFullNativeChannelImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    AdImpressionReporter.INSTANCE.fireFullNativeChannelClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // A fixed true, so ChannelClick's interstitial is gated only by whatever
                    // checks its callers run.
                    return Boolean.valueOf(true);
                }
            }
    ),
    /**
     * Uses ClickRemote-named calls for the interstitial and for the native-specific events. Its
     * switch is a fixed true.
     */
    Remote(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickRemoteTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialClickRemoteUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterClickRemoteUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The shared event comes first, then fireFullNativeClickRemoteTrigger.
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    AdImpressionReporter.INSTANCE.fireFullNativeClickRemoteTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    AdImpressionReporter.INSTANCE.fireFullNativeClickRemoteUserImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    AdImpressionReporter.INSTANCE.fireFullNativeClickRemoteUserClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // The last of the four fixed-true switches.
                    return Boolean.valueOf(true);
                }
            }
    ),
    /**
     * The final constant. Its interstitial and native-specific calls are Search-named, and the
     * switch reads fireAndroidIntSearchBack.
     */
    SearchBack(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialSearchTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialSearchImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireInterstitialSearchClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeTrigger();
                    // The shared trigger runs first, then fireFullNativeSearchTrigger.
                    AdImpressionReporter.INSTANCE.fireFullNativeSearchTrigger();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeImpression();
                    AdImpressionReporter.INSTANCE.fireFullNativeSearchImp();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdImpressionReporter.INSTANCE.fireFullNativeClick();
                    AdImpressionReporter.INSTANCE.fireFullNativeSearchClick();
                    return Unit.INSTANCE;
                }
            },
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    // Read on each invoke, like every config-backed switch here, so a config
                    // change applies to the next check without reloading the enum.
                    return Boolean.valueOf(RemoteAdConfig.INSTANCE.fireAndroidIntSearchBack());
                }
            }
    );

    /**
     * Built from values() during class initialisation, after all thirteen constants exist, because
     * Java creates enum constants before running the other static initialisers. getEntries returns
     * this one list instead of the fresh array that each values() call clones.
     */
    private static final EnumEntries<AdPlacement> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The seven callback fields are final and set once in the constructor, so a placement's
     * behaviour is fixed for the life of the class. Their declaration order here differs from the
     * constructor's parameter order, and only the parameter order matters to the constants.
     */
    private final Function0<Unit> insertClick;
    private final Function0<Unit> insertImp;
    private final Function0<Unit> insertTrigger;
    private final Function0<Unit> nativeClick;
    private final Function0<Unit> nativeImp;
    private final Function0<Unit> nativeTrigger;
    /**
     * The trailing underscore is needed because switch is a Java keyword. The field is exposed as
     * getSwitch, and because it is a Function0 rather than a boolean, the decision waits until
     * each call.
     */
    private final Function0<Boolean> switch_;
    /**
     * Parameter order is trigger, impression, click for the interstitial, then the same three for
     * the native ad, then the switch. Every constant above passes its callbacks by position in
     * exactly this order. All six tracking parameters share the type Function0<Unit>, so swapping
     * two of them here or in a constant still compiles and silently routes events to the wrong
     * AdImpressionReporter call.
     */
    private AdPlacement(Function0<Unit> insertTrigger, Function0<Unit> insertImp, Function0<Unit> insertClick, Function0<Unit> nativeTrigger, Function0<Unit> nativeImp, Function0<Unit> nativeClick, Function0<Boolean> switch_) {
        // The constructor stores only references. Each constant passes its own new anonymous
        // instances, so no callback object is shared between constants, even where two callbacks
        // do the same thing.
        this.insertTrigger = insertTrigger;
        this.insertImp = insertImp;
        this.insertClick = insertClick;
        this.nativeTrigger = nativeTrigger;
        this.nativeImp = nativeImp;
        this.nativeClick = nativeClick;
        this.switch_ = switch_;
    }

    /**
     * Returns the stored callback itself. Nothing is reported until the caller runs invoke() on
     * the result.
     */
    public final Function0<Unit> getInsertClick() {
        return this.insertClick;
    }

    public final Function0<Unit> getInsertImp() {
        return this.insertImp;
    }

    /**
     * The trigger, impression and click getters are independent. Nothing here enforces that a
     * trigger is reported before an impression or a click, so that order rests with the callers.
     */
    public final Function0<Unit> getInsertTrigger() {
        return this.insertTrigger;
    }

    /**
     * The native getters return callbacks that make two reporter calls per invoke for
     * ConnectedDevice through SearchBack, and one call for the six cast constants.
     */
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
     * Returns the function, not its value, so callers must invoke it and unbox the Boolean. The
     * fixed-true constants yield Boolean.TRUE, because Boolean.valueOf(true) returns that cached
     * instance.
     */
    public final Function0<Boolean> getSwitch() {
        return this.switch_;
    }

    /**
     * Returns the shared list built at class load, holding all thirteen constants in declaration
     * order, from CastVideo first to SearchBack last.
     */
    public static EnumEntries<AdPlacement> getEntries() {
        return $ENTRIES;
    }
}
