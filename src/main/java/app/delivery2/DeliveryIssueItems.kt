/*
 * Serves the UI item lists shown for each delivery issue, read from bundled JSON and cached in a
 * singleton. getIssueItems maps an issue code to one of six private cached properties, using a
 * before/after pick-up flag for the can't-find-address code. Each property getter builds its list
 * on demand: a ToolbarItem with that issue's drawables and colors goes first, then the items Gson
 * parses from a raw resource. Any exception during loading resets the cache to null and returns
 * null, so the next call retries. The caches are shared by every caller of this object, and
 * callers receive the cached list itself.
 */
package app.delivery2

import app.delivery.recipient.IssueType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import androidx.compose.ui.graphics.Color as Brush
import theme.AppColors
import java.io.InputStreamReader

/**
 * As an object it exists once per process, so a list loaded once stays cached for every later
 * caller.
 */
object DeliveryIssueItems {

    /**
     * Common parent of every item type, letting toolbar, text, toggle and list items share one
     * List<BaseItem>.
     */
    abstract class BaseItem {
        /**
         * Optional styled text any item can carry; it starts null and no constructor here sets it.
         */
        var styledText: StyledText? = null
    }


    data class TextItem(val text: String) : BaseItem()
    /**
     * Not a data class, so two instances with the same text and style are unequal, and ListItem
     * equality therefore depends on instance identity.
     */
    class StyledText constructor(val text: String, val style: TextStyle)

    enum class TextStyle {
        UNDERLINE,
        BOLD,
        ITALIC
    }

    /**
     * Header item placed first in every list: backgroundId and imageId receive drawable resources,
     * backgroundColor is a Compose Color imported under the alias Brush, and statusBarColor is a
     * color resource id.
     */
    data class ToolbarItem(
        var backgroundId: Int,
        var imageId: Int,
        var backgroundColor: Brush,
        var statusBarColor: Int,
        var isLightTheme: Boolean = true,
    ) : BaseItem()

    data class ToggleItem(val label: String,val isEnabled: Boolean) : BaseItem()

    data class ListItem(val items: List<StyledText>) : BaseItem()

    data class ListWithTextItem(val title : String, val subtitle : String, val items: List<StyledText> ) : BaseItem()


    /**
     * Each label is exact display text; DeliveryIssueUiState.isContactMatch compares text against
     * the RECIPIENT and SENDER labels ignoring case, so renaming them changes what matches.
     */
    enum class ContactType(val label: String) {
        RECIPIENT("Recipient"),
        SENDER("Sender"),
        LOG_A_RETURN("Log a return"),
        LIVE_CHAT("Live chat"),
        CALL("Call"),
        CONTACT_US("Contact us") ,
        CONTACT_SHERPA("Contact Sherpa")
    }
    /**
     * Before-pick-up can't-find-address list; the custom getter fills the backing field lazily on
     * read.
     */
    private var cfaBeforePickUpItems: ArrayList<BaseItem>? = null
        get() {
            // A successful build always holds at least the toolbar item, so in practice this
            // branch runs on the first read and again only after a failed load reset the field to
            // null.
            if (field == null || (field != null && field!!.isEmpty())) {
                // The toolbar is added before parsing, so it sits at index 0; a JSON model with
                // three items yields four entries.
                field = arrayListOf()
                // Constructing list with toolbar item
                val toolbarItem = ToolbarItem(
                    R.drawable.ic_cfa_intersect,
                    R.drawable.ic_cfa_large,
                    AppColors.cfaColor(),
                    R.color.delivery_green
                )
                (field as ArrayList<BaseItem>).add(toolbarItem)

                // Any failure here, from a missing context, a missing resource or malformed JSON,
                // makes the getter return null instead of throwing.
                try {
                    val type = object : TypeToken<CFABeforePickUpModel?>() {}.type
                    // If no application context is available, `is` becomes null and constructing
                    // the InputStreamReader throws, which lands in the catch.
                    val applicationContext = SherpaApplication.getAppContext()?.applicationContext
                    val res = applicationContext?.resources
                    val `is` = res?.openRawResource(R.raw.cfacontent)
                    val reader = InputStreamReader(`is`)
                    val jsonReader = JsonReader(reader)
                    // Declaring model as non-null makes Kotlin check Gson's result, so an empty
                    // resource that parses to null also throws and is caught.
                    val model: CFABeforePickUpModel = Gson().fromJson(jsonReader, type)
                    field?.addAll(model.items)
                } catch (e: Exception) {
                    // Dropping the half-built list that holds only the toolbar means the next read
                    // repeats the whole load.
                    field = null
                }
            }
            return field
        }

