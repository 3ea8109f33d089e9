/*
 * Empty marker type; SlideTransitionNode casts its instance to BookingStatus2 before use.
 */
package animation.core;

public interface AnimationNode {
}
