package io.belrenix.sdk;

public final class R {
    private R() {
    }
}