    private var cfaAfterPickUpItems: ArrayList<BaseItem>? = null
        get() {
            if (field == null || (field != null && field!!.isEmpty())) {
                field = arrayListOf()
                // Constructing list with toolbar item
                val toolbarItem = ToolbarItem(
                    R.drawable.ic_cfa_intersect,
                    R.drawable.ic_cfa_large,
                    AppColors.cfaColor(),
                    R.color.delivery_green
                )
                (field as ArrayList<BaseItem>).add(toolbarItem)
                try {
                    val type = object : TypeToken<CFAAfterPickUpModel?>() {}.type
                    val applicationContext = SherpaApplication.getAppContext()?.applicationContext
                    val res = applicationContext?.resources
                    // Reads the same cfacontent resource as the before-pick-up list but maps it to
                    // CFAAfterPickUpModel, so both lists come from one JSON file read through
                    // different model types.
                    val `is` = res?.openRawResource(R.raw.cfacontent)
                    val reader = InputStreamReader(`is`)
                    val jsonReader = JsonReader(reader)
                    val model: CFAAfterPickUpModel = Gson().fromJson(jsonReader, type)
                    field?.addAll(model.items)
                } catch (e: Exception) {
                    field = null
                }
            }
            return field
        }


    /**
     * Wrong-item-count list; its toolbar passes isLightTheme as false.
     */
    private var wicItems: ArrayList<BaseItem>? = null
        get() {
            if (field == null || (field != null && field!!.isEmpty())) {
                field = arrayListOf()
                // Constructing list with toolbar item
                val toolbarItem = ToolbarItem(
                    R.drawable.ic_wic_intersect,
                    R.drawable.ic_wic_large,
                    AppColors.wicColor(),
                    R.color.delivery_red,
                    false
                )
                (field as ArrayList<BaseItem>).add(toolbarItem)


                try {
                    val type = object : TypeToken<WICModel?>() {}.type
                    val applicationContext = SherpaApplication.getAppContext()?.applicationContext
                    val res = applicationContext?.resources
                    val `is` = res?.openRawResource(R.raw.wic)
                    val reader = InputStreamReader(`is`)
                    val jsonReader = JsonReader(reader)
                    val model: WICModel = Gson().fromJson(jsonReader, type)
                    field?.addAll(model.items)
                } catch (e: Exception) {
                    field = null
                }
            }
            return field
        }


    /**
     * Lost-or-damaged list from the ild resource, keeping the default light toolbar theme.
     */
    private var ildItems: ArrayList<BaseItem>? = null
        get() {
            if (field == null || (field != null && field!!.isEmpty())) {
                field = arrayListOf()
                // Constructing list with toolbar item
                val toolbarItem = ToolbarItem(
                    R.drawable.ic_ild_intersect,
                    R.drawable.ic_ild_large,
                    AppColors.ildColor(),
                    R.color.delivery_issues_yellow_color
                )
                (field as ArrayList<BaseItem>).add(toolbarItem)


                try {
                    val type = object : TypeToken<ILDModel?>() {}.type
                    val applicationContext = SherpaApplication.getAppContext()?.applicationContext
                    val res = applicationContext?.resources
                    val `is` = res?.openRawResource(R.raw.ild)
                    val reader = InputStreamReader(`is`)
                    val jsonReader = JsonReader(reader)
                    val model: ILDModel = Gson().fromJson(jsonReader, type)
                    field?.addAll(model.items)
                } catch (e: Exception) {
                    field = null
                }
            }
            return field
        }

