package app.pet.ui;

import app.viewmodel2.SerialFormat;

/**
 * Declares no members of its own; a marker of BaseViewModel effects.
 */
public interface OnPetChangeListener extends SerialFormat { }
