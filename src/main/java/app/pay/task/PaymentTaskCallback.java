/*
 * Adapts task callbacks to a TaskMessageListener: each task message goes straight to the listener
 * kept by the base class, while task events are handled entirely by the base implementation.
 */
package app.pay.task;

import com.ipaynow.plugin.core.task.dto.TaskMessage;

import app.pay.base.BaseTaskCallback;
import app.pay.listener.TaskMessageListener;

public final class PaymentTaskCallback extends BaseTaskCallback {
    public PaymentTaskCallback(TaskMessageListener taskMessageListener) {
        super(taskMessageListener, null);
    }

    @Override
    public final void onTaskMessage(TaskMessage taskMessage) {
        TaskMessageListener taskMessageListener = this.listener;
        // With no listener set, the message is dropped without error.
        if (taskMessageListener != null) {
            taskMessageListener.onTaskMessage(taskMessage);
        }
    }

    @Override
    public final void onTaskEvent(String type, String content) {
        super.onTaskEvent(type, content);
    }
}
