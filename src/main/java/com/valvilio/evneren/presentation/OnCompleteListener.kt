package com.valvilio.evneren.presentation

/** Told whether an Evneren operation succeeded; the throwable, left out on success, says why one failed. */
interface OnCompleteListener {
    fun onComplete(success: Boolean, throwable: Throwable? = null)
}
