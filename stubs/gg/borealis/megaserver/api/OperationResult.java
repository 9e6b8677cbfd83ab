// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the answer of an operation, a value or an error.
package gg.borealis.megaserver.api;

import java.util.Optional;

public class OperationResult<T> {
    private final T value;
    private final OperationError error;

    private OperationResult(T value, OperationError error) {
        this.value = value;
        this.error = error;
    }

    public static <T> OperationResult<T> ok(T value) {
        return new OperationResult<>(value, null);
    }

    public static <T> OperationResult<T> error(OperationError error) {
        return new OperationResult<>(null, error);
    }

    public boolean isOk() {
        return error == null;
    }

    public Optional<T> getValue() {
        return Optional.ofNullable(value);
    }

    public Optional<OperationError> getError() {
        return Optional.ofNullable(error);
    }

    @Override
    public String toString() {
        return isOk() ? "ok(" + value + ")" : "error(" + error + ")";
    }
}
