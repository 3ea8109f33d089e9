package app.provider.navtype

import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import kotlinx.serialization.builtins.ListSerializer
import navtype.KtxSerializableNavType

/** Nav type of FaqListScreenDestination's faqList argument: the FAQ entries as JSON. */
val faqArgsAdapter = KtxSerializableNavType(ListSerializer(ProviderFaq.serializer()))
