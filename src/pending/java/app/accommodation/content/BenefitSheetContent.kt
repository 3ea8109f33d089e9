/*
 * Lays out the benefit sheet body inside padding given by the caller. A Column layout node is
 * built directly on the composer. A modal header with a close action goes in first, followed by a
 * LazyColumn of benefit rows. The row-filling function is a kind-0 BenefitListContent kept in a
 * remembered slot and rebuilt only when detail changes. startReusableNode and endNode bracket the
 * header and the list, which makes both of them children of that Column.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.StringResources_androidKt
import app.collections.ItemList
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt

/**
 * onClose becomes the header's close action. A null detail gives an empty list rather than an
 * error.
 */
class BenefitSheetContent(
    val onClose: Function0<Unit>,
    val detail: ItemList<*>?,
) : Function3<PaddingValues, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: PaddingValues,
        composer: Composer,
        flags: Int,
    ) {
        // The bits under 0xe report on the padding: 4 means changed and 2 means unchanged.
        val flags2 = if ((flags and 0xe) == 0) {
            flags or (if (composer.changed(scope)) 4 else 2)
        } else {
            flags
        }
        // Worked case: flags2 of 18 (padding unchanged, plus 16) with a skipping composer returns
        // before any node is started, so endNode is not needed.
        if ((flags2 and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Column layout node holding the header and the benefit list
        val columnModifier = Modifier.padding(scope)
        // Top arrangement and Start alignment stack the header above the list at the start edge.
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        val factory = ComposeUiNode.Constructor
        val applier = composer.applier
        // This must be paired with endNode below. The branch creates a node when inserting and
        // otherwise reuses the existing one.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The measure policy, composition locals and modifier are passed with their setters on
        // every run. The composite key hash is passed only when inserting or when the remembered
        // value differs from it.
        A1_2.a(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        A1_2.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A1_2.a(composer, materializedModifier, ComposeUiNode.SetModifier)

        // The header fills the width, carries a test tag, and reads its title from a string
        // resource through the composer.
        TravelHeaderKt.TravelModalHeader_ZNqEYIc(
            onClose,
            StringResources_androidKt.stringResource(2131886562, composer, 0),
            Modifier.fillMaxWidth().testTag("memberBenefitsModalHeader"),
            0,
            0,
            composer,
            384,
            24,
        )
        // This replace group limits the remembered slot below to this call site.
        composer.startReplaceGroup(-1764993514)
        val contentK = detail
        // A changed detail, or the first run where the slot holds Composer.Empty, builds and
        // stores a new BenefitListContent. Otherwise the stored one is reused.
        val key = composer.changed(contentK)
        var rememberValue = composer.rememberedValue()
        if (key || rememberValue == Composer.Empty) {
            val benefitList = BenefitListContent(0, contentK)

            composer.updateRememberedValue(benefitList)
            rememberValue = benefitList
        }
        composer.endReplaceGroup()
        // Only the content argument is given; all the others are null, false or left to their
        // defaults.
        LazyDslKt.LazyColumn(
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            rememberValue as Function1<LazyListScope, Unit>,
            composer,
            0,
            511,
        )
        // Closes the node opened by startReusableNode, which ends the Column's children.
        composer.endNode()
    }
}
