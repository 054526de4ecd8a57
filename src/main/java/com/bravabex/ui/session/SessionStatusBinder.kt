package com.bravabex.ui.session

// Sets the view's status to active or finished
fun bindStatus(view: SessionDurationView, active: Boolean) {
    // Setting the same status again does not cause a redraw.
    view.status = if (active) SessionDurationView.Status.ACTIVE else SessionDurationView.Status.FINISHED
}
