package app.event;

import io.reactivex.functions.Consumer;

/**
 * Takes one event from AppEventBus, or one item of an Rx stream (it is an RxJava Consumer).
 */
public interface EventConsumer<T> extends Consumer<T> {
}
