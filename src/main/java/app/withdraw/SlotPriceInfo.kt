package app.withdraw

/** What the slot price dialog shows: the slot's fee, its business, the fee's description and the FAQ link. */
data class SlotPriceInfo(
    val price: String?,
    val businessName: String?,
    val description: String?,
    val faqUrl: String?
)
