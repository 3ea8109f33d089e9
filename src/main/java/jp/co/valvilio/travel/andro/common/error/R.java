package jp.co.valvilio.travel.andro.common.error;

public final class R {
    private R() {
    }
}
