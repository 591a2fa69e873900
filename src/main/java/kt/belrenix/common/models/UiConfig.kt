/*
 * Holds a fixed set of user-interface on/off flags as one immutable value. Since it is a data
 * class, callers change a flag by calling copy with that flag, and equality compares every flag.
 */
package kt.belrenix.common.models

/**
 * Every flag defaults to false, so UiConfig() with no arguments turns everything off, and callers
 * name only the flags they want set to true.
 */
data class UiConfig(
    public val shouldEnableAutoPlay: Boolean = false,
    public val showAutoplay: Boolean = false,
    public val showNumPad: Boolean = false,
    public val shouldEnableNumPad: Boolean = false,
    public val show3D: Boolean = false,
    public val shouldEnable3D: Boolean = false,
    public val showCompass: Boolean = false,
    public val showPositionMe: Boolean = false,
    public val showPois: Boolean = false,
    public val shouldEnablePois: Boolean = false,
    public val showItinerariesAsLayers: Boolean = false,
    public val showItineraries: Boolean = false,
    public val shouldEnableItineraries: Boolean = false,
    public val showHeadSet: Boolean = false,
    public val shouldEnableHeadset: Boolean = false,
    public val shouldEnableLevel: Boolean = false,
    public val showChooseLevel: Boolean = false,
    public val showDallaRel: Boolean = false,
    public val shouldEnableVox: Boolean = false,
    public val showVoxProgress: Boolean = false
) {

}
