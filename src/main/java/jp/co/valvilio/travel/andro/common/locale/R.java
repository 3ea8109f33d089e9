package jp.co.valvilio.travel.andro.common.locale;

public final class R {
    private R() {
    }
}
