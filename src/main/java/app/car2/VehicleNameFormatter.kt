/*
 * Turns the selected vehicle into display text: a localized label for a bike, or the car's plate
 * number.
 */
package app.car2

import android.content.Context
import com.bravabex.domain.account.car.Bike
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.live.R

class VehicleNameFormatter(private val selectedVehicle: Vehicle) {

    fun describe(context: Context): String =
        when (selectedVehicle) {
            Bike -> context.getString(R.string.vehicle_type_bike)
            is Car -> selectedVehicle.plateNumber
        }
}
