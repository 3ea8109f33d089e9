/*
 * Empty abstract base type that LoadingState extends as one kind of progress state.
 */
package app.ui2;

public abstract class ProgressState {
}
