/*
 * A CancelPolicyType that also reports its PolicyStatus through getStatus.
 */
package app.ui2;

public interface StatusHolder extends CancelPolicyType {
    PolicyStatus getStatus();
}
