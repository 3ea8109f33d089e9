package jp.co.valvilio.travel.andro.analytics.adjust;

public final class R {
    private R() {
    }
}
