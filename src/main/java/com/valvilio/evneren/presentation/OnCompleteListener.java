package com.valvilio.evneren.presentation;

public interface OnCompleteListener {
    void onComplete(boolean success, Throwable throwable);

    public final class DefaultImpls {
        // Default-argument bridge: bit 2 of the mask means the throwable was omitted
        public static void onComplete$default(OnCompleteListener listener, boolean success, Throwable throwable, int mask, Object handler) {
            // Any non-null handler is rejected; only a null handler reaches the listener.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onComplete");
            } else {
                // Only the throwable can be defaulted; success is always passed through unchanged.
                if ((mask & 2) != 0) {
                    throwable = (Throwable) null;
                }

                listener.onComplete(success, throwable);
            }
        }
    }
}
