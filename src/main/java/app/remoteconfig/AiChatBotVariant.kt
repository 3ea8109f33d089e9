package app.remoteconfig

/**
 * The AI chat bot's A/B variants (remote config "aiChatBotABTest": 841_A, 841_B, 841_C), written from
 * their caller SearchViewModel; [hideConciergeText] tells whether the variant shows the bot
 * without the concierge's conversation starters.
 */
enum class AiChatBotVariant(val hideConciergeText: Boolean) {
    A(false),
    B(false),
    C(true),
}
