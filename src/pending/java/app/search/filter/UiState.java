/*
 * Interface with one constant, Companion, set to PostReviewStateSerializerHolder.instance;
 * LoadingState implements it.
 */
package app.search.filter;

@Je.g_2
public interface UiState {

  PostReviewStateSerializerHolder Companion = PostReviewStateSerializerHolder.instance;
}
