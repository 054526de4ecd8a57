/*
 * Presents a car park's practical information through data-binding observables. It takes
 * preliminary data at construction and, on ON_CREATE, either binds a supplied AssetWithDetails or
 * loads one through AssetDetailsLoader. Each successful load passes through bindDetails, which
 * fills every field, records `current` and tells the navigator. A failed load shows an error with
 * a retry that calls fetchData again, and shows the preliminary items if nothing is displayed yet.
 * User actions are forwarded to an optional Navigator and are dropped while it is null.
 */
package com.bravabex.ui.asset

import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.asset.AssetDetailsLoader
import asset.createBadge
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.asset.Amenity
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.live.R
import dramerex.DrameRexBasic
import dramerex.DrameRexHighlight
import dramerex.DrameRexWithImage
import ui.carpark.CarParkItem
import ui.carpark.access.AssetDetailsItem
import ui.carpark.access.OpeningHours247Item
import ui.carpark.access.OpeningHoursScheduleItem
import ui.carpark.access.descriptionRes
import ui.carpark.access.iconRes
import ui.carpark.access.titleRes
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import com.bravabex.ui.util.databinding.DiffItem
import errors.map
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class AssetPracticalInformationViewModel(
    private val assetId: Long,
    initialAccessModes: List<AccessControl>,
    initialHeightInfo: Double?,
    openingHours: List<OpeningHours>,
    private val resources: ResourceProvider,
    private val getAssetForCarPark: AssetDetailsLoader,
    private val initial: AssetWithDetails? = null,
    private val isFunnelInitiator: Boolean = false
) : BaseViewModel(), LifecycleObserver {


    /**
     * These are callbacks to the hosting screen. Every call goes through the nullable `navigator`
     * property.
     */
    interface Navigator {
        fun openDirections(carPark: AssetWithDetails)
        fun showTariffGrid(carPark: AssetWithDetails)
        fun showOpeningHours(openingHours: List<OpeningHours>, carParkName: String)
        fun openAccess(title: String?, message: String?, code: String?)
        fun showDetails(details: AssetWithDetails)
        fun openVehicleFlow(carPark: AssetWithDetails, vehicleType: AssociatedVehicleType)
    }

    val header = ObservableField<DrameRexHighlight>()
    val amenities = ObservableField<DrameRexBasic>()

    var navigator: Navigator? = null

    /**
     * Built at construction from the constructor's preliminary data. These items are read only in
     * onFailure, as a fallback display.
     */
    private val initialItems = buildInitialItems(initialHeightInfo, openingHours)
    /**
     * A field, so the constructor's access modes survive for onFailure. bindDetails uses a local
     * of the same name instead.
     */
    private val accessItem = buildAccessItem(initialAccessModes)

    /**
     * Starts empty so that onFailure can tell whether anything has been displayed yet.
     */
    val detailItems = ObservableField<List<DiffItem>>(emptyList())
    val bottomSheet = ObservableField<CarParkItem>()

    val address = ObservableField<String>()
    val name = ObservableField<String>()
    val brand = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val description = ObservableField<String>()

    val errorState = ObservableField<InfoActionItem>()

    val tariffGrid = ObservableField<AssetDetailsItem>()

    val indigo = ObservableBoolean(false)

    val loading = ObservableBoolean(false)

    val showVehicleAccess = ObservableBoolean(false)
    val showChargingPoints = ObservableBoolean(false)
    val showMotorbikeParking = ObservableBoolean(false)
    val showCarParking = ObservableBoolean(false)
    val descriptionHasHtml = ObservableBoolean(false)

    /**
     * Assigned only in bindDetails. The click handlers read it, so they must not be called before
     * a bind, or a lateinit access exception is thrown.
     */
    private lateinit var current: AssetWithDetails

    /**
     * A supplied `initial` is bound directly with no network call. Otherwise the details are
     * fetched.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        initial?.let {
            bindDetails(it)
        } ?: fetchData()
    }

    /**
     * Only the first access mode is shown. An empty list yields null, which listOfNotNull callers
     * drop.
     */
    private fun buildAccessItem(accessModes: List<AccessControl>): DrameRexWithImage? {
        return if (accessModes.isEmpty()) null else {
            val accessMode = accessModes.first()
            DrameRexWithImage(
                titleRes = R.string.a15_access_types,
                subtitle = resources.getString(accessMode.titleRes),
                img = accessMode.iconRes
            )
        }
    }

    /**
     * An empty list leaves `amenities` at its previous value. Two amenities A and B become
     * "<ul><li>A</li>\n<li>B</li></ul>", parsed in legacy HTML mode.
     */
    private fun showAmenities(list: List<Amenity>) {
        if (list.isEmpty()) return
        amenities.set(
            DrameRexBasic(
                R.string.a15_available_services,
                HtmlCompat.fromHtml(
                    list.joinToString(
                        "\n",
                        "<ul>",
                        "</ul>"
                    ) { "<li>${resources.getString(it.descriptionRes)}</li>" },
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
            )
        )
    }

    /**
     * A height of 2.5 gives a "2.5 m" badge, and a null height is omitted. The opening-hours item
     * is always present.
     */
    private fun buildInitialItems(
        heightInfo: Double?,
        openingHours: List<OpeningHours>
    ): List<DiffItem> {
        return listOfNotNull(
            heightInfo?.let { createBadge("$heightInfo m", R.string.hauteur_max, R.drawable.height_icon) },
            buildOpeningHoursItem(openingHours)
        )
    }

    /**
     * doOnSubscribe clears any earlier error and shows loading. doFinally hides loading after
     * either success or failure.
     */
    private fun fetchData() {
        // adds the subscription to the view model's disposables
        disposables().plusAssign(getAssetForCarPark.loadAssetDetails(assetId)
                .subscribeOn(SchedulerProvider.subscribeScheduler())
                .observeOn(SchedulerProvider.observeScheduler())
                .doOnSubscribe {
                    errorState.set(null)
                    loading.set(true)
                }
                .doFinally {
                    loading.set(false)
                }.subscribe(
                    ::bindDetails, ::onFailure
                )
        )
    }

    /**
     * The fallback items are used only when nothing has been shown, so they never replace details
     * that are already bound.
     */
    private fun onFailure(e: Throwable) {
        if (detailItems.get().isNullOrEmpty()) {
            detailItems.set(initialItems + listOfNotNull(accessItem))
        }
        // The title resource is derived from the throwable. The single action retries by calling
        // fetchData.
        errorState.set(
            InfoActionItem(
                titleRes = e.map(),
                actions = listOf(
                    ActionViewModel(
                        text = R.string.common_retry,
                        onClick = ::fetchData
                    )
                )
            )
        )
    }

    private fun onHoursClicked(openingHours: List<OpeningHours>) {
        // If no name has been bound yet, the click is ignored.
        navigator?.showOpeningHours(openingHours, name.get() ?: return)
    }

    private fun buildOpeningHoursItem(openingHours: List<OpeningHours>): DiffItem {
        // A single always-open entry gives the 24/7 item. Every other case, including an empty
        // list or several entries, gives a clickable schedule item.
        return if (openingHours.size == 1) {
            if (openingHours.first().alwaysOpen) OpeningHours247Item() else OpeningHoursScheduleItem(
                openingHours,
                ::onHoursClicked
            )
        } else {
            OpeningHoursScheduleItem(openingHours, ::onHoursClicked)
        }
    }


    private fun bindDetails(details: AssetWithDetails) {
        // Stored first so the click handlers see the latest details.
        current = details

        val carPark = details.summary

        val accessItem = this.buildAccessItem(carPark.accessModes)
        val heightItem = carPark.maxHeightInMeters?.let {
            // The height is converted to Double, so a value of 2 is shown as "2.0 m".
            createBadge("${it.toDouble()} m", R.string.hauteur_max, R.drawable.height_icon)
        }
        val items = listOfNotNull(
            accessItem, heightItem, buildOpeningHoursItem(details.details.openingHours)
        )
        showAmenities(details.summary.amenities)

        bottomSheet.set(CarParkItem(details.summary, null, isMoreInfoAvailable = false))

        detailItems.set(items)

        description.set(details.details.description)
        // True when any line of the description contains a tag such as "<b>". A null description
        // gives false.
        descriptionHasHtml.set(details.details.description?.contains(Regex(".*<[^>]+>.*")) ?: false)

        address.set(carPark.location.name)

        // An exact, case-sensitive match. Only this owner hides the brand text and sets the indigo
        // flag.
        if(details.summary.ownerName == "INDIGO") {
            brand.set(null)
            indigo.set(true)
        } else {
            brand.set(details.summary.ownerName)
            indigo.set(false)
        }

        subtitle.set(details.summary.location.name)

        name.set(details.summary.assetName)
        header.set(DrameRexHighlight(details.details.highlights))
        tariffGrid.set(AssetDetailsItem(details, ::onAccessClicked, ::onTariffGridClicked))

        // Vehicle options appear only when this screen starts the funnel. Charging depends on the
        // amenities, while the other three depend on the supported products.
        showVehicleAccess.set(isFunnelInitiator && ProductType.BIKE_SUBSCRIPTION in details.details.supportedProducts)
        showChargingPoints.set(isFunnelInitiator && Amenity.EV_CHARGING in details.summary.amenities)
        showMotorbikeParking.set(isFunnelInitiator && ProductType.MOTO_SUBSCRIPTION in details.details.supportedProducts)
        showCarParking.set(isFunnelInitiator && ProductType.SUBSCRIPTION in details.details.supportedProducts)

        // Called only after all observables are set, so the host sees a complete state.
        navigator?.showDetails(details)
    }

    /**
     * Passed with onAccessClicked as callbacks into AssetDetailsItem.
     */
    private fun onTariffGridClicked(carPark: AssetWithDetails) {
        navigator?.showTariffGrid(carPark)
    }

    fun onAccessClicked(title: String?, message: String?, code: String?) {
        navigator?.openAccess(title, message, code)
    }

    /**
     * The bike, moto and car handlers differ only in the vehicle type they pass with `current`.
     */
    fun onBikeClicked() {
        navigator?.openVehicleFlow(current, AssociatedVehicleType.BIKE)
    }

    fun onLocationClicked() {
        navigator?.openDirections(current)
    }

    fun onMotoClicked() {
        navigator?.openVehicleFlow(current, AssociatedVehicleType.MOTO)
    }

    fun onCarClicked() {
        navigator?.openVehicleFlow(current, AssociatedVehicleType.CAR)
    }
}
