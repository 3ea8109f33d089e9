package ui

import app.pet.ui.OnPetChangeListener

/** Booking step two's effect that leaves the page (back from the page or from its error). */
data object DismissEvent : OnPetChangeListener
