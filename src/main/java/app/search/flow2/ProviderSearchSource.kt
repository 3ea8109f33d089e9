/*
 * Holds the API client, item list state and user repository used for provider searches, plus a
 * shared flow for refresh requests; calling triggerRefresh pushes a Unit that collectors of
 * refreshFlow can react to.
 */
package app.search.flow2

import provider.data.ProviderApiClient
import app.auth.session2.UserRepositoryRef
import kotlinx.coroutines.flow.MutableSharedFlow
import provider.data.ItemListState

/**
 * 検索結果の取得に使う依存関係とリフレッシュトリガーを持つデータソースクラス
 *
 * @param providerApiClient APIクライアント
 * @param providerRepository プロバイダーのリポジトリ
 * @param getUserInfoUseCase ユーザー情報取得のユースケース
 */
class ProviderSearchSource(
    val providerApiClient: ProviderApiClient,
    val providerRepository: ItemListState,
    val getUserInfoUseCase: UserRepositoryRef,
) {
    /**
     * リフレッシュ要求を流すトリガー用Flow
     */
    val refreshFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * 手動による検索結果のリフレッシュをトリガーする
     */
    suspend fun triggerRefresh() {
        // With replay = 1, the latest refresh signal is kept and also reaches a collector that
        // subscribes after this emit.
        refreshFlow.emit(Unit)
    }
}
