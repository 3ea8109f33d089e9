package jp.co.valvilio.travel.andro

/**
 * Hilt's members-injection entry point for MainActivity, implemented by the activity component;
 * it fills MainActivity's lateinit fields.
 */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