    /**
     * Rude-or-aggressive-behaviour list; like the wrong-item-count list it sets isLightTheme to
     * false.
     */
    private var radItems: ArrayList<BaseItem>? = null
        get() {
            if (field == null || (field != null && field!!.isEmpty())) {
                field = arrayListOf()
                // Constructing list with toolbar item
                val toolbarItem = ToolbarItem(
                    R.drawable.ic_rad_intersect,
                    R.drawable.ic_rad_large,
                    AppColors.radColor(),
                    R.color.delivery_issues_black_color,
                    false
                )
                (field as ArrayList<BaseItem>).add(toolbarItem)


                try {
                    val type = object : TypeToken<RADModel?>() {}.type
                    val applicationContext = SherpaApplication.getAppContext()?.applicationContext
                    val res = applicationContext?.resources
                    val `is` = res?.openRawResource(R.raw.rad)
                    val reader = InputStreamReader(`is`)
                    val jsonReader = JsonReader(reader)
                    val model: RADModel = Gson().fromJson(jsonReader, type)
                    field?.addAll(model.items)
                } catch (e: Exception) {
                    field = null
                }
            }
            return field
        }

    /**
     * Vehicle-issues list from the vi resource, keeping the default light toolbar theme.
     */
    private var viItems: ArrayList<BaseItem>? = null
        get() {
            if (field == null || (field != null && field!!.isEmpty())) {
                field = arrayListOf()
                // Constructing list with toolbar item
                val toolbarItem = ToolbarItem(
                    R.drawable.ic_vi_intersect,
                    R.drawable.ic_vi_large,
                    AppColors.viColor(),
                    R.color.delivery_issues_gray_color
                )
                (field as ArrayList<BaseItem>).add(toolbarItem)


                try {
                    val type = object : TypeToken<VIModel?>() {}.type
                    val applicationContext = SherpaApplication.getAppContext()?.applicationContext
                    val res = applicationContext?.resources
                    val `is` = res?.openRawResource(R.raw.vi)
                    val reader = InputStreamReader(`is`)
                    val jsonReader = JsonReader(reader)
                    val model: VIModel = Gson().fromJson(jsonReader, type)
                    field?.addAll(model.items)
                } catch (e: Exception) {
                    field = null
                }
            }
            return field
        }

    /**
     * Gets the issue items
     *
     * @param issueCode the issue index. See [IssueType] for more info
     * @param shouldWaitForDelivery when true and the issue is [IssueType.CANT_FIND_ADDRESS],
     * the before-pickup items are returned instead of the after-pickup ones
     * @return the corresponding set of items for a given [IssueType], or null for any other code.
     */

    fun getIssueItems(
        issueCode: Int,
        shouldWaitForDelivery: Boolean?
    ): List<BaseItem>? {

        // A null shouldWaitForDelivery counts as false, so the can't-find-address code with null
        // or false gets the after-pick-up list.
        return if (issueCode == IssueType.CANT_FIND_ADDRESS.code) {
            if (shouldWaitForDelivery == true) {
                cfaBeforePickUpItems
            } else {
                cfaAfterPickUpItems
            }
        } else if (issueCode == IssueType.WRONG_ITEM_COUNT.code) {
            wicItems
        } else if (issueCode == IssueType.ITEMS_LOST_OR_DAMAGED.code) {
            ildItems
        } else if (issueCode == IssueType.RUDE_OR_AGGRESSIVE_BEHAVIOURS.code) {
            radItems
        } else if (issueCode == IssueType.VEHICLE_ISSUES.code) {
            // A known code also yields null when its list failed to load.
            viItems
        }  else null
    }
}
