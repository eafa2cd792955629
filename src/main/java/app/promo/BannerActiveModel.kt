/*
 * Holds a banner's title and an optional subtitle, both mutable.
 */
package app.promo

data class BannerActiveModel(
    var title: String,
    var subTitle: String? = null
)
