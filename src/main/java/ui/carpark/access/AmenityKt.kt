/*
 * Maps each Amenity value to the string resource that describes it. The when has no else branch,
 * so adding an Amenity stops compilation until a string is chosen for it here.
 */
package ui.carpark.access

import com.bravabex.domain.asset.Amenity
import com.bravabex.live.R

val Amenity.descriptionRes: Int get() = when (this) {
    Amenity.TOILETS -> R.string.service_toilets_content_desc
    Amenity.TYRE_INFLATION -> R.string.service_tire_station_content_desc
    Amenity.CAR_WASH -> R.string.service_car_wash_content_desc
    Amenity.MOTO_HELMETS -> R.string.service_helmet_storage_content_desc
    Amenity.UMBRELLAS -> R.string.service_umbrellas_content_desc
    // SECURITY_CAMERA is the only entry here whose string name lacks the _content_desc suffix.
    Amenity.SECURITY_CAMERA -> R.string.service_security_camera
    Amenity.CAR_RENTAL -> R.string.service_carsharing_content_desc
    Amenity.SCOOTER_RENTAL -> R.string.service_scooter_rental_content_desc
    Amenity.BICYCLE_RENTAL -> R.string.service_bike_rental_content_desc
    Amenity.FAMILY -> R.string.service_family_spaces_content_desc
    Amenity.EV_CHARGING -> R.string.service_ev_charging_content_desc
    Amenity.DISABLED_ACCESS -> R.string.service_disabled_access_content_desc
    Amenity.VEHICLE_SERVICING -> R.string.service_repair_content_desc
    Amenity.WIFI -> R.string.service_wifi_content_desc
    Amenity.GAS_STATION -> R.string.service_gas_station_content_desc
}
