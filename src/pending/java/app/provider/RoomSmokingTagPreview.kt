/*
 * Previews RoomSmokingTag in all four combinations of hasSmokingTag and isDesignationPossible,
 * stacked in a column with 8 dp gaps between them.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RoomSmokingTagPreview {

    /**
     * As an object with operator invoke, the preview is called as RoomSmokingTagPreview() and
     * needs no instance.
     */
    @DefaultPreview
    @Composable
    operator fun invoke() {
        Column {
            RoomSmokingTag(hasSmokingTag = true, isDesignationPossible = true)
            Spacer(modifier = Modifier.height(8.dp))
            RoomSmokingTag(hasSmokingTag = true, isDesignationPossible = false)
            Spacer(modifier = Modifier.height(8.dp))
            RoomSmokingTag(hasSmokingTag = false, isDesignationPossible = true)
            Spacer(modifier = Modifier.height(8.dp))
            RoomSmokingTag(hasSmokingTag = false, isDesignationPossible = false)
        }
    }
}
