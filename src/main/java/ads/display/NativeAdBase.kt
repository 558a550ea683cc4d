/*
 * Adapts a family of native layouts to AdBinder. Subclasses give view ids for each layout type,
 * and the binder properties read them for the type fixed at construction. This lets one subclass
 * serve all three sizes.
 */
package ads.display

import ads.api.AdBinder

/** A native layout family (small banner, large banner, large) given by its view ids per type. */
abstract class NativeAdBase(val type: NativeAdBase.AdType) : AdBinder {
    enum class AdType {
        NATIVE_BANNER,
        NATIVE_BANNER_LARGE,
        NATIVE_LARGE,
    }

    abstract override fun getBodyViewId(): Int?
    abstract fun getOptionsViewId(): Int?
    abstract fun getIconViewId(): Int
    abstract fun getHeadlineViewId(): Int
    abstract fun getContainerId(type: AdType): Int
    abstract fun getBigImageId(type: AdType): Int?
    abstract fun getHeightDp(type: AdType): Int
    abstract fun getLayoutResId(type: AdType): Int

    override val height get() = getHeightDp(type)
    /**
     * Layouts in this family have no close icon at the top.
     */
    override val exitTopIconId: Int? get() = null
    override val adOptionsId get() = getOptionsViewId()
    override val mediaContainerId get() = getBigImageId(type)
    override val adContainerId get() = getContainerId(type)
    override val adImageId get() = getIconViewId()
    override val adTitleId get() = getHeadlineViewId()
    override val adDescriptionId get() = getBodyViewId()
    /**
     * AdBinder compares by layout id and height, so two instances of different types are different
     * binders unless their layout and height are the same.
     */
    override val nativeAdLayoutId get() = getLayoutResId(type)
}
