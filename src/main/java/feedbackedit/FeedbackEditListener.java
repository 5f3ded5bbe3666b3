package feedbackedit;

/**
 * Told when the action button of a FeedbackEditView is tapped.
 */
public interface FeedbackEditListener {
    void onActionClick();
}
