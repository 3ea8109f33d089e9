package jp.co.valvilio.travel.andro.common.extension;

public final class R {
    private R() {
    }
}
