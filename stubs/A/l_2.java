package A;

/** Stand-in for CameraX's executors. */
public final class l_2 {
    private static final a_2 DIRECT = new a_2();

    public static a_2 p() {
        return DIRECT;
    }
}
