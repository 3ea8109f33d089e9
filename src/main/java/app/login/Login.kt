/*
 * Value object holding an AppCompatActivity, usable wherever a LoginNavigator is expected.
 */
package app.login

import androidx.appcompat.app.AppCompatActivity

data class Login(val activity: AppCompatActivity) : LoginNavigator
