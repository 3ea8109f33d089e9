/*
 * Exposes one shared instance of the base token set plus two ScreenConfigLambda tokens, created at
 * class load with arguments 2 and 3.
 */
package design.tokens;

import app.booking.ui.ScreenConfigLambda;

import design.base.BaseTokens;

public final class DesignTokens extends BaseTokens {
    public static final DesignTokens INSTANCE = new DesignTokens();
    public static final ScreenConfigLambda primaryToken = new ScreenConfigLambda(2);
    public static final ScreenConfigLambda secondaryToken = new ScreenConfigLambda(3);
}
