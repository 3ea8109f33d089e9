/*
 * Holds two scaffold preview entries: TermsAndConditionSectionContent, which ScaffoldPreview uses
 * as content, and ScaffoldPreview itself.
 */
package app.design.sheets;

import org.jetbrains.annotations.NotNull;

public abstract class PreviewScaffoldSamples {
    public static final @NotNull i0.r_2 firstSample = new i0.r_2(
            TermsAndConditionSectionContent.INSTANCE,
            false,
            780229657
    );
    public static final @NotNull i0.r_2 secondSample = new i0.r_2(
            ScaffoldPreview.INSTANCE,
            false,
            -239137817
    );

}
