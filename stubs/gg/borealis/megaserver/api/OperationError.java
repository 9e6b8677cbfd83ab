// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the error of a refused or failed operation.
package gg.borealis.megaserver.api;

public class OperationError {
    private final Integer code;
    private final String message;

    public OperationError(Integer code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code == null ? message : code + ": " + message;
    }
}
