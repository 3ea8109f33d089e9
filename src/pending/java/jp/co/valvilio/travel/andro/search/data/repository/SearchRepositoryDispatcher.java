/*
 * Adapts four SearchRepository transaction bodies to a single Function1 type. The dispatcher
 * stores a repository and a case number, and invoke casts its argument to Transaction and forwards
 * both to the matching static lambda.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import kotlin.jvm.functions.Function1;

import query.Transaction;

// Routes a transaction to one of the repository's lambda bodies, chosen by caseId.
public final class SearchRepositoryDispatcher implements Function1 {
    /**
     * Selects the body: 0 reads keyword histories, 1 local recent searches, 2 clears the area list
     * history, and any other value, including negatives, reads the area list history.
     */
    public final int caseId;
    public final SearchRepository repository;

    public SearchRepositoryDispatcher(SearchRepository repository, int caseId) {
        this.caseId = caseId;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Transaction fails with ClassCastException before any
        // repository code runs.
        switch (this.caseId) {
            case 0:
                return SearchRepository.getKeywordSearchHistoriesTransactionLambda(this.repository, (Transaction) obj);
            case 1:
                return SearchRepository.getLocalRecentSearchesTransactionLambda(this.repository, (Transaction) obj);
            case 2:
                return SearchRepository.clearAreaListHistoryTransactionLambda(this.repository, (Transaction) obj);
            default:
                return SearchRepository.getAreaListHistoryTransactionLambda(this.repository, (Transaction) obj);
        }
    }
}
