package app.files

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of a preferences store by its number (binding 67: 7, the review preferences).
 * Written from its caller.
 */
class FileProducer(private val context: Context, private val id: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile(
        when (id) {
            7 -> "DISABLED_POST_REVIEW_PREFERENCES"
            else -> "preferences_$id"
        },
    )
}
