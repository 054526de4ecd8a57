/*
 * Shows a full-screen form for adding a car that slides in from the bottom, and returns the new
 * car to whoever launched it. The companion object is the launch contract: callers pass Unit and
 * get back the car, or null if the screen closed without one. AddCarFragment reports the car
 * through onCarAdded.
 */
package com.bravabex.ui.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import kotlin.Unit

class AddCarActivity : AppCompatActivity(), AddCarFragment.OnCarAddedListener {

    companion object : ActivityResultContract<Unit, Car?>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, AddCarActivity::class.java)
        }

        /**
         * Only result code 1 yields a car. Closing through the cross or back sets no result, so
         * the caller receives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Car? =
                if (resultCode != 1) null else
                    intent?.getParcelableExtra("car")

    }

    override fun onCarAdded(car: Car) {
        // Code 1 and the "car" key must match what parseResult checks.
        setResult(1, Intent().putExtra("car", car))
        finish()
    }

    /**
     * Every close, including after a car is added, plays the slide-down exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
        setContentView(R.layout.activity_fullscreen_add_cars)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.cross_close)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_placeholder, AddCarFragment.newInstance())
            .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
