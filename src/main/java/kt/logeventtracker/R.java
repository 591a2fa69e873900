package kt.logeventtracker;

public final class R {
    private R() {}
}
