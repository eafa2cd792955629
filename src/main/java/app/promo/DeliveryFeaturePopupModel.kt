/*
 * Holds popup content for a delivery feature. Hint and footnote are declared in the body, so
 * equals, hashCode and copy leave them out.
 */
package app.promo

data class DeliveryFeaturePopupModel(
    val drawableId: Int,
    val title: String?,
    val subTitle: String?,
    val learnMoreLink: String? = null,
    val highLightText: String? = null,
) {
    var hint: String? = null
    var footnote: String? = null
}
