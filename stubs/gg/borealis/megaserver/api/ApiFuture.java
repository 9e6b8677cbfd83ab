// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the future its calls return; whenComplete also takes a Kotlin (value, error) callback.
package gg.borealis.megaserver.api;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ApiFuture<T> extends CompletableFuture<T> {
    public static <T> ApiFuture<T> completed(T value) {
        ApiFuture<T> future = new ApiFuture<>();
        future.complete(value);
        return future;
    }

    public static <T> ApiFuture<T> failed(Throwable error) {
        ApiFuture<T> future = new ApiFuture<>();
        future.completeExceptionally(error);
        return future;
    }

    public CompletableFuture<T> whenComplete(Function2<? super T, ? super Throwable, Unit> action) {
        BiConsumer<T, Throwable> consumer = action::invoke;
        return whenComplete(consumer);
    }
}
