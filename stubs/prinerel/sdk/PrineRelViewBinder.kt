/*
 * Stand-in for the PrineRel ad mediation SDK's native-ad binder (not served anywhere): which layout
 * a native ad is drawn into and which view of it takes which part of the ad. As the stand-in never
 * fills, nothing is ever drawn with it.
 */
package prinerel.sdk

class PrineRelViewBinder private constructor(private val builder: Builder) {

    class Builder(internal val layoutId: Int) {
        internal var iconImageId = 0
        internal var titleId = 0
        internal var callToActionId = 0
        internal var textId = 0
        internal var attributionId = 0
        internal var mainImageId = 0
        internal var backImageId = 0
        internal var privacyIconId = 0
        internal var roundedMode = false

        fun iconImageId(id: Int) = apply { iconImageId = id }
        fun titleId(id: Int) = apply { titleId = id }
        fun callToActionId(id: Int) = apply { callToActionId = id }
        fun textId(id: Int) = apply { textId = id }
        fun attributionId(id: Int) = apply { attributionId = id }
        fun mainImageId(id: Int) = apply { mainImageId = id }
        fun backImageId(id: Int) = apply { backImageId = id }
        fun privacyIconId(id: Int) = apply { privacyIconId = id }
        fun isRoundedMode(rounded: Boolean) = apply { roundedMode = rounded }

        fun build() = PrineRelViewBinder(this)
    }
}
