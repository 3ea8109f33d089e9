package app.search.flow2

import app.data.ServiceTask
import provider.data.ProviderApiClient
import app.auth.session2.UserRepositoryRef

/**
 * 検索処理に必要な依存関係をまとめるクラス
 *
 * @property getUserInfoUseCase ユーザー情報取得のユースケース
 * @property providerApiClient APIクライアント
 * @property searchRequest 現在の検索条件
 */
class SearchDependencies(
    val getUserInfoUseCase: UserRepositoryRef,
    val providerApiClient: ProviderApiClient,
    val searchRequest: ServiceTask,
)
