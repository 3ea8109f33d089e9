package r10.one.auth.annotations

/**
 * Marks SDK members meant for the SDK's own modules.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalIdSdkApi
