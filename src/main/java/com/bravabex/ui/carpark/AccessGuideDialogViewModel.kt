/*
 * Holds the access guide rows as an observable list for data binding and passes close clicks to
 * whichever listener is currently set. On the owner's ON_CREATE event it fills items with three
 * DrameRexBasic rows, each pairing a string resource with one location, with null shown as an
 * empty string.
 */
package com.bravabex.ui.carpark

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.live.R
import dramerex.DrameRexBasic
import app.ui.base.BaseViewModel

class AccessGuideDialogViewModel constructor(
private val whereToGo: String?,
private val whereToRetrieve: String?,
private val whereToPark: String?
) : BaseViewModel(), LifecycleObserver {
interface OnCloseListener {
fun onClose()
}

private var closeListener: OnCloseListener? = null

@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
fun onCreate() {
// Clearing first keeps the list at exactly three rows if ON_CREATE reaches a retained instance
// again.
items.clear()
items.addAll(
listOf(
DrameRexBasic(R.string.carpark_access_parking, whereToGo.orEmpty()),
DrameRexBasic(R.string.carpark_retrieve_vehicle, whereToRetrieve.orEmpty()),
DrameRexBasic(R.string.carpark_where_to_park, whereToPark.orEmpty())
)
)
}

fun onCloseClick() {
closeListener?.onClose()
}

val items = ObservableArrayList<DrameRexBasic>()

fun setOnCloseListener(listener: OnCloseListener?) {
closeListener = listener
}
}
