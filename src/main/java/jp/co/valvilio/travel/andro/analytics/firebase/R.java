package jp.co.valvilio.travel.andro.analytics.firebase;

public final class R {
    private R() {
    }
}
