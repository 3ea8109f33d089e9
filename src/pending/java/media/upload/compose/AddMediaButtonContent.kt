package media.upload.compose

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.lambdas.TravelHeaderScope
import app.media.AddMediaButton

object AddMediaButtonContent : @Composable TravelHeaderScope.() -> Unit {

    @Composable
    override fun invoke(header: TravelHeaderScope) {
        // The click handler is an empty lambda kept by remember, so recomposition reuses it and
        // taps do nothing.
        AddMediaButton(
            stringResource(2131887595),
            onClick = remember { {} },
            modifier = a_2.d(with(header) { Modifier.weight(1f) }, 1f)
        )
    }
}
