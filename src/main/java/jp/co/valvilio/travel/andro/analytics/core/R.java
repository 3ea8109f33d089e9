package jp.co.valvilio.travel.andro.analytics.core;

public final class R {
    private R() {
    }
}
