package app.login

/**
 * An action sent from the booking step one screen to its view model.
 */
interface LoginNavigator
