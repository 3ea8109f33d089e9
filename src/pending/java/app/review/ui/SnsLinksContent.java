/*
 * Composes ProfileScreensKt.SnsLinks with a fixed two-entry list, one INSTAGRAM and one X
 * ReviewProfileSns, through one shared Function2 instance.
 */
package app.review.ui;

import com.google.android.gms.internal.measurement.g2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.review.media.SnsPlatform;
import review.responses.ReviewProfileSns;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SnsLinksContent implements Function2 {
    public static final SnsLinksContent INSTANCE = new SnsLinksContent();

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        if ((it & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // The list is built anew on every drawing pass. CollectionsKt.listOf keeps the array
        // order, INSTAGRAM first and X second, and the result passes through g2_2.c0 before
        // SnsLinks receives it.
        ProfileScreensKt.SnsLinks(
                g2_2.c0(
                        CollectionsKt.listOf(
                                new ReviewProfileSns[]{
                                        new ReviewProfileSns(SnsPlatform.INSTAGRAM, "https://instagram.com/user", 1),
                                        new ReviewProfileSns(SnsPlatform.X, "https://x.com/user",
                                                2)
                                })),
                null, composer, 0, 2);
    }
}
