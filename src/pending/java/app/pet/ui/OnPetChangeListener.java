package app.pet.ui;

import app.viewmodel2.d_2;

/**
 * Declares no members of its own; everything comes from d_2.
 */
public interface OnPetChangeListener extends d_2 { }
