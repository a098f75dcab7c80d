package pro.userx.server.model.response;

/**
 * Result of a console call; in JSON by name ("OK" or "ERROR").
 */
public enum Status {
    OK(0), ERROR(1);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
