/*
 * Builds the l_2 record for one page. It takes the page's key from the D_2 provider and gets the
 * page's placeables by measuring through the scope with the given constraints. It then passes
 * both, together with the layout settings, to l_2.
 */
package H;

import java.util.List;

import z.v0_2;

public abstract class G_2 {
    public static final l_2 a(androidx.compose.foundation.lazy.layout.Q_2 itemProviderScope, int pageIndex,
                              long itemConstraints, D_2 pageItemProvider, long pageContentPadding,
                              v0_2 orientation, m0.d_2 verticalAlignment,
                              m0.e_2 horizontalAlignment, j1.m_2 layoutDirection,
                              boolean reverseLayout, int pageSpacing) {
        Object pageKey = pageItemProvider.b(pageIndex);
        List placeables = itemProviderScope.b(pageIndex, itemConstraints);

        // pageSpacing goes in second place here although it is this method's last parameter, so
        // the argument order differs from the signature.
        return new l_2(
                pageIndex,
                pageSpacing,
                placeables,
                pageContentPadding,
                pageKey,
                orientation,
                verticalAlignment,
                horizontalAlignment,
                layoutDirection,
                reverseLayout
        );
    }
}
